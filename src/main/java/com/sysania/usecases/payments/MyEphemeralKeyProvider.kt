/*
 * Supplies Stripe ephemeral keys by fetching one from the user repository in a coroutine on the
 * given scope and answering the listener Stripe passes in. A result holding a key calls
 * onKeyUpdate, while a repository error with a non-null error field, no internet, or any thrown
 * exception calls onKeyUpdateFailure with code 0.
 */
package com.sysania.usecases.payments

import com.sysania.data.repository.IUserRepository
import com.sysania.domain.api.shotl.responses.PaymentsGetEphemeralKey.ResponsePaymentsGetEphemeralKey
import com.sysania.utils.Log
import com.sysania.utils.common.MyResult
import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyEphemeralKeyProvider(
    private val iUserRepository: IUserRepository,
    private val scope: CoroutineScope
): EphemeralKeyProvider {

    private val TAG = "MyEphemeralKeyProvider"
    private var keyUpdateListener: EphemeralKeyUpdateListener?= null

    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {

        // The listener is kept in a field so the private callbacks can reach it; a later call
        // replaces it, so a fetch still running answers the newest listener.
        this.keyUpdateListener = keyUpdateListener
        scope.launch {
            try{
                val result = iUserRepository.getEphemeralKey()
                when(result){
                    is MyResult.Ok -> {
                        onGetEphemeralKeySuccess(result.value)
                    }
                    is MyResult.Err ->{
                        val err = result.error
                        // An error whose error field is null gets no callback, so the listener
                        // hears nothing.
                        if (err.error != null) {
                            onGetEphemeralKeyError()
                        }
                    }
                    is MyResult.NoInternet -> {
                        onGetEphemeralKeyFail()
                    }
                }
            } catch (ex: Exception){
                onGetEphemeralKeyFail()
            }
        }
    }

    private fun onGetEphemeralKeySuccess(responsePaymentsGetEphemeralKey: ResponsePaymentsGetEphemeralKey){
        // A null key only logs, leaving the listener without an answer.
        if(responsePaymentsGetEphemeralKey.key != null){
            keyUpdateListener?.onKeyUpdate(responsePaymentsGetEphemeralKey.key.toString())
            Log.d(TAG, "Ephemeral Key OK! :)")
        }else{
            Log.d(TAG, "Ephemeral Key Null!!")
        }
    }

    private fun onGetEphemeralKeyError(){
        keyUpdateListener?.onKeyUpdateFailure(0,"Ephemeral Key Error! :(")
        Log.d(TAG, "Ephemeral Key Error! :(")
    }

    private fun onGetEphemeralKeyFail(){
        keyUpdateListener?.onKeyUpdateFailure(0,"Ephemeral Key Failure! :(")
        Log.d(TAG, "Ephemeral Key Failure! :(")
    }

}
