package com.netflix.mediaclient.service.user.initialization

/** One way of bringing the user agent up at start (signed out, last user valid, user to recover). */
interface InitializationHandler {
    fun initialize(listener: InitializationListener)
}
