package com.netflix.mediaclient.service.user.graphql.access

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.CompositeMetrics
import com.netflix.mediaclient.util.ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.type.CheckAccessAllowed
import com.netflix.nfgsdk.internal.graphql.data.type.CheckAccessDenied
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkSharedContext
import com.netflix.nfgsdk.internal.graphql.data.type.Esn
import com.netflix.nfgsdk.internal.graphql.impl.requestId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTableAdapterC

internal class CheckAccessRequest(
    private val userAgent: UserAgent,
    private val sessionId: String,
    playerPropertiesVersion: String,
    deviceType: String?
) {
    /**
     * Built once at construction, so the game play session id is read then and not on each
     * execute.
     */
    val checkAccessMutation = CheckAccessMutation(
        playerPropertiesVersion,
        deviceType,
        NetflixPlatformProvider.getGamePlaySessionId()
    )

    /**
     * Only ApolloException is caught; any other exception reaches the caller.
     */
    suspend fun execute(): CompositeMetrics = withContext(Dispatchers.IO) {
        var status = StatusCode.INTERNAL_ERROR
        // Declared outside the try so the catch can read its errors and requestId; it stays null
        // when mutate itself throws.
        var response: ApolloResponse<CheckAccessMutation.Data>? = null
        try {
            val client = userAgent.getGraphQLClient()
            response = client.mutate(checkAccessMutation, sessionId = sessionId)
            // dataAssertNoErrors throws ApolloException when the response has errors, and a
            // missing checkAccess is also thrown so both end up in the same catch.
            val checkAccess = response.dataAssertNoErrors.checkAccess
                ?: throw ApolloException()

            val result = toResult(this@CheckAccessRequest, checkAccess, response.requestId())
            return@withContext result
        } catch (e: ApolloException) {
            val msg = StringBuilder(
                StringTableAdapterC.lookup(
                    5605
                )
            )
                .append(e.localizedMessage)
                .append(" cause: ")
                .append(e.cause)
                .toString()
            val tag = StringTable6.lookup(13259)
            Log.error(tag, msg)

            // The first error carrying the matching extension value ends the request with reinitForVppa
            response?.errors?.forEach { error ->
                if (error.extensions?.get(StringTable4.lookup(4171)) == StringTable2.lookup(13260)) {
                    status = StatusCode.reinitForVppa

                    // The return leaves the whole withContext block, not just the forEach, so
                    // later errors and the network check are skipped. The response is non-null
                    // here because its errors were being read.
                    return@withContext CompositeMetrics.Completed(
                        NetflixStatus(status),
                        response!!.requestId(),
                        null,
                        null,
                        null
                    )
                }
            }

            // Only network failures get a status derived from the exception; every other
            // ApolloException reports INTERNAL_ERROR.
            if (e is ApolloNetworkException) {
                status = ProcFileReader.toStatusCode(e)
            }

            Log.info(tag, "NgpCheckAccessRequest status: $status")
            return@withContext CompositeMetrics.Failed(
                NetflixStatus(status),
                response?.requestId())
        }
    }

    companion object {
        private fun toResult(
            request: CheckAccessRequest,
            checkAccess: CheckAccessMutation.CheckAccess,
            requestId: String?
        ): CompositeMetrics {
            // Stays OK for a denial too; the refusal travels in the denial field.
            var status: Status = CommonStatus.OK
            var token: String? = null
            var deepLink: String? = null
            var esnContext: CompositeMetrics.Completed.EsnContext? = null
            var denial: CompositeMetrics.Completed.Denial? = null
            var ttl: Double? = null
            // An unrecognised typename still returns Completed rather than Failed, with
            // UNKNOWN_RESPONSE as its status.
            when (checkAccess.__typename) {
                CheckAccessAllowed.type.name -> {
                    token = checkAccess.onAllowed
                        ?.session
                        ?.id
                    ttl = checkAccess.onAllowed?.ttl
                    val context = checkAccess.onAllowed?.context
                    // A context of any other type, or none at all, leaves both deepLink and
                    // esnContext null.
                    when (context?.__typename) {
                        DeepLinkSharedContext.type.name -> {
                            deepLink = context?.onDeepLinkSharedContext?.deepLink
                        }
                        Esn.type.name -> {
                            esnContext = CompositeMetrics.Completed.EsnContext(
                                context?.onEsn?.device?.rawValue,
                                context?.onEsn?.esn?.value
                            )
                        }
                    }
                }
                CheckAccessDenied.type.name -> {
                    // Asserted non-null because the typename matched the denied type.
                    val detail = checkAccess.onDenied!!
                    val code = detail.reason.code
                    val message = detail.detail
                        ?.message
                    denial = CompositeMetrics.Completed.Denial(code, message)
                }
                else -> {
                    status = CommonStatus.UNKNOWN_RESPONSE
                }
            }
            return CompositeMetrics.Completed(
                status,
                requestId,
                token,
                deepLink,
                esnContext,
                denial,
                ttl
            )
        }

    }
}
