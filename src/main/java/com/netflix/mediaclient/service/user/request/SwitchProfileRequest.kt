/*
 * Sends a profile-switch mutation with the profile id, the optional pin and the current game-play
 * session id, and turns every outcome into a Response instead of throwing. A success variant gives
 * OK plus a GamerProfile holding the new profile id, its access token and the optional
 * authenticated-user id. Any other reply is treated as a refusal. A thrown exception gives a
 * status code chosen by exception type, with no profile and no message.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation

/**
 * Switches the account's current profile on the server (the tree's `ProfileSwitchMutation`).
 * Not in the tree: written from its one caller, OnlineProfileSwitcher (`execute()`, and the
 * response's status, gamer profile and message). A refused switch answers PROFILE_SWITCH_ERROR with
 * the server's localized message.
 */
class SwitchProfileRequest(
    private val profileId: String,
    private val pin: String?,
    private val client: GraphQLClient,
) {
    class GamerProfile(
        private val gamerProfileId: String,
        private val gamerAccessToken: String,
        private val ucid: String?,
    ) {
        fun getGamerProfileId(): String = gamerProfileId

        fun getGamerAccessToken(): String = gamerAccessToken

        fun getUcid(): String? = ucid

        /**
         * The access token is left out, so logging a GamerProfile prints only the profile id and
         * ucid.
         */
        override fun toString(): String = "GamerProfile(gamerProfileId=$gamerProfileId, ucid=$ucid)"
    }

    class Response(
        private val status: Status,
        private val profile: GamerProfile?,
        private val message: String?,
    ) {
        fun getStatus(): Status = status

        fun getProfile(): GamerProfile? = profile

        fun getMessage(): String? = message
    }

    suspend fun execute(): Response = try {
        val mutation = ProfileSwitchMutation(profileId, pin, NetflixPlatformProvider.getGamePlaySessionId())
        // dataAssertNoErrors throws on GraphQL errors or missing data, so those cases end in the
        // catch as MSL_SWITCH_PROFILE_FAILED rather than as a refusal.
        val outcome = client.mutate(mutation).dataAssertNoErrors.ngpProfileSwitch
        val success = outcome?.onNGPProfileSwitchSuccess
        val failure = outcome?.onNGPProfileSwitchFailure
        when {
            success != null -> Response(
                CommonStatus.OK,
                GamerProfile(success.ngpProfile.id, success.accessToken.token, success.ngpAuthenticatedUser?.id),
                null
            )
            else -> {
                // When neither variant is present, the reason falls back to the typename. A null
                // outcome logs "null" and returns a null message.
                Log.e(TAG, "profile switch refused: ${failure?.reason ?: outcome?.__typename}")
                Response(NetflixStatus(StatusCode.PROFILE_SWITCH_ERROR), null, failure?.localizedString?.value)
            }
        }
    } catch (e: Exception) {
        Log.e(TAG, "profile switch failed: $e")
        // Only ApolloNetworkException maps to the network code. Every other exception, including
        // parsing failures, maps to MSL_SWITCH_PROFILE_FAILED.
        val code = if (e is ApolloNetworkException) StatusCode.NET_GENERAL_NETWORK_ERROR else StatusCode.MSL_SWITCH_PROFILE_FAILED
        Response(NetflixStatus(code), null, null)
    }

    companion object {
        private const val TAG = "nf_profile_switch"
    }
}
