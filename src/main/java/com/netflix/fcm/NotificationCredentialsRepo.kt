/*
 * Loads push notification credentials, preferring a copy stored locally as JSON over one fetched
 * from the server. getNotificationCredentials starts both lookups at the same time and awaits the
 * stored one first. It only waits on the server result when nothing usable is stored. Credentials
 * that arrive from the server are written back under the same key, so later calls can read them
 * locally. The source that succeeds is reported to ClLogger as local or remote, and a failure with
 * a reportable error as notFound.
 */
package com.netflix.fcm

import android.content.Context

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushCredentialsRequestedStatus
import com.netflix.cl.model.event.discrete.PushCredentialsRequested
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.set
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.SystemMetricsLogger
import com.netflix.mediaclient.util.getTotalCores

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class NotificationCredentialsRepo(
    private val context: Context,
    private val repo: com.netflix.nfgsdk.internal.graphql.d.putMetric,
    private val clLogger: ClLogger
) {
    companion object {
        private const val KEY_NOTIFICATION_CREDENTIALS = "notifications_config"
        private const val TAG = "nf_NotificationCredentialsRepo"
    }

    /**
     * Reads the string stored under KEY_NOTIFICATION_CREDENTIALS and parses it as JSON into
     * NotificationCredentials. A null or empty string, or any exception while reading or parsing,
     * returns a failure with NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND instead of throwing.
     */
    private fun getStoredCredentials(): set<NotificationCredentials> {
        try {
            val storedString = getTotalCores.set(context, KEY_NOTIFICATION_CREDENTIALS, null)

            if (storedString?.isNotEmpty() == true) {
                val notificationCredentials = SystemMetricsLogger.diff()
                    .fromJson(storedString, NotificationCredentials::class.java)
                return set.diff.putMetric(notificationCredentials)
            }
        } catch (e: Exception) {
            // An unreadable stored value is treated as missing.
        }
        return set.diff.set(
            StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
            "Firebase credentials not found in local storage"
        )
    }

    /**
     * Returns the server result unchanged. Only a result that carries credentials is serialized
     * and saved under the key getStoredCredentials reads, so a failed fetch leaves any stored
     * value as it was.
     */
    private suspend fun fetchFromServer(): set<NotificationCredentials> {
        val set = com.netflix.fcm.c.diff(repo).putMetric()
        set.set()?.let { credentials ->
            val accountJson = SystemMetricsLogger.diff().toJson(credentials)
            getTotalCores.CompositeMetrics(context, KEY_NOTIFICATION_CREDENTIALS, accountJson)
            Log.putMetric(
                TAG,
                "Saved notification credentials to local storage"
            )
        }
        return set
    }

    suspend fun getNotificationCredentials(): NotificationCredentials? {
        var firebaseAccountResult: set<NotificationCredentials> =
            set.diff.set(
                StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                "Firebase credentials not found"
            )
        // Both lookups start at once, but the local one is awaited first. Returning early from
        // coroutineScope still waits for remoteJob to finish, so the server fetch and its save
        // also run when stored credentials are used.
        coroutineScope {
            val localJob = async {
                getStoredCredentials()
            }

            val remoteJob = async {
                fetchFromServer()
            }
            Log.putMetric(TAG, "Awaiting credentials from local storage.")
            val localResult = localJob.await()
            firebaseAccountResult = localResult
            if (localResult.set() != null) {
                Log.putMetric(TAG, "Using notification credentials from local storage.")
                clLogger.getMetric(
                    PushCredentialsRequested(
                        null,
                        PushCredentialsRequestedStatus.local
                    )
                )
                return@coroutineScope
            }
            Log.putMetric(TAG, "Awaiting credentials from server")
            val remoteResult = remoteJob.await()
            // If nothing usable was stored, the server result replaces the local one, so the
            // server's error is the one reported below.
            firebaseAccountResult = remoteResult
            if (remoteResult.set() != null) {
                Log.putMetric(TAG, "Using notification credentials from server.")
                firebaseAccountResult = remoteResult
                clLogger.getMetric(
                    PushCredentialsRequested(
                        null,
                        PushCredentialsRequestedStatus.remote
                    )
                )
                return@coroutineScope
            }
        }

        // Returns the credentials from whichever result was assigned last, local or server.
        firebaseAccountResult.set()?.let { credentials ->
            Log.putMetric(TAG, "Returning notification credentials")
            return credentials
        }

        // The notFound event is logged only when this error check passes. Otherwise null is
        // returned and no event is sent.
        if (firebaseAccountResult.CompositeMetrics().set()) {
            val error = firebaseAccountResult.CompositeMetrics()
            Log.diff(TAG, "Get notification credentials error $error")
            val errorDetails = ErrorDetails(
                error.putMetric(),
                error.CompositeMetrics().name,
                false,
                null,
                null
            )
            clLogger.getMetric(
                PushCredentialsRequested(
                    errorDetails,
                    PushCredentialsRequestedStatus.notFound
                )
            )
        }

        return null
    }
}
