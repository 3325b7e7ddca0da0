/*
 * Hooks into AndroidX App Startup so that a TestParamsLoader is built from the supplied Context
 * and handed back as this initializer's result.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log

/**
 * An initializer that creates the test params object for this process.
 */
class TestParamsInitializer : Initializer<com.netflix.nfgsdk.internal.TestParamsLoader> {

    override fun create(context: Context): com.netflix.nfgsdk.internal.TestParamsLoader {
        Log.d(TAG, "create($context)")
        return com.netflix.nfgsdk.internal.TestParamsLoader(context)
    }

    /**
     * An empty list means App Startup waits on no other initializer before calling create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object putMetric {
        private const val TAG = "nf_TestParamsInitializer"
    }
}
