package com.netflix.games

import android.content.pm.ApplicationInfo
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/**
 * The test game's manifest, as StartupHostTest's game has it: a debug build (debuggable, so the SDK
 * reads its host setting) that turns the SDK's logs and debug checks off (the debug dependency check
 * names its classes through the string tables, whose stand-in gives tokens no class loader knows).
 */
object GameManifest {
    @JvmStatic
    fun disableSdkDebugChecks() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val info = Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData = Bundle().apply { putBoolean("com.netflix.nfgsdk.ngpDisableLogs", true) }
    }
}
