package com.sysania.shotl

import android.app.Application
import com.onesignal.OneSignal
import com.stripe.android.PaymentConfiguration
import com.sysania.utils.Flavor
import com.sysania.utils.FlavorManagement
import com.sysania.utils.ShotlApp
import com.sysania.utils.injection.appModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Sets up what every screen relies on, in this order: the app context, the flavor, billing, the
 * push service, then the dependencies.
 */
class ShotlApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        @Suppress("DEPRECATION")
        ShotlApp.context = applicationContext
        FlavorManagement.init(this, Flavor.DEFAULT)
        PaymentConfiguration.init(this, getString(R.string.stripe_publishable_key))
        OneSignal.initWithContext(this)
        startKoin {
            androidContext(this@ShotlApplication)
            modules(appModules)
        }
    }
}
