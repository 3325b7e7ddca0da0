/*
 * Declares the metric events reported for the social feature. They cover the end of fetches for
 * the block list, profiles and presence, and the outcomes of friend-invite, block, report and
 * remove actions. They also cover the presenting of action panels and sheets. Methods named …Ended
 * carry a request timestamp and game-play session id, and the failure methods take a free-text
 * why.
 */
package com.netflix.games.social.logging

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry

interface SocialMetricLogger {

    /**
     * The NetflixResult may hold either data or an error, so one method covers both outcomes of
     * the block-list fetch.
     */
    fun logFetchBlockListEnded(
        blockListResult: NetflixResult<List<Profile>>,
        reqTimestamp: Long,
        gamePlaySessionId: String,
    )

    fun logInviteSent(
        profileUcid: String,
    )

    /**
     * goErrorCode defaults to null, so callers without an Error may omit it; why is always
     * required.
     */
    fun logRemoveFriendEnded(
        profileUcid: String,
        result: NetflixResult<String>,
        requestTimestamp: Long,
        gamePlaySessionId: String,
        why: String,
        goErrorCode: Error? = null,
    )

    fun logInviteFailed(
        profileUcid: String,
        why: String,
    )

    fun logInviteAccepted(
        profileUcid: String,
    )

    fun logInviteAcceptFailed(
        profileUcid: String,
        why: String,
    )

    /**
     * why and goErrorCode both default to null, which lets a call pass only the timestamp and
     * session id.
     */
    fun logPresentSocialActionPanelEnded(
        requestTimestamp: Long,
        gamePlaySessionId: String,
        why: String? = null,
        goErrorCode: Error? = null,
    )

    fun logFetchProfilesEnded(
        profiles: NetflixResult<List<Profile>>,
        requestTimestamp: Long,
        gamePlaySessionId: String
    )

    fun logInviteDeclined(
        profileUcid: String,
    )

    fun logPresenceStatusChanged(profileUcid: String, presenceStatus: PresenceStatus)

    fun logPlayerUnblocked(
        profileUcid: String,
    )

    fun logPresentReportPlayerActionSheetEnded(
        requestTimestamp: Long,
        gamePlaySessionId: String,
        why: String? = null,
        goErrorCode: Error? = null,
    )

    fun logFetchPresenceEnded(
        presence: NetflixResult<Map<String, PresenceInfoResult>>,
        requestTimestamp: Long,
        gamePlaySessionId: String,
    )

    fun logPlayerBlocked(
        profileUcid: String,
    )

    fun logBlockFailed(
        profileUcid: String,
        why: String,
    )

    /**
     * Takes a list, so several players can be reported as removed in one call with one shared
     * reason.
     */
    fun logPlayersRemoved(
        profileUcids: List<String>,
        why: String,
    )

    fun logPresentBlockPlayerActionSheetEnded(
        requestTimestamp: Long,
        gamePlaySessionId: String,
        why: String? = null,
        goErrorCode: Error? = null,
    )

    fun logPlayerReported(
        profileUcid: String,
    )

    fun logReportFailed(
        profileUcid: String,
        why: String,
    )

    fun logSocialPlayersLoaded(profileUcid: String, playerEntry: List<SocialPlayerEntry>)
}
