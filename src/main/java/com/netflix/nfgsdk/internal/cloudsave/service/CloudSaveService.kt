/*
 * Routes cloud-save operations (save, read, list ids, resolve conflict, delete) to request
 * objects. Any thrown exception becomes an error result tagged by whether the slot's profile is
 * the signed-in one, and the result is handed to the caller's callback through
 * CloudSaveUtil.dispatch. start must run before any operation, because it sets the lateinit
 * userAgent and slotDb. start also registers a connectivity listener once. That listener syncs
 * pending events when a network appears, sync is enabled, a profile is signed in and more than 20
 * seconds have passed since the last sync.
 */
package com.netflix.nfgsdk.internal.cloudsave.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.client.GamesClient
import com.netflix.games.internal.Clock
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.cloudsave.ProfileScope
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDb
import com.netflix.nfgsdk.internal.cloudsave.logging.CloudSaveClient
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ErrorLogStrings
import unnamed.NetworkLogStrings
import unnamed.SyncLogStrings

/**
 * Implements CoroutineScope with the injected context, so the launch calls in getSlotIds and
 * resolveConflict run on that context and are cancelled with it.
 */
internal class CloudSaveService(
  private val client: CloudSaveClient,
  private val context: Context,
  override val coroutineContext: CoroutineContext,
  private val gamesClient: GamesClient,
) : CoroutineScope {

  /**
   * Set only by start; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var userAgent: UserAgent
    private set

  /**
   * The operations take their own slotDb argument; this field is read by the network listener's
   * sync.
   */
  lateinit var slotDb: SlotDb
    private set

  /**
   * Non-null once registered. A later start call replaces userAgent and slotDb but registers no
   * second listener, and the listener keeps the UserAgent from the first call.
   */
  private var networkCallback: ConnectivityManager.NetworkCallback? = null
  /**
   * Compared against syncThresholdMs, so it is treated as milliseconds; it is reset when the
   * listener is set up.
   */
  private var lastSyncTime: Long = Clock.now()
  private val syncThresholdMs = 20000
  /**
   * Matched in logError to recognise a cancellation caused by sign-out.
   */
  private val signedOutMessage = "user signed out"

  suspend fun saveSlot(
    slot: Slot,
    skipConflictCheck: Boolean,
    slotDb: SlotDb,
    callback: Callback<WritePlayerBlobResult>,
  ) {
    // A slot with no profileGuid falls back to the default profile for the request and metrics,
    // while the error scope uses ownerProfileGuid.
    val profileGuid = slot.profileGuid ?: CloudSaveUtil.defaultProfileGuid()
    val result: NetflixResult<WritePlayerBlobResult> = try {
      // slot.data!! is evaluated inside the try, so a slot without data ends as an error result
      // like any other failure.
      SaveSlotRequest(
        profileGuid,
        slot.ownerProfileGuid,
        slot.slotId,
        userAgent,
        slotDb,
        slot.data!!,
        client,
        skipConflictCheck,
        gamesClient,
      ).save()
    } catch (e: Exception) {
      val profileError = profileScopeFor(slot.ownerProfileGuid)
      client.recordWrite(
        profileGuid,
        CloudSaveWriteType.saveSlot,
        slot.slotId,
        null,
        profileError,
        null,
        null,
      )
      logError("saveSlot(\"${slot.slotId}\") threw an exception", profileError, e)
      // The error code comes from the ProfileScope, so callers can tell current-profile failures
      // from other-profile ones.
      NetflixResult.withError(profileError.value)
    }

    // Success and failure both reach the callback through the same dispatch.
    CloudSaveUtil.dispatch { callback.onResult(result) }
  }

  suspend fun readSlot(
    profileGuid: String, 
    slotId: String,
    cbGameId: String,
    slotDb: SlotDb,
    callback: Callback<ReadPlayerBlobResult>,
  ) {
    val result: NetflixResult<ReadPlayerBlobResult> = try {
      ReadSlotRequest(profileGuid, slotId, userAgent, slotDb, client, cbGameId, gamesClient)
        .read()
    } catch (e: Exception) {
      val profileError = profileScopeFor(profileGuid)
      logError("readSlot(\"$slotId\") threw an exception", profileError, e)
      client.recordRead(
        cbGameId,
        CloudSaveReadType.readId,
        slotId,
        null,
        profileError,
        null,
        null,
      )
      NetflixResult.withError(profileError.value)
    }

    CloudSaveUtil.dispatch { callback.onResult(result) }
  }

  fun getSlotIds(
    profileGuid: String,
    cbGameId: String,
    slotDb: SlotDb,
    callback: Callback<List<String>>,
  ) {
    // Not suspend: returns at once and delivers its result later from a coroutine in this scope.
    launch {
      val result: NetflixResult<List<String>> = try {
        GetSlotIdsRequest(profileGuid, userAgent, slotDb, client, cbGameId, gamesClient).fetch()
      } catch (e: Exception) {
        val profileError = profileScopeFor(profileGuid)
        logError("getSlotIds() threw an exception", profileError, e)
        client.recordRead(
          cbGameId,
          CloudSaveReadType.getIds,
          null,
          null,
          profileError,
          null,
          null,
        )
        NetflixResult.withError(profileError.value)
      }

      CloudSaveUtil.dispatch { callback.onResult(result) }
    }
  }

  fun resolveConflict(
    gameId: String,
    profileGuid: String,
    slotId: String,
    resolution: ConflictResolution,
    slotDb: SlotDb,
    callback: Callback<Unit>,
  ) {
    launch {
      val result: NetflixResult<Unit> = try {
        ResolveConflictRequest(
          gameId,
          profileGuid,
          slotId,
          userAgent,
          slotDb,
          resolution,
          client,
          gamesClient,
        ).resolve()
      } catch (e: Exception) {
        val profileError = profileScopeFor(profileGuid)
        logError("resolveConflict(\"$slotId\") threw an exception", profileError, e)
        client.recordConflict(
          gameId,
          resolution,
          slotId,
          null,
          profileError,
          null,
          null,
        )
        NetflixResult.withError(profileError.value)
      }

      CloudSaveUtil.dispatch { callback.onResult(result) }
    }
  }

  suspend fun deleteSlot(
    slot: Slot,
    slotDb: SlotDb,
    callback: Callback<DeletePlayerBlobResult>,
  ) {
    val profileGuid = slot.profileGuid ?: CloudSaveUtil.defaultProfileGuid()
    val result: NetflixResult<DeletePlayerBlobResult> = try {
      // The request's result is converted with toCompatResult to match the callback's
      // DeletePlayerBlobResult type.
      DeleteSlotRequest(
        slot.ownerProfileGuid,
        slot.slotId,
        userAgent,
        slotDb,
        client,
        profileGuid,
        false,
        gamesClient,
      ).delete().toCompatResult()
    } catch (e: Exception) {
      val profileError = profileScopeFor(slot.ownerProfileGuid)
      logError("deleteSlot(\"${slot.slotId}\") threw an exception", profileError, e)
      client.recordWrite(
        profileGuid,
        CloudSaveWriteType.deleteSlot,
        slot.slotId,
        null,
        profileError,
        null,
        null,
      )
      NetflixResult.withError(profileError.value)
    }

    CloudSaveUtil.dispatch { callback.onResult(result) }
  }

  fun start(userAgent: UserAgent, slotDb: SlotDb) {
    this.userAgent = userAgent
    this.slotDb = slotDb
    // Registers only on the first start.
    if (networkCallback == null) {
      setupNetworkListener(userAgent)
    }
  }

  private fun setupNetworkListener(userAgent: UserAgent) {
    Log.d(NetworkLogStrings.decode(4998), "setupNetworkListener loggedIn: ${userAgent.currentProfileGuid != null}")
    lastSyncTime = Clock.now()

    networkCallback = object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(network: Network) {

        // Skip syncing when sync is not enabled.
        gamesClient.isSyncEnabled().let { 
          // Returning here skips the sync and leaves lastSyncTime unchanged.
          if (!it) {
            return
          }
        }

        // Only sync when enough time has passed since the last sync.
        val currentTime = Clock.now()
        val elapsedTime = currentTime - lastSyncTime
        val profileGuid = userAgent.currentProfileGuid
        // Strictly greater: with lastSyncTime 100000, an event at 115000 (15000 elapsed) or 120000
        // is skipped, and one at 125000 syncs and sets lastSyncTime to 125000.
        if (profileGuid != null && elapsedTime > syncThresholdMs) {
          // A fresh IO scope, not this service's coroutineContext, so the sync is not cancelled
          // with the service.
          CoroutineScope(Dispatchers.IO).launch {
            Log.d(SyncLogStrings.decode(4998), "network onAvailable:  sync pending events " +
              "elapsedTime: $elapsedTime ($syncThresholdMs)")
            SyncPendingEventsRequest(profileGuid, userAgent, slotDb, client, gamesClient).sync()
          }

          // Updated right after launching rather than when the sync finishes, so the throttle
          // counts from the launch.
          lastSyncTime = currentTime
        }
      }
    }

    // Requires internet capability over Wi-Fi or cellular; multiple transport types match any of
    // them.
    val networkRequest = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
      .build()
    val cm = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
    cm.registerNetworkCallback(networkRequest, networkCallback!!)
  }

  /**
   * If no profile is signed in, the current guid is null, so every guid maps to OTHER_PROFILE.
   */
  private fun profileScopeFor(profileGuid: String) =
    if (profileGuid != userAgent.currentProfileGuid) ProfileScope.OTHER_PROFILE
    else ProfileScope.CURRENT_PROFILE

  private fun logError(prefix: String, profileScope: ProfileScope, e: Throwable) {
    // Log the exception if not from signing out
    if (e !is CancellationException || e.message != signedOutMessage) {
      val error = "$prefix: $e"
      Log.e(ErrorLogStrings.decode(4998), error)
      if (DebugUtils.isDebugBuild()) {
        e.printStackTrace()
      }
      // Reports the failure with its profile scope to the cloud-save metrics client.
      client.recordFailure(profileScope, e, null)
    }
  }

  companion object
}
