/*
 * Sends a profile-switch GraphQL mutation and turns the response into a ProfileSwitchResult that
 * carries either the new profile's ids and token or a failure status. The mutation is built once,
 * at construction, from the target profile id, the current token and the platform's gameplay
 * session id. switchProfile executes it and branches on the response typename. Every failure path,
 * including thrown exceptions, goes through resultFor, which logs an ErrorOccurred event of type
 * profile and returns a result with no ProfileInfo.
 */
package com.netflix.mediaclient.service.user.c

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CodeStatus
import com.netflix.mediaclient.android.app.DiffToStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.SwitchProfileMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AuthCheckFailed
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStop

import unnamed.StringTable8

/**
 * Switches a game profile id.
 */
class ProfileSwitchRequest constructor(
    private val gamerProfileId: String,
    currentAccessToken: String?,
    private val client: GraphQlClient
) {
    /**
     * Identity and credentials of the profile switched to. It is built only from a GameplayStop
     * response whose player id is non-empty.
     */
    data class ProfileInfo(
        val gamerProfileId: String,
        val accessToken: String,
        val playerId: String,
    ) {
        override fun toString(): String = "ProfileInfo {gamerProfileId=$gamerProfileId, accessToken=$accessToken, playerId:$playerId}"
    }

    /**
     * profileInfo is non-null only on the OK path; localizedMessage is set only by resultFor, and
     * only when the status has one.
     */
    data class ProfileSwitchResult(
        val status: Status,
        val profileInfo: ProfileInfo?,
        val localizedMessage: String? = null
    )

    /**
     * Built in the initializer, so the session id is read when the request object is created, not
     * when switchProfile runs. A null token is sent as an empty string.
     */
    private val mutation = SwitchProfileMutation(
        gamerProfileId = gamerProfileId,
        accessToken = currentAccessToken ?: "",
        gamePlaySessionId = NetflixPlatformProvider.gamePlaySessionId
    )

    suspend fun switchProfile(): ProfileSwitchResult {
        val logTag = StringTable8.lookup(13234)
        try {
            // dataAssertNoErrors throws when the response has GraphQL errors or no data, so those
            // cases end in the catch block below rather than in the when.
            val result = client.execute(
                query = mutation,
                optionalExecutionContext = gamerProfileId,
                isMutation = true
            ).dataAssertNoErrors

            // A null switchProfile gives a null typename, matches no branch and falls through to
            // the generic failure below.
            when (result.switchProfile?.typename) {
                GameplayStop.type.name -> {
                    // A null profile makes the let yield null, so control leaves the when and
                    // reaches the generic failure.
                    result.switchProfile.profile?.let { profile ->
                        profile.info?.playerId?.takeIf { it.isNotEmpty() }?.let {
                            val profileInfo = ProfileInfo(
                                gamerProfileId = profile.gamerProfile.id,
                                accessToken = profile.accessInfo.token,
                                playerId = it
                            )
                            return ProfileSwitchResult(
                                status = DiffToStatus.OK,
                                profileInfo = profileInfo
                            )
                        }
                        // Reached when the profile exists but its playerId is null or empty.
                        Log.e(logTag, "Profile switch failed: ${DiffToStatus.PROFILE_SWITCH_FAILED}")
                        return resultFor(DiffToStatus.PROFILE_SWITCH_FAILED)
                    }
                }
                AuthCheckFailed.type.name -> {
                    // With null metrics this branch also falls through to the generic failure.
                    result.switchProfile.metrics?.let { metrics ->
                        Log.e(logTag, "Profile switch failed: ${metrics.start}, ${AuthCheckFailed.type.name}")
                        return resultFor(CompositeMetricsCollector.toStatus(metrics.start, metrics.reason))
                    }
                }
            }
            // Unknown result type or missing payload
            Log.e(logTag, "Profile switch failed: ${result.switchProfile?.typename}")
            // Failure status derived from the GENERIC start value with no reason.
            return resultFor(CompositeMetricsCollector.toStatus(GameplayStart.GENERIC, null))
        } catch (e: Exception) {
            val status = StatusCode.MSL_SWITCH_PROFILE_FAILED
            e.printStackTrace()
            Log.e(logTag, Unit.toString())
            // ApolloNetworkException maps to a network error code; any other exception maps to the
            // profile-switch code.
            return resultFor(CodeStatus(when (e) {
                is ApolloNetworkException -> StatusCode.NET_GENERAL_NETWORK_ERROR
                else -> status
            }))
        }
    }

    /**
     * Logs the failure as an analytics event keyed by the status code's numeric value and name,
     * then wraps the status with no profile info.
     */
    private fun resultFor(status: Status): ProfileSwitchResult {
        Logger.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.profile,
                ErrorDetails(
                    status.statusCode.value.toString(),
                    status.statusCode.name,
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                null
            )
        )
        return ProfileSwitchResult(
            status = status,
            profileInfo = null,
            localizedMessage = if (status.hasLocalizedMessage()) status.localizedMessage else null
        )
    }

    companion object
}
