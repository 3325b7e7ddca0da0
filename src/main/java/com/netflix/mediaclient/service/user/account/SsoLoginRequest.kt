/*
 * Performs an SSO sign-in by sending a GraphQL mutation built from the user id and an optional
 * profile id, and turns the reply into an SSOLoginResult. execute() reads the payload's typename
 * to pick a branch. The success branch maps account fields to account data with an OK status. The
 * failure branch has ErrorMapper build a status carrying any server message. Every path that ends
 * without a result, including thrown exceptions, goes through onFailure, which logs a
 * SignedInFailedWithErrors event and returns a result with null account data.
 */
package com.netflix.mediaclient.service.user.account

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper as AccountDataParser
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation as SsoLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListBlocksStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsStart
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationPresented

import unnamed.StringTable4
import unnamed.StringTable9
import unnamed.StringTableAdapterB

class SsoLoginRequest(
    private val userId: String,
    private val profileId: String?,
    private val apolloClient: GraphQLClient,
    private val logger: ClLogger
) {
    /**
     * Built once at construction with the default icon size. Because it is a var, a replacement
     * assigned before execute() is the mutation that actually gets sent.
     */
    var request: SsoLoginMutation =
        SsoLoginMutation(userId, ProfileIconSize.DEFAULT, profileId)

    // Logs the failure and reports it as a failed SSO sign-in.
    private fun onFailure(e: Exception?): SSOLoginResult {
        Log.e(StringTable4.`ےۺ۰_۱`(12979), e?.localizedMessage ?: "", e)
        // A null exception means the reply had no usable payload, so it falls to SSO_FAILURE like
        // any non-network error. Only ApolloNetworkException gives NETWORK_ERROR.
        val status: Status =
            if (e is ApolloNetworkException) com.netflix.mediaclient.android.app.NetflixStatus(StatusCode.NETWORK_ERROR)
            else StatusConstants.SSO_FAILURE
        // The event's message falls back to the status code's name when there is no exception. The
        // stack trace is present only when an exception was thrown.
        logger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    e?.message ?: status.statusCode.name,
                    status.statusCode.value.toString(),
                    null,
                    e?.stackTraceToString(),
                    null
                ),
                AuthType.sso
            )
        )
        return SSOLoginResult(null, status)
    }

    suspend fun execute(): SSOLoginResult {
        val tag = StringTable9.`ۥۖ۴`(12979)
        // Stays null unless a branch below finds its matching fragment. A null here makes
        // execute() hand over to onFailure(null), which gives SSO_FAILURE.
        var result: SSOLoginResult? = null
        try {
            // dataAssertNoErrors throws when the response carries GraphQL errors or no data, so
            // those cases land in the catch block and onFailure.
            val response = apolloClient.mutate(request).dataAssertNoErrors
            // The result's typename tells a success payload from an error payload.
            val typename = response.ngpSSOLogin?.__typename
            if (typename == SocialListFriendsStart.type.name) {
                // A success typename whose success fragment is null leaves result null, which ends
                // in SSO_FAILURE.
                response.ngpSSOLogin?.onNGPSSOLoginSuccess?.let {
                    val accountData =
                        with(AccountDataParser) {
                            it.account.accountFields.toAccountData()
                        }
                    result = SSOLoginResult(
                        accountData,
                        StatusConstants.OK
                    )
                }
            } else if (typename == SocialListBlocksStart.type.name) {
                response.ngpSSOLogin?.onNGPSSOLoginFailure?.let {
                    // For example, a TOKEN_INVALID cause with a localized string yields
                    // SSO_INVALID_CREDENTIALS set to show that string. The same event type as
                    // onFailure is logged, but without a stack trace.
                    val status =
                        ErrorMapper.mapPresented(it.cause, it.localizedString)
                    Log.error(
                        tag,
                        "got error. cause=${it.cause.rawValue()} status=${status}"
                    )
                    logger.logEvent(
                        SignedInFailedWithErrors(
                            ErrorDetails(
                                it.cause.name,
                                status.statusCode.value.toString(),
                                null,
                                null,
                                null
                            ),
                            AuthType.sso
                        )
                    )
                    result = SSOLoginResult(null, status)
                }
            } else {
                // An unrecognised typename is only logged here. result stays null, so the caller
                // gets SSO_FAILURE from onFailure.
                Log.error(tag, StringTableAdapterB.`ۥۖ۴`(12981) + response.ngpSSOLogin?.__typename)
            }
            return result ?: onFailure(null)
        } catch (e: Exception) {
            return onFailure(e)
        }
    }

    /**
     * accountData is non-null only on the success branch, where status is OK. Every failure path
     * returns null account data.
     */
    data class SSOLoginResult(
        val accountData: com.netflix.mediaclient.service.webclient.model.leafs.AccountData?,
        val status: Status
    )

    companion object ErrorMapper {

        // Maps an SSO error code to a status that carries the server's message, if any.
        private fun mapPresented(
            presented: SocialNotificationPresented,
            userMessage: SsoLoginMutation.LocalizedString?
        ): com.netflix.mediaclient.android.app.SimpleStatus {
            // TOKEN_INVALID is the only cause given its own code. Every other cause becomes
            // SSO_LOGIN_FAILED.
            val errorBuilder : com.netflix.mediaclient.android.app.SimpleStatus =
                when (presented) {
                    SocialNotificationPresented.TOKEN_INVALID -> {
                        com.netflix.mediaclient.android.app.SimpleStatus(StatusCode.SSO_INVALID_CREDENTIALS)
                    }
                    else -> {
                        com.netflix.mediaclient.android.app.SimpleStatus(StatusCode.SSO_LOGIN_FAILED)
                    }
                }
            // The display message is set and shown only when the server sent a non-null value.
            // Otherwise neither setter is called and the status is returned as built.
            userMessage?.value?.let {
                errorBuilder.setDisplayMessage(
                    it
                )
                errorBuilder.setShowMessage(true)
            }
            return errorBuilder
        }
    }

}
