/*
 * Stores an integer speed setting in preferences. On request it reads a level id back, resolves it
 * to a SpeedLevel and passes that level's bits-per-second value to CompositeMetrics.
 */
package com.netflix.mediaclient.net.speed

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff

/**
 * Stores the selected speed level and applies its speed.
 */
object NetworkSpeedSettings {
    @JvmStatic
    fun saveSpeedLevel(context: Context, downloadDurationInSecondsSoFar: Int) {
        PreferenceUtils.putInt(context, _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9986), downloadDurationInSecondsSoFar)
        PreferenceUtils.commit(context)
    }

    @JvmStatic
    fun applySavedSpeed(context: Context) {
        val current = SpeedLevel.DEFAULT.levelId
        // Falls back to the default level's id when nothing is stored under the key.
        val savedLevelId = PreferenceUtils.getInt(context, _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(9986), current)
        // The stored value goes through fromId, so the id used below is whatever level fromId maps
        // that value to.
        val levelId = SpeedLevel.fromId(savedLevelId).levelId
        val savedSpeedInBitsPerSecond = SpeedLevel.fromId(levelId).speedInBitsPerSecond
        Log.debug(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9991), "selected speedInBitsPerSecond = $savedSpeedInBitsPerSecond")
        com.netflix.android.volley.e.putMetric.CompositeMetrics(savedSpeedInBitsPerSecond)
    }
}
