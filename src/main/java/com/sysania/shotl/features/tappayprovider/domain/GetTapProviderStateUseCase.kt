package com.sysania.shotl.features.tappayprovider.domain

import android.net.Uri
import com.sysania.shotl.R
import com.sysania.shotl.features.tappayprovider.data.TapProviderDataSource
import com.sysania.shotl.features.tappayprovider.data.WebViewStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * What the payment page's navigation means for the screen: the page ends on a result address
 * whose "result" parameter says whether the payment went through, failed or was closed. A page
 * reports each address several times (started, history, finished); the screen hears each outcome once.
 */
class GetTapProviderStateUseCase(val dataSource: TapProviderDataSource) {

    operator fun invoke(url: String): Flow<ScreenTapState> = dataSource.states.map { state ->
        when (state) {
            WebViewStates.OnReceivedHttpError -> ScreenTapState.Error(R.string.payment_unsuccessful_try_again)
            is WebViewStates.OnPageStarted -> state.url.toScreenState(url)
            is WebViewStates.OnPageFinished -> state.url.toScreenState(url)
            is WebViewStates.DoUpdateVisitedHistory -> state.url.toScreenState(url)
            WebViewStates.None -> ScreenTapState.None
        }
    }.distinctUntilChanged { old, new -> old::class == new::class }

    private fun String.toScreenState(paymentUrl: String): ScreenTapState {
        val uri = Uri.parse(this)
        return if (this == paymentUrl || !uri.isHierarchical) ScreenTapState.None
        else when (uri.getQueryParameter("result")) {
            "success" -> ScreenTapState.Success(null)
            "error" -> ScreenTapState.Error(R.string.payment_unsuccessful_try_again)
            "close" -> ScreenTapState.CloseResult(null)
            else -> ScreenTapState.None
        }
    }
}
