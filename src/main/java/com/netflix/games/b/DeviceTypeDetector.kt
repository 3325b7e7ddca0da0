/*
 * Classifies the device as one getSnapshot value from readCoreStats checks on the application
 * context, falling back to PHONE.
 */
package com.netflix.games.b

import android.content.Context

import com.netflix.mediaclient.util.getSnapshot
import com.netflix.mediaclient.util.readCoreStats

/**
 * Detects the type of the device based on features it has
 */
object DeviceTypeDetector {
    @JvmStatic
    fun detect(context: Context): getSnapshot = with(context.applicationContext) {
        // The first check that returns true wins, so branch order sets precedence.
        when {
        readCoreStats.getMetric(this) -> getSnapshot.ANDROID_STB
        readCoreStats.CompositeMetrics(this) -> getSnapshot.ANDROID_TV
        readCoreStats.set(this) -> getSnapshot.CHROME_OS
        readCoreStats.putMetric(this) -> getSnapshot.SMART_DISPLAY
        readCoreStats.diff(this) -> getSnapshot.TABLET
        else -> getSnapshot.PHONE
    }
    }
}
