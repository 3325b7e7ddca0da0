/*
 * Keeps the process Application for code without a Context; initialize must run before
 * requireApplication, which otherwise throws UninitializedPropertyAccessException.
 */
package com.netflix.games

import android.app.Application
import android.content.Context

internal object ApplicationHolder {
    private lateinit var application: Application

    @JvmStatic
    fun initialize(context: Context) {
        application = context.applicationContext as Application
    }

    fun requireApplication(): Application {
        return application
    }
}
