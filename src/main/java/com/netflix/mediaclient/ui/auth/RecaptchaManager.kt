package com.netflix.mediaclient.ui.auth

import android.app.Activity
import androidx.activity.ComponentActivity
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status

/**
 * Gets the recaptcha token a sign-in sends, written from its caller (the sign-in form), over
 * [RecaptchaRequestHandler]: it can run where Google Play services can ([RecaptchaRequestHandler.canDoRecaptcha]);
 * each request answers once, with the token or, when recaptcha can't run or fails, with none, and
 * the sign-in goes on either way.
 */
class RecaptchaManager(private val activity: Activity) {
    fun interface RecaptchaResponseCallback {
        fun onRecaptchaResponse(token: String?)
    }

    /** What [RecaptchaRequestHandler] answers: the token, or why there is none. */
    data class RecaptchaResponse(val token: String?, val errorMessage: String?, val elapsed: Int, val status: Status)

    /** [RecaptchaRequestHandler]'s callback. */
    fun interface RecaptchaResultCallback {
        fun onRecaptchaResponse(response: RecaptchaResponse)
    }

    fun canDoRecaptcha(): Boolean = RecaptchaRequestHandler.canDoRecaptcha(activity) == StatusCode.OK

    fun getRecaptcha(callback: RecaptchaResponseCallback) {
        RecaptchaRequestHandler(activity as ComponentActivity) { callback.onRecaptchaResponse(it.token) }.execute()
    }
}
