package com.netflix.mediaclient.ui.auth

import android.app.Activity

/**
 * Gets the recaptcha token a sign-in sends, written from its caller (the sign-in form). The
 * recaptcha client (Google Play services' reCAPTCHA, [RecaptchaRequestHandler]'s) is not on this
 * host, so it can't run: each request is answered at once with no token, and the sign-in goes on
 * without one.
 */
class RecaptchaManager(private val activity: Activity) {
    fun interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(token: String?)
    }

    fun canDoRecaptcha(): Boolean = false

    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        callback.onRecaptchaResponse(null)
    }
}
