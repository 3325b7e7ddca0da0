/*
 * Sends an OAuth2 login mutation built from an auth code, a state and a profile icon size, and
 * converts the response into a LoginResult. execute() dispatches the mutation, then classifies
 * what comes back: GraphQL errors, an unexpected outcome type, or account data lacking required
 * fields each produce a failure result. Only a complete account yields OK with parsed account
 * data. Every failure passes through loginFailure, which emits an ErrorOccurred auth event
 * carrying source, the constructor's requestId and, when a response arrived, its trace id;
 * exceptions become NETWORK_ERROR or FAILURE results.
 */
package com.netflix.mediaclient.service.user.login

import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as Statuses
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper as AccountDataParser
import com.netflix.mediaclient.service.user.signup.LoginResponse as LoginResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixUi
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils as ApolloResponseUtils
import java.util.UUID
import unnamed.StringTableAdapterD

/**
 * Sends the OAuth2 login mutation and reports failures to the [ClLogger].
 */
class SessionLoginRequest(
    private val graphQlClient: GraphQlClient,
    private val logger: ClLogger,
    credentials: LoginParams.OAuth2LoginParams,
    private val requestId: String,
    private val source: String = UUID.randomUUID().toString()
) {
    /**
     * This is built once from the credentials, and every execute() call sends the same mutation.
     */
    @JvmField
    var request =
        OAuth2LoginMutation(
            credentials.authCode,
            credentials.state,
            credentials.profileIconSize ?: ProfileIconSize.DEFAULT
        )

    /**
     * The requestId parameter shadows the field: the parameter is the response trace id, or null,
     * while this.requestId is the id given to the constructor. Both go into the event.
     */
    private fun loginFailure(
        status: Status,
        requestId: String?,
        cause: Exception?
    ): LoginResult {
        logger.logEvent(
            ErrorOccurred(
                requestId,
                source,
                ErrorType.auth,
                ErrorDetails(
                    status.statusCode.name,
                    status.statusCode.getValue().toString(),
                    false, Log.stackTraceString(cause), null
                ),
                this.requestId,
                null
            )
        )
        return LoginResult(status)
    }

    private fun handleLoginError(e: Exception): LoginResult {
        // Thrown exceptions come with no response, so no trace id is available and requestId is
        // passed as null.
        Log.e(TAG, e, StringBuilder(StringTableAdapterD.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(12937)).append(request.name()).toString())
        return when (e) {
            is ApolloNetworkException -> loginFailure(
                status = Statuses.NETWORK_ERROR,
                requestId = null,
                cause = e
            )

            else -> loginFailure(
                status = Statuses.FAILURE,
                requestId = null,
                cause = e
            )
        }
    }

    /**
     * Each call sends the same prebuilt request. The caller always gets a LoginResult back, with
     * its status showing the outcome.
     */
    suspend fun execute(): LoginResult {
        val apiResponse = try {
            graphQlClient
                .mutate(request)
        } catch (ex: Exception) {
            return handleLoginError(ex)
        }

        // Reading the response can throw as well, so it goes through the same handler and execute()
        // returns a LoginResult on every path.
        return try {
            when {
                // The error list is turned into an ApolloException only to serve as the logged
                // cause. This path carries the response's trace id, unlike thrown failures.
                apiResponse.hasErrors() -> {
                    Log.error(TAG, "Login failed: ${apiResponse.errors}")
                    loginFailure(
                        status = Statuses.FAILURE,
                        requestId = ApolloResponseUtils.traceId(apiResponse),
                        cause = ApolloException(apiResponse.errors.toString())
                    )
                }
                else -> {
                    val response =
                        apiResponse.data
                    // If data is null, v is null too, so the typename check below fails and the
                    // unknown-type branch handles it.
                    val v = response?.oAuth2Login
                    val cid = ApolloResponseUtils.traceId(apiResponse)
                    when {
                        // Matches only when the outcome's __typename equals NetflixUi.type.name;
                        // any other name, or null, falls to the else branch.
                        v?.__typename == NetflixUi.type.name -> {
                            val okResponse = v.onOAuth2LoginOutcome
                            // Account data is parsed only after hasAllMetrics passes. A response
                            // with fields missing becomes INVALID_RESPONSE with no cause attached.
                            if (with(AccountDataParser) { okResponse.account.accountFields.hasAllMetrics() }) {
                                val app = with(AccountDataParser) { okResponse.account.accountFields.toAccountData() }
                                Log.info(TAG, "onLoginSuccess: accountData: $app")
                                LoginResult(Statuses.OK, app)
                            } else {
                                Log.error(TAG, "Login failed: missing critical fields $v")
                                loginFailure(
                                    status = Statuses.INVALID_RESPONSE,
                                    requestId = cid,
                                    cause = null
                                )
                            }
                        }
                        else -> {
                            Log.error(TAG, "Login failed: unknown return type: ${v?.__typename}")
                            loginFailure(
                                status = Statuses.FAILURE,
                                requestId = cid,
                                cause = null
                            )
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Catches exceptions thrown while inspecting or parsing the response, such as from
            // toAccountData, and maps them the same way as send failures.
            handleLoginError(ex)
        }
    }

    companion object {
        /**
         * Shared tag for every log line this class writes.
         */
        private const val TAG = "nf_OAuth2LoginRequest"
    }
}
