/*
 * Supplies push notification credentials, preferring a JSON copy kept in app preferences and
 * otherwise asking the server through a GraphQL request. getCredentials starts the cache read and
 * the server fetch concurrently, uses the cached value when it parses, and otherwise waits for the
 * server result. A successful server fetch also rewrites the stored copy, so later calls can hit
 * the cache. Each outcome is reported to the analytics logger as local, remote or notFound.
 */
package com.netflix.fcm

import android.content.Context
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushCredentialsRequestedStatus
import com.netflix.cl.model.event.discrete.PushCredentialsRequested
import com.netflix.fcm.request.CredentialsRequest
import com.netflix.games.cl.ClLogger
import com.netflix.games.internal.ApiResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

/**
 * Fetches push notification credentials from local cache first, falling back to server.
 */
class NotificationCredentialsProvider(
    private val context: Context,
    private val graphQl: GraphQlClient,
    private val clLogger: ClLogger
) {
    /**
     * A missing key, an empty string and JSON that fails to parse all end in the same
     * DATA_NOT_FOUND failure, so callers cannot tell them apart.
     */
    private fun loadCachedCredentials(): ApiResult<NotificationCredentials> {
        try {
            PreferenceUtils.getString(context, "notifications_config", null)?.let {
                if (it.isNotEmpty()) return ApiResult.success(GsonProvider.getGson().fromJson(it, NotificationCredentials::class.java))
            }
        } catch (e: Exception) {
            // An unreadable cache entry is reported like a missing one
        }
        return ApiResult.failure(StatusCode.DATA_NOT_FOUND, u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5210))
    }

    /**
     * The request result is returned unchanged by also; only a result carrying data is serialized
     * back to JSON and written to preferences, while failures leave the stored copy untouched.
     */
    private suspend fun fetchAndStoreCredentials(): ApiResult<NotificationCredentials> {
        return CredentialsRequest(graphQl).execute().also {
            it.getData()?.let { credentials ->
                with(GsonProvider.getGson().toJson(credentials)) {
                    PreferenceUtils.putString(context, _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(5211), this)
                    Log.debug(
                        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(5202),
                        "Saved notification credentials to local storage"
                    )
                }
            }
        }
    }

    suspend fun getCredentials(): NotificationCredentials? {
        // Placeholder result, replaced by the cache result as soon as the scope awaits it.
        var result: ApiResult<NotificationCredentials> =
            ApiResult.failure(StatusCode.DATA_NOT_FOUND, u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`__ۊ۟ۑ۷ۢۘ`(5212))
        // coroutineScope waits for every child it launched, so even after the early return on a
        // cache hit the server fetch runs to completion and refreshes storage before
        // getCredentials returns; an exception from the request would propagate out of this call.
        coroutineScope {
            val logTag = u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(5202)
            val cacheResult = async { loadCachedCredentials() }
            val fetchResult = async { fetchAndStoreCredentials() }

            Log.debug(logTag, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(5204))
            result = cacheResult.await()
            if (result.getData() != null) {
                Log.debug(logTag, "Using notification credentials from local storage.")
                clLogger.logEvent(PushCredentialsRequested(null, PushCredentialsRequestedStatus.local))
                return@coroutineScope
            }
            Log.debug(logTag, "Awaiting credentials from server")
            // On a cache miss the server result replaces the cache failure, whether or not it
            // holds data.
            result = fetchResult.await()
            if (result.getData() != null) {
                Log.debug(logTag, u6c9u6dbu6c2u6dau6c3.`_۴ۙہ۰ۚۅۓ`(5206))
                clLogger.logEvent(PushCredentialsRequested(null, PushCredentialsRequestedStatus.remote))
            }
        }
        val logTag = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(5202)
        result.getData()?.let {
            Log.debug(logTag, "Returning notification credentials")
            return it
        }
        // Only an error status is logged and reported as notFound; a non-error result without data
        // falls through to a silent null.
        if (result.getStatus().isError()) {
            val status = result.getStatus()
            Log.error(
                logTag,
                StringBuilder(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5213)).append(status).toString()
            )
            clLogger.logEvent(
                PushCredentialsRequested(
                    ErrorDetails(
                        status.getMessage(),
                        status.getStatusCode().name, false, null, null
                    ), PushCredentialsRequestedStatus.notFound
                )
            )
        }
        return null
    }

    companion object
}
