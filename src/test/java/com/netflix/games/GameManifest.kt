package com.netflix.games

import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

/**
 * The test game's manifest: it turns the SDK's logs and debug checks off, as StartupHostTest's game
 * does (the debug dependency check names its classes through the string tables, whose stand-in gives
 * tokens no class loader knows).
 */
object GameManifest {
    @JvmStatic
    fun disableSdkDebugChecks() {
        val app = RuntimeEnvironment.getApplication()
        val info = Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData = Bundle().apply { putBoolean("com.netflix.nfgsdk.ngpDisableLogs", true) }
    }
}
