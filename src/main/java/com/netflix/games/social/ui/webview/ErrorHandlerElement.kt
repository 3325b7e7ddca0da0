/*
 * Logs uncaught exceptions from the coroutines it is added to at debug level under the social web
 * view's log tag, so they are logged instead of going to the default handler.
 */
package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandlerElement(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        val message: String? = "singleton social webview: $exception"
        Log.debug(SocialWebView.logTag, message ?: "null")
    }
}
