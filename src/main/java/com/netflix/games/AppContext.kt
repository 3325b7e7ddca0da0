package com.netflix.games

import android.content.Context

/** The game's application context, once the SDK was started. */
object AppContext {
    @JvmStatic
    fun get(): Context = ApplicationHolder.requireApplication()
}
