package com.netflix.games.storage

import com.netflix.games.GameHost.await
import com.netflix.games.GameHost.startSdk
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import com.google.gson.JsonObject
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.SignedInPlayer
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.NativeStrings
import java.net.URL
import javax.net.ssl.HttpsURLConnection

/**
 * Job 12 (cloud save) through NetflixGames' getter, against the local platform server named by
 * the SDK's host setting. Without a signed-in player every blob call answers "no player selected"
 * (-3) before it reaches the request queue, and nothing is sent. A signed-in member's blob is
 * written, read back, listed and deleted through the server; a blob another device changed makes
 * the next write a conflict (both sides returned), which the game resolves.
 */
// The slot store opens its database through SQLCipher's loader (System.loadLibrary): Robolectric
// makes that call a no-op in the packages it instruments; SQLCipher itself is a stand-in in stubs/.
// One SDK per process: this class's tests share it, so the one without a player runs first (names).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.database.encryption"])
class BlobStoreApiTest {
    @Test
    fun blobCallsWithoutASignedInPlayerAnswerNoPlayerAndSendNothing() {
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

    /** Signs a member in (the helper's password login against the local server). */
    private fun signedInBlobs(): com.netflix.games.storage.blobs.BlobStoreApi {
        val games = startSdk()
        LocalPlatformServer.start().createMember("ann@example.com", "secret", "Ann")
        SignedInPlayer.signIn("ann@example.com", "secret")
        networkValidated()
        return games.getBlobStoreApi()
    }

    @Test
    fun signedInPlayersBlobIsWrittenReadBackListedAndDeleted() {
        val blobs = signedInBlobs()

        val written = await<WritePlayerBlobResult> { done -> blobs.writePlayerBlob("save1", Base64BlobContainer("ZGF0YQ==")) { done(it) } }
        val read = await<ReadPlayerBlobResult> { done -> blobs.readPlayerBlob("save1") { done(it) } }
        val listed = await<List<String>> { done -> blobs.getPlayerBlobs { done(it) } }
        val deleted = await<DeletePlayerBlobResult> { done -> blobs.deletePlayerBlob("save1") { done(it) } }
        val readAfterDelete = await<ReadPlayerBlobResult> { done -> blobs.readPlayerBlob("save1") { done(it) } }

        assertNull(written.error)
        assertEquals("ZGF0YQ==", read.data!!.blob!!.blob)
        assertEquals(listOf("save1"), listed.data)
        assertNull(deleted.error)
        assertEquals(-1001, readAfterDelete.error!!.code) // the blob name is not found
    }

    /** Another device saves the same blob: this one's next write is a conflict, kept remote here. */
    @Test
    fun signedInPlayersBlobChangedElsewhereIsAConflictTheGameResolves() {
        val blobs = signedInBlobs()
        await<WritePlayerBlobResult> { done -> blobs.writePlayerBlob("save2", Base64BlobContainer("QQ==")) { done(it) } }
        otherDeviceSaves("save2", "Qg==")

        val written = await<WritePlayerBlobResult> { done -> blobs.writePlayerBlob("save2", Base64BlobContainer("Qw==")) { done(it) } }
        val resolved = await<Unit> { done -> blobs.resolveConflict("save2", ConflictResolution.KEEP_REMOTE) { done(it) } }
        val read = await<ReadPlayerBlobResult> { done -> blobs.readPlayerBlob("save2") { done(it) } }

        assertEquals("Qw==", written.data!!.conflict!!.local.blob)
        assertEquals("Qg==", written.data!!.conflict!!.remote.blob)
        assertNull(resolved.error)
        assertEquals("Qg==", read.data!!.blob!!.blob)
    }

    /** A save the server takes as another device's (no snapshot named: applied over what is there). */
    private fun otherDeviceSaves(slot: String, base64: String) {
        val variables = JsonObject().apply { addProperty(NativeStrings.lookup(6677), slot); addProperty(NativeStrings.lookup(6686), base64) }
        val request = JsonObject().apply { addProperty("operationName", "NgpProgressSaveSlot"); add("variables", variables) }
        val connection = URL("https://" + LocalPlatformServer.start().host() + "/graphql").openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(request.toString().toByteArray()) }
        connection.inputStream.use { it.readBytes() }
    }

    /** The device's network reaches the internet and passed the system's check (the SDK saves online). */
    private fun networkValidated() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }
}
