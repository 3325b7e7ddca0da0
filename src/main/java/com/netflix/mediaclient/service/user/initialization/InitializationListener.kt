package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.android.app.Status

/** Told once by an [InitializationHandler] when the user agent's start-up has ended. */
fun interface InitializationListener {
    fun onInitialized(status: Status)
}
