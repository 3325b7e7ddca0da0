package com.netflix.mediaclient.util

import android.content.pm.ApplicationInfo
import com.netflix.games.ApplicationHolder

/**
 * Whether the SDK runs as a debug build: the game app is debuggable (the application the SDK's start
 * handed AppContextHolder); false before that (written from its callers).
 */
object BuildUtils {
    @JvmStatic
    fun isDebugBuild(): Boolean = try {
        ApplicationHolder.requireApplication().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    } catch (notStarted: UninitializedPropertyAccessException) {
        false
    }
}
