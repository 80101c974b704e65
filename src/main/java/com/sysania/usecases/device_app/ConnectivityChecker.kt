/*
 * Waits one second on a provided handler, then reports the connection state to the consumer:
 * NO_SIGNAL when not connected, LOW when connected but not fast, and no call at all when fast.
 */
package com.sysania.usecases.device_app

import com.sysania.domain.entities.SignalType
import com.sysania.utils.ShotlApp
import com.sysania.utils.injection.DependencyProviderUtils

class ConnectivityChecker(consumer: Consumer) {
    private val TAG = "ConnectivityChecker"

    private var mConsumer: Consumer

    init {
        mConsumer = consumer
    }

    fun execute(){
        DependencyProviderUtils.provideHandler().postDelayed({
            // ShotlApp.context must be set by the time this runs, or the !! throws.
            if(!Connectivity.isConnected(ShotlApp.context!!)){
                mConsumer.showMsgNoConnectivity(SignalType.Connectivity.NO_SIGNAL)
            }else if(Connectivity.isConnected(ShotlApp.context!!) && !Connectivity.isConnectedFast(ShotlApp.context!!)){
                mConsumer.showMsgNoConnectivity(SignalType.Connectivity.LOW)
            }
        }, 1000L)
    }

    interface Consumer{
        fun showMsgNoConnectivity(signalType: SignalType.Connectivity)
    }

}
