/*
 * Runs cloud-save slot requests (save, read, delete, conflict resolution and listing slot ids)
 * through one operation object per request and hands each result to the caller's callback on the
 * main thread. start must be called first: it sets userAgent and cloudSaveDb and registers a
 * network listener that runs a pending-slot sync when a network becomes available. Each request
 * method catches any exception from its operation, picks a status with switchStatusFor, logs a
 * response metric and an error, and returns an error result instead of throwing. saveSlot,
 * readSlot and deleteSlot suspend in the caller's coroutine, while resolveConflict and getSlotIds
 * launch in this scope.
 */
package com.netflix.nfgsdk.internal.cloudsave.a

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkStatus as NetflixGames
import com.netflix.games.internal.Clock as GamesClock
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.BuildUtils
import com.netflix.nfgsdk.internal.cloudsave.a.ReadSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.operation.OperationGetIds as GetSlotIdsOperation
import com.netflix.nfgsdk.internal.cloudsave.a.SaveSlotOperation
import com.netflix.nfgsdk.internal.cloudsave.a.PendingSlotSync as SyncPendingOperation
import com.netflix.nfgsdk.internal.cloudsave.mapping.CloudSaveMapper as CloudSaveUtils
import com.netflix.nfgsdk.internal.cloudsave.a.ConflictResolver as ResolveConflictOperation
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManager as CloudSaveDb
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics as CloudSaveLogger
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CloudSaveOperationManager(
  private val clLogger: CloudSaveLogger,
  private val context: Context,
  override val coroutineContext: CoroutineContext,
  private val netflixGames: NetflixGames
) : CoroutineScope {
  /**
   * Time of the last sync the network listener started; elapsed time is measured from here.
   */
  private var lastCheckTime = GamesClock.currentMillis()
  /**
   * 20,000 ms; a sync starts only when strictly more than this has passed since lastCheckTime.
   */
  private val minSyncIntervalMs = 20 * 1000
  /**
   * Matched against a CancellationException's message in logError to decide whether to skip error
   * reporting.
   */
  private val cancelMessage = "user signed out"

  /**
   * Reading this before start throws UninitializedPropertyAccessException.
   */
  lateinit var userAgent: UserAgent
    private set

  /**
   * Stays non-null once set, which marks the listener as set up.
   */
  private var networkCallback: ConnectivityManager.NetworkCallback? = null

  /**
   * Read by the network listener when it fires; the request methods use the database passed to
   * them instead.
   */
  lateinit var cloudSaveDb: CloudSaveDb
    private set

  fun start(
    userAgent: UserAgent,
    cloudSaveDb: CloudSaveDb
  ) {
    this.userAgent = userAgent
    this.cloudSaveDb = cloudSaveDb
    setupNetworkListener()
  }

  private fun setupNetworkListener() {
    // A second start call still replaces userAgent and cloudSaveDb but registers no second
    // callback, and the existing callback keeps the agent it captured below.
    if (networkCallback != null)
      return

    val agent = userAgent
    Log.i(TAG, "setupNetworkListener loggedIn: ${agent.getCurrentProfileGuid() != null}")
    // Resetting here delays the first sync: a network that comes up 5,000 ms after start gives
    // 5,000, which is not above 20,000, so it is skipped.
    lastCheckTime = GamesClock.currentMillis()

    // Syncs pending events when a network becomes available, at most once per interval.
    networkCallback = object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(network: Network) {
        // Returns without touching lastCheckTime, so the next online onAvailable is still measured
        // from the earlier sync.
        if (!netflixGames.isOnline())
          return

        val now = GamesClock.currentMillis()
        val elapsedTime = now - lastCheckTime
        val profileGuid = agent.getCurrentProfileGuid()
        // With lastCheckTime 100,000, an onAvailable at 125,000 gives 25,000 and starts a sync,
        // while one at 130,000 gives 5,000 and is skipped. With no profile signed in, nothing runs
        // and lastCheckTime stays the same.
        if (profileGuid != null && elapsedTime > minSyncIntervalMs) {
          // A new IO scope, not this one, so cancelling coroutineContext does not stop a sync that
          // is already running.
          CoroutineScope(Dispatchers.IO).launch {
            Log.i(TAG, "network onAvailable:  sync pending events elapsedTime: $elapsedTime (${minSyncIntervalMs})")
            SyncPendingOperation(
                profileGuid,
                agent,
                cloudSaveDb,
                clLogger,
                netflixGames
            ).syncPending()
          }
          // Updated as soon as the sync is launched, not when it finishes.
          lastCheckTime = now
        }
      }
    }

    // Matches networks with internet capability over Wi-Fi or cellular.
    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()
    val cm = context.getSystemService(ConnectivityManager::class.java)
    // If no ConnectivityManager is returned, nothing is registered, yet networkCallback is already
    // set, so later calls do not try again.
    cm?.registerNetworkCallback(request, networkCallback!!)
  }

  suspend fun saveSlot(
    slot: Slot,
    allowNameChange: Boolean,
    cloudSaveDb: CloudSaveDb,
    callback: Callback<WritePlayerBlobResult>
  ) {
    // Id used in the response metrics; the slot's requestUuid is used when present, otherwise a
    // new id is made.
    val gameId = slot.requestUuid ?: CloudSaveUtils.newId()
    val result: NetflixResult<WritePlayerBlobResult> = try {
      // A null slot.content throws here, and the catch below turns that into an error result.
      SaveSlotOperation(
          gameId,
          slot.profileGuid,
          slot.slotId,
          userAgent,
          cloudSaveDb,
          slot.content!!,
          clLogger,
          allowNameChange,
          netflixGames
      ).putMetric()
    } catch (ex: Exception) {
      // The failure metric is logged before logError, so it is recorded even when logError skips
      // reporting.
      val status = switchStatusFor(slot.profileGuid)
      clLogger.logClWriteResponse(gameId,
          CloudSaveWriteType.saveSlot,
          slot.slotId,
          null,
          status,
          null,
          null)
      logError("saveSlot(\"${slot.slotId}\") threw an exception", status, ex)
      NetflixResult.withError(status.code)
    }
    // The callback runs on the main thread for both success and error results.
    CloudSaveUtils.runOnMain {
      callback.onResult(result)
    }
  }

  suspend fun readSlot(
    profileGuid: String,
    slotId: String,
    gameId: String,
    cloudSaveDb: CloudSaveDb,
    callback: Callback<ReadPlayerBlobResult>
  ) {
    // The exception path matches saveSlot, but the read metric is logged after logError.
    val result: NetflixResult<ReadPlayerBlobResult> =  try {
      ReadSlotOperation(
          profileGuid,
          slotId,
          userAgent,
          cloudSaveDb,
          clLogger,
          gameId,
          netflixGames
      ).execute()
    } catch (ex: Exception) {
      val status = switchStatusFor(profileGuid)
      logError("readSlot(\"$slotId\") threw an exception", status, ex)
      clLogger.logClReadResponse(gameId,
          CloudSaveReadType.readId,
          slotId,
          null,
          status,
          null,
          null)
      NetflixResult.withError(status.code)
    }
    CloudSaveUtils.runOnMain {
      callback.onResult(result)
    }
  }

  suspend fun deleteSlot(
    slot: Slot,
    cloudSaveDb: CloudSaveDb,
    callback: Callback<DeletePlayerBlobResult>
  ) {
    val gameId = slot.requestUuid ?: CloudSaveUtils.newId()
    val result: NetflixResult<DeletePlayerBlobResult> = try {
      // Only the result of the operation's return value is passed to the callback.
      DeleteSlotOperation(
          slot.profileGuid,
          slot.slotId,
          userAgent,
          cloudSaveDb,
          clLogger,
          gameId,
          false,
          netflixGames
      ).execute().result
    } catch (ex: Exception) {
      val status = switchStatusFor(slot.profileGuid)
      logError("deleteSlot(\"${slot.slotId}\") threw an exception", status, ex)
      clLogger.logClWriteResponse(gameId,
          CloudSaveWriteType.deleteSlot,
          slot.slotId,
          null,
          status,
          null,
          null)
      NetflixResult.withError(status.code)
    }
    CloudSaveUtils.runOnMain {
      callback.onResult(result)
    }
  }

  fun resolveConflict(
    gameId: String,
    profileGuid: String,
    slotId: String,
    conflictResolution: ConflictResolution,
    cloudSaveDb: CloudSaveDb,
    callback: Callback<Unit>) {
    // Runs in this scope. A CancellationException from cancelling it is caught by the Exception
    // handler, so the callback still gets an error result.
    launch {
      val result: NetflixResult<Unit> = try {
        ResolveConflictOperation(
            gameId,
            profileGuid,
            slotId,
            userAgent,
            cloudSaveDb,
            conflictResolution,
            clLogger,
            netflixGames
        ).resolveConflict()
      } catch (ex: Exception) {
        val status = switchStatusFor(profileGuid)
        logError("resolveConflict(\"$slotId\") threw an exception", status, ex)
        clLogger.logClResolveResponse(gameId,
            conflictResolution,
            slotId,
            null,
            status,
            null,
            null)
        NetflixResult.withError(status.code)
      }
      CloudSaveUtils.runOnMain {
        callback.onResult(result)
      }
    }
  }

  fun getSlotIds(
    profileGuid: String,
    gameId: String,
    cloudSaveDb: CloudSaveDb,
    callback: Callback<List<String>>
  ) {
    // The failure metric carries no slot id, since the request covers the whole profile.
    launch {
      val result: NetflixResult<List<String>> = try {
        GetSlotIdsOperation(
            profileGuid,
            userAgent,
            cloudSaveDb,
            clLogger,
            gameId,
            netflixGames
        ).run()
      } catch (ex: Exception) {
        val status = switchStatusFor(profileGuid)
        logError("getSlotIds() threw an exception", status, ex)
        clLogger.logClReadResponse(gameId, CloudSaveReadType.getIds, null, null, status, null, null)
        NetflixResult.withError(status.code)
      }
      CloudSaveUtils.runOnMain {
        callback.onResult(result)
      }
    }
  }

  private fun logError(
    message: String,
    status: CloudSaveStatus,
    t: Throwable
  ) {
    // Only the error log and error metric are skipped; the caller has already chosen a status and
    // still logs its response metric and returns an error result.
    if (t is CancellationException && t.message == cancelMessage) {
      // Cancellation caused by the user signing out is expected and not reported
      return
    }
    Log.e(TAG, "$message: $t")
    // The stack trace is printed only in debug builds.
    if (BuildUtils.isDebugBuild()) {
      t.printStackTrace()
    }
    clLogger.logError(status, t, null)
  }

  // A failure after the active profile has changed is reported as a player switch
  private fun switchStatusFor(profileGuid: String): CloudSaveStatus {
    // A request for profile "A" that fails while "B" is active, or while no profile is signed in,
    // gives INTERRUPTED_BY_PLAYER_SWITCH; a failure while "A" is still active gives INTERNAL.
    return if (profileGuid != userAgent.getCurrentProfileGuid()) {
      CloudSaveStatus.INTERRUPTED_BY_PLAYER_SWITCH
    } else {
      CloudSaveStatus.INTERNAL
    }
  }

  companion object {
    private const val TAG = "nf_cloudsave_operationmanager"
  }
}
