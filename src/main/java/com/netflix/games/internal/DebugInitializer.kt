package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log

/**
 * Listed by NetflixSdkInitializer as a dependency while SdkDebug is on; runs after the log
 * settings are applied.
 */
class DebugInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Log.d("nf_DebugInitializer", "create($context)")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
