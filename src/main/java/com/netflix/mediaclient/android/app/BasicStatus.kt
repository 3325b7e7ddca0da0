package com.netflix.mediaclient.android.app

import com.netflix.mediaclient.StatusCode

/**
 * A status that can carry the server's message, and whether that message is to be shown
 * (written from its callers: the login request sets both from the server's reason).
 */
class BasicStatus(code: StatusCode) : BaseStatus() {
    private var message: String? = null
    private var showMessage = false

    init {
        statusCode = code
    }

    override fun getMessage(): String? = message

    override fun isHandled(): Boolean = false

    fun setMessage(message: String?) {
        this.message = message
    }

    fun setShowMessage(show: Boolean) {
        showMessage = show
    }

    fun shouldShowMessage(): Boolean = showMessage

    override fun toString(): String = "BasicStatus: $statusCode"
}
