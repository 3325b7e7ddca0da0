/*
 * Declares the repository contract behind the social UI. Flow streams cover counts, players,
 * records and the friend, invite and blocked lists, alongside suspending loads and mutations. Its
 * list and single-player loads wrap nullable SocialPlayer entries. It also adds summary, record,
 * suggestion, online-visibility and detailed-report calls. Each ucid-based action returns
 * NetflixResult of SocialOperationResult.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.records.PlayerRecord
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.PlayerUpdate
import com.netflix.games.social.ui.models.ReportPlayerData
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.social.state.SocialState
import kotlinx.coroutines.flow.Flow

interface SocialRepo
{
    fun observeTotal(): Flow<Int>

    fun currentUcid(): String?

    fun currentProfile(): UserProfile

    fun observePlayers(): Flow<List<SocialPlayer>>

    fun observeCount(): Flow<Int>

    // Synchronous and unwrapped, unlike loadOnlineVisibility, which suspends and reports failure
    // through NetflixResult.
    fun onlineVisibility(): OnlineVisibilitySetting

    fun observeRecords(): Flow<List<PlayerRecord>>

    fun observeFriends(): Flow<List<SocialPlayer>>

    fun observeBlocked(): Flow<List<SocialPlayer>>

    fun observeInvites(): Flow<List<SocialPlayer>>

    // Returns the summary directly and not inside NetflixResult.
    suspend fun loadSummary(): SocialState.Summary

    suspend fun countPlayers(): Int

    suspend fun loadPlayers(): NetflixResult<List<SocialPlayer?>>

    // Both getPlayer and findPlayer allow a null SocialPlayer inside the result, so callers must
    // tell an absent player apart from a failure.
    suspend fun getPlayer(ucid: String): NetflixResult<SocialPlayer?>

    suspend fun findPlayer(ucid: String): NetflixResult<SocialPlayer?>

    // Returns the list directly, without a NetflixResult wrapper.
    suspend fun loadRecords(): List<PlayerRecord>

    suspend fun saveRecords(records: List<PlayerRecord>)

    suspend fun updatePlayer(update: PlayerUpdate): NetflixResult<SocialOperationResult>

    suspend fun loadFriends(): NetflixResult<List<SocialPlayer?>>

    suspend fun loadInvites(): NetflixResult<List<SocialPlayer?>>

    suspend fun loadBlocked(): NetflixResult<List<SocialPlayer?>>

    /** The players recommended as friends (find friends' suggestions). */
    suspend fun loadSuggested(): NetflixResult<List<SocialPlayer?>>

    suspend fun loadOnlineVisibility(): NetflixResult<OnlineVisibilitySetting>

    suspend fun connectPlayer(ucid: String): NetflixResult<SocialOperationResult>

    suspend fun addFriend(ucid: String): NetflixResult<SocialOperationResult>

    suspend fun removeFriend(ucid: String): NetflixResult<SocialOperationResult>

    suspend fun blockPlayer(ucid: String): NetflixResult<SocialOperationResult>

    // Overloaded with the ReportPlayerData version below; a call with a plain String ucid resolves
    // to this one.
    suspend fun reportPlayer(ucid: String): NetflixResult<SocialOperationResult>

    /** Sends the report sheet's report: the reasons ticked and the details typed. */
    suspend fun reportPlayer(report: ReportPlayerData): NetflixResult<SocialOperationResult>

    suspend fun inviteFriend(ucid: String): NetflixResult<SocialOperationResult>

    suspend fun setOnlineVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>
}
