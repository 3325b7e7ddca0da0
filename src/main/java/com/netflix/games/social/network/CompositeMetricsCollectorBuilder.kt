/*
 * Looks up presence for a list of names through a GraphQL query and returns a NetflixResult
 * mapping each returned id to its own result. The constructor deduplicates the names into the
 * query, and getPresences sends it and sorts each returned entry by typename: users become
 * successes, and the other two known kinds become fixed error codes. Client failures come back as
 * error results, not as exceptions.
 */
package com.netflix.games.social.network

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceInfoResults
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateChanged
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone

import unnamed.CompositeMetricStrings
import unnamed.PutMetricStrings
import unnamed.StringTable

internal class CompositeMetricsCollectorBuilder(
    private val client: GraphQlClient,
    metricNames: List<String>
) {
    /**
     * distinct keeps the first occurrence of each name in order, so ["a","b","a"] is sent as
     * ["a","b"]; as a public var it can be replaced before getPresences, which reads it on every
     * call.
     */
    @JvmField
    var query = CpuMetricsCollector(metricNames.distinct())
    suspend fun getPresences(): NetflixResult<Map<String, PresenceInfoResult>> {
        // Declared outside the try so the catch can still read server errors when the query
        // returned but a later step threw; it stays null if client.query itself threw.
        var response: ApolloResponse<CpuMetricsCollector.Data>? = null
        try {
            response = client.query(query)
            val data = response.dataAssertNoErrors.presences ?: return NetflixResult.withError(-1, "Empty response from server")
            val list = mutableMapOf<String, PresenceInfoResult>()
            // Results are stored by id, so a repeated id keeps the last entry seen.
            data.forEach {
                when (it.typename) {
                    TimeZone.Type.type.name -> {
                        val user = it.asUser
                        // Users without an id are skipped; a null info gives OFFLINE with a null
                        // flag.
                        user?.id?.let { id ->
                            val info = user.info
                            val status = if (info?.status == AppStateChanged.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
                            list[id] = PresenceInfoResults.success(PresenceInfo(id, status, info?.flag))
                        }
                    }

                    AndroidWebViewPackageInfo.Type.type.name -> {
                        val webview = it.asWebView!!
                        Log.warn(StringTable.getString(7146), StringTable.getString(7145) + webview.id + PutMetricStrings.getString(7144))
                        list[webview.id] = PresenceInfoResults.error(-8001)
                    }

                    GameAppVersion.Type.type.name -> {
                        val app = it.asGameAppVersion!!
                        Log.warn(StringTable.getString(7146), StringTable.getString(7145) + app.id + PutMetricStrings.getString(7144))
                        list[app.id] = PresenceInfoResults.error(-8002)
                    }
                    else -> {
                        Log.warn(StringTable.getString(7146), "Unknown type ${it.typename} returned")
                    }
                }
            }
            return NetflixResult.withData(list)
        } catch (e: ApolloException) {
            // Network failures start as -7 and other Apollo failures as -1, unless server errors
            // below override them.
            var code = if (e is ApolloNetworkException) -7 else -1
            var msg = e.localizedMessage
            // Only the first server error decides the code and message; any error other than the
            // size-limit one becomes -7.
            if (response?.errors?.isNotEmpty() == true) {
                val errors = response.errors!!
                // A size-limit rejection from the server gets its own code
                code = if (errors[0].extensions?.get(CompositeMetricStrings.decodeString(4372)) == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
                msg = errors[0].message
            }
            return NetflixResult.withError(code, msg)
        }
    }

    companion object
}
