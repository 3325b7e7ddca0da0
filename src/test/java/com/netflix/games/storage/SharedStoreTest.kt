package com.netflix.games.storage

import android.net.Uri
import com.netflix.games.GameHost
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.SharedStorageUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 28: the SSO token this game's SDK writes to the shared NGP store (to every provider found by
 * the store's action, its own among them) is what another game reads from this SDK's provider, as
 * that game's store reader asks for it.
 */
@RunWith(RobolectricTestRunner::class)
class SharedStoreTest {
    @Test
    fun aTokenThisGameWritesIsReadByAnotherGameThroughThisSdksProvider() {
        GameHost.startSdk()
        val app = RuntimeEnvironment.getApplication()
        SharedStorageUtils.saveSsoToken(NetflixPlatformProvider.getNetflixPlatform()!!.getServices().getNgpStore(), app, "sso-1")

        var stored = ""
        for (i in 0 until 300) {
            app.contentResolver.query(Uri.parse("content://${app.packageName}/ngp/ngpstore"), arrayOf("ngpssostore"), null, null, null)
                ?.use { if (it.moveToFirst()) stored = it.getString(0) }
            if (stored.contains("sso-1")) break
            Thread.sleep(10)
        }
        assertTrue(stored, stored.contains("\"ssoToken\":\"sso-1\""))
    }
}
