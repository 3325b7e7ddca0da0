package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.error.ErrorType
import com.netflix.games.social.ui.webview.WebViewAlert

/**
 * What the social web view's screen shows next (written from the screen's handling and the view
 * model's emissions): a spinner, the page, the page rendered or interrupted, a close, a return to
 * the game, an alert of the page, a reset of the page, or a failure with its code.
 */
sealed class WebViewEvent {
    data object Loading : WebViewEvent()

    data object Loaded : WebViewEvent()

    data object Rendered : WebViewEvent()

    data object RenderInterrupted : WebViewEvent()

    data object Close : WebViewEvent()

    data object FinishActivities : WebViewEvent()

    data class ShowAlert(val alert: WebViewAlert) : WebViewEvent()

    data object ResetWebView : WebViewEvent()

    data class Failure(val code: Int, val kind: ErrorType) : WebViewEvent()
}
