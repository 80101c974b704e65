/*
 * Registers the view models of the confirmed ride and of the cancel-reason screen. Each takes a
 * value the caller passes at resolution: the Ride itself or the ride id. Intents toward the
 * follow-up activities are built here from the application context and handed in ready-made.
 */
package com.sysania.utils.injection

import android.content.Intent
import com.sysania.data.datamanager.api.shotl.v3.ShotlCalls
import com.sysania.data.datamanager.api.shotl.v3.handleApi
import com.sysania.domain.api.shotl.bodies.ReasonCancel.BodyReasonCancel
import com.sysania.domain.entities.Ride
import com.sysania.shotl.features.confirmedride.ui.ConfirmedRideViewModel
import com.sysania.shotl.features.reasoncancel.ui.ConfirmedCanceledReasonActivity
import com.sysania.shotl.features.reasoncancel.ui.ReasonCancelViewModel
import com.sysania.shotl.features.survey.ui.SurveyActivity
import com.sysania.shotl.features.translucent.ui.TranslucentActivity
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Ride now after its quote, the confirmed ride, its cancel reason. */
val rideModule = module {
    // The ride comes from the caller's parameters. The two Intents target TranslucentActivity and
    // SurveyActivity, in that constructor order.
    viewModel { (ride: Ride) ->
        ConfirmedRideViewModel(
            ride, get(), get(),
            Intent(androidContext(), TranslucentActivity::class.java),
            Intent(androidContext(), SurveyActivity::class.java),
        )
    }
    // The use case captures the ride id, so every reason sent through this view model posts to
    // that one ride. Its mapper keeps nothing of the answer.
    viewModel { (rideId: String) ->
        val calls: ShotlCalls = get()
        ReasonCancelViewModel(
            useCase { body: BodyReasonCancel -> handleApi({ }) { calls.service().reasonCancel(rideId, body) } },
            Intent(androidContext(), ConfirmedCanceledReasonActivity::class.java),
        )
    }
}
