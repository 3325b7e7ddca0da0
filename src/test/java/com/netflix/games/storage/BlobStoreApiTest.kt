package com.netflix.games.storage

import androidx.startup.InitializationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import localplatform.LocalPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.NativeStrings

/**
 * Job 12 (cloud save) through NetflixGames' getter, against the local platform server named by
 * the SDK's host setting. No player is signed in here: every blob call answers "no player
 * selected" (-3) before it reaches the request queue, and nothing is sent.
 */
// The slot store opens its database through SQLCipher's loader (System.loadLibrary): Robolectric
// makes that call a no-op in the packages it instruments; SQLCipher itself is a stand-in in stubs/.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class BlobStoreApiTest {
    private fun startSdk(): NetflixGames {
        val server = LocalPlatformServer.start().apply { reset() }
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), NativeStrings.lookup(11274), server.host())
        com.netflix.games.GameManifest.disableSdkDebugChecks()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.netflix.nfgsdk.androidx-startup")
        val platform = NetflixPlatformProvider.getNetflixPlatform()!!
        var status = platform.initialize()
        for (i in 0 until 1000) {
            if (status != CommonStatus.IN_PROGRESS) break
            ShadowLooper.shadowMainLooper().idle() // agents report on the main thread
            Thread.sleep(10)
            status = platform.initialize()
        }
        return NetflixGames.getInstance()
    }

    /** Runs the main looper until the callback has answered (callbacks come on the main thread). */
    private fun <T> await(call: ((NetflixResult<T>) -> Unit) -> Unit): NetflixResult<T> {
        var result: NetflixResult<T>? = null
        call { result = it }
        for (i in 0 until 500) {
            if (result != null) break
            ShadowLooper.shadowMainLooper().idle()
            Thread.sleep(10)
        }
        return result!!
    }

    @Test
    fun withoutASignedInPlayerBlobCallsAnswerNoPlayerAndSendNothing() {
        val blobs = startSdk().getBlobStoreApi()
        val server = LocalPlatformServer.start()

        val written = await<WritePlayerBlobResult> { done -> blobs.writePlayerBlob("save1", Base64BlobContainer("ZGF0YQ==")) { done(it) } }
        val read = await<ReadPlayerBlobResult> { done -> blobs.readPlayerBlob("save1") { done(it) } }
        val deleted = await<DeletePlayerBlobResult> { done -> blobs.deletePlayerBlob("save1") { done(it) } }
        val listed = await<List<String>> { done -> blobs.getPlayerBlobs { done(it) } }
        val resolved = await<Unit> { done -> blobs.resolveConflict("save1", ConflictResolution.KEEP_REMOTE) { done(it) } }

        listOf(written, read, deleted, listed, resolved).forEach { assertEquals(-3, it.error!!.code) }
        listOf("NgpProgressSaveSlot", "NgpProgressReadSlot", "NgpProgressDeleteSlot", "NgpProgressGetSlotIds")
            .forEach { assertTrue(server.requests(it).isEmpty()) }
    }
}
