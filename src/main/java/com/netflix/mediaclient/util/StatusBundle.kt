/*
 * Copies a Status into a Bundle and back, using three keys: the status code, a show-message flag
 * and a display message. Reading falls back to the given default code when the bundle has no code.
 * A code that StatusCode cannot map gives a shared fallback Status.
 */
package com.netflix.mediaclient.util

import android.content.Intent
import android.os.Bundle
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.SimpleStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusDefaults
import kotlin.jvm.JvmStatic
import unnamed.StringTable5
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object StatusBundle {
    @JvmStatic
    fun fromIntent(intent: Intent, defaultStatus :Int): Status = readStatus(intent.extras ?: Bundle(), defaultStatus)

    @JvmStatic
    fun readStatus(bundle: Bundle ,defaultStatus :Int): Status {
        val statusCodeValue = bundle.getInt(StringTableAdapterE.decode(1531), defaultStatus)
        val statusCode: StatusCode? = StatusCode.fromValue(statusCodeValue)
        // When the code is unknown, the fallback is returned as is, and the bundle's message flag
        // and text are not read.
        if (statusCode == null) {
            return StatusDefaults.FALLBACK!!
        }
        return SimpleStatus(statusCode).apply {
            setShowMessage(bundle.getBoolean("status_code_should_show_message", false))
            setDisplayMessage(bundle.getString("status_code_should_display_message"))
        }
    }

    @JvmStatic
    fun writeStatus(status: Status, bundle: Bundle) {
        bundle.putInt(StringTableAdapterF.fetch(1531), status.statusCode.value)
        bundle.putBoolean(StringTableAdapterE.text(1532), status.showMessage)
        bundle.putString(StringTable5.obtain(1533), status.displayMessage)
    }

    /**
     * Builds a new Bundle each time and fills it through writeStatus.
     */
    fun Status.toBundle(): Bundle = Bundle().also { writeStatus(this, it) }
}
