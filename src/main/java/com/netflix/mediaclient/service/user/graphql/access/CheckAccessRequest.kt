/*
 * Sends the check-access GraphQL mutation for the current game play session and turns the reply
 * into a success or failure result. The mutation is built once at construction; execute sends it
 * on the IO dispatcher through the user agent's GraphQL client and passes the access field and
 * trace id to toResult. toResult switches on the reply's typename to fill in a token, expiry, deep
 * link, limit error or denial. Apollo errors are logged and mapped to a token-expired, network or
 * internal status.
 */
package com.netflix.mediaclient.service.user.graphql.access

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.StatusConstants as CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.game.NgpTokenResult as CompositeMetrics
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation
import com.netflix.nfgsdk.internal.graphql.data.type.resetState as CheckAccessAllowed
import com.netflix.nfgsdk.internal.graphql.data.type.CheckAccessDenied
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkSharedContext
import com.netflix.nfgsdk.internal.graphql.data.type.Esn
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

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
     * The game play session id is read once, when this request object is created, so every execute
     * call sends the same value.
     */
    val checkAccessMutation = CheckAccessMutation(
        playerPropertiesVersion,
        deviceType,
        NetflixPlatformProvider.getGamePlaySessionId()
    )

    /**
     * Only ApolloException is caught here; any other exception thrown during the call propagates
     * to the caller.
     */
    suspend fun execute(): CompositeMetrics = withContext(Dispatchers.IO) {
        // INTERNAL_ERROR is the status reported on failure unless a network error or a
        // token-expired error changes it below.
        var status = StatusCode.INTERNAL_ERROR
        var response: ApolloResponse<CheckAccessMutation.Data>? = null
        try {
            val client = userAgent.getGraphQLClient()
            // The response is stored before its data is checked, so the catch block can still read
            // its errors and trace id.
            response = client.mutate(checkAccessMutation, requestUuid = sessionId)
            // A missing ngpCheckAccess field is turned into an ApolloException, so it takes the
            // same failure path as a failed call.
            val checkAccess = response.dataAssertNoErrors.ngpCheckAccess
                ?: throw ApolloException()

            val result = toResult(this@CheckAccessRequest, checkAccess, ResponseUtils.traceId(response))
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

            // The first error carrying the matching extension value ends the request with TOKEN_EXPIRED
            response?.errors?.forEach { error ->
                if (error.extensions?.get(StringTable4.lookup(4171)) == StringTable2.lookup(13260)) {
                    status = StatusCode.TOKEN_EXPIRED

                    return@withContext CompositeMetrics.Success(
                        NetflixStatus(status),
                        ResponseUtils.traceId(response!!),
                        null,
                        null,
                        null
                    )
                }
            }

            // If none of the errors matched, a network exception reports NETWORK_ERROR and any
            // other Apollo exception keeps INTERNAL_ERROR.
            if (e is ApolloNetworkException) {
                status = StatusCode.NETWORK_ERROR
            }

            Log.info(tag, "NgpCheckAccessRequest status: $status")
            // The trace id is null when mutate threw before any response was received.
            return@withContext CompositeMetrics.Failure(
                NetflixStatus(status),
                response?.let { ResponseUtils.traceId(it) })
        }
    }

    companion object {
        private fun toResult(
            request: CheckAccessRequest,
            checkAccess: CheckAccessMutation.NgpCheckAccess,
            requestId: String?
        ): CompositeMetrics {
            var status: Status = CommonStatus.OK
            var token: String? = null
            var deepLink: String? = null
            var esnContext: CompositeMetrics.Success.LimitError? = null
            var denial: CompositeMetrics.Success.AccessDeniedError? = null
            var ttl: Double? = null
            // The typename decides the branch. For example, an allowed reply whose limits are of
            // the Esn type yields Success(OK, traceId, token, null, LimitError, null, ttl).
            when (checkAccess.__typename) {
                CheckAccessAllowed.set().name -> {
                    token = checkAccess.onNGPAccess
                        ?.renewedAccessToken
                        ?.token
                    ttl = checkAccess.onNGPAccess?.ngpTokenExpirationEpoch
                    val context = checkAccess.onNGPAccess?.limits
                    // A limits typename that is null or matches neither case leaves both deepLink
                    // and esnContext null.
                    when (context?.__typename) {
                        DeepLinkSharedContext.type.name -> {
                            deepLink = context?.onNGPLimits?.ngpToken
                        }
                        Esn.type.name -> {
                            esnContext = CompositeMetrics.Success.LimitError(
                                context?.onNGPLimitsExceededError?.reason?.rawValue,
                                context?.onNGPLimitsExceededError?.localizedString?.value
                            )
                        }
                    }
                }
                CheckAccessDenied.type.name -> {
                    // The matching typename is relied on to guarantee that the denied fragment is
                    // present. If it is null, a NullPointerException is thrown, and execute does
                    // not catch it.
                    val detail = checkAccess.onNGPAccessDeniedError!!
                    val code = detail.action.rawValue
                    val message = detail.localizedString
                        ?.value
                    denial = CompositeMetrics.Success.AccessDeniedError(code, message)
                }
                else -> {
                    // An unrecognised typename still produces a Success result, but with
                    // UNKNOWN_RESPONSE and every payload field null.
                    status = CommonStatus.UNKNOWN_RESPONSE
                }
            }
            // requestId carries the response trace id from execute, and at most one branch above
            // sets any payload fields.
            return CompositeMetrics.Success(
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
