/*
 * Declares the social operations the UI layer calls. Suspending reads and mutations return
 * NetflixResult, and Flow observers stream the player, friend, invite and blocked lists. A further
 * group of calls gets, loads and applies a Closed value. Each per-player action takes a ucid and
 * yields a SocialOperationResult wrapped in NetflixResult, so a failure arrives as a value and is
 * not thrown.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.records.PlayerRecord
import com.netflix.games.social.ui.models.PlayerUpdate
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import kotlinx.coroutines.flow.Flow

interface SocialDataSource {
    suspend fun connectPlayer(ucid: String): NetflixResult<SocialOperationResult>

    suspend fun saveRecords(records: List<PlayerRecord>)

    suspend fun getPlayers(): NetflixResult<List<SocialPlayer>>

    /**
     * Neither suspending nor wrapped in NetflixResult, and nullable, so callers must handle the
     * case where no current ucid is available.
     */
    fun currentUcid(): String?

    fun observePlayers(): Flow<List<SocialPlayer>>

    suspend fun inviteFriend(ucid: String): NetflixResult<SocialOperationResult>

    suspend fun getFriends(): NetflixResult<List<SocialPlayer>>

    suspend fun updatePlayer(update: PlayerUpdate): NetflixResult<SocialOperationResult>

    suspend fun addFriend(ucid: String): NetflixResult<SocialOperationResult>

    suspend fun getInvites(): NetflixResult<List<SocialPlayer>>

    suspend fun findPlayer(ucid: String): NetflixResult<SocialPlayer>

    fun observeFriends(): Flow<List<SocialPlayer>>

    /**
     * Returns synchronously with no failure wrapper, unlike loadState, which suspends and can
     * report failure through NetflixResult.
     */
    fun getState(): Closed

    suspend fun removeFriend(ucid: String): NetflixResult<SocialOperationResult>

    fun observeInvites(): Flow<List<SocialPlayer>>

    suspend fun blockPlayer(ucid: String): NetflixResult<SocialOperationResult>

    suspend fun loadState(): NetflixResult<Closed>

    suspend fun applyState(state: Closed): NetflixResult<SocialOperationResult>

    suspend fun reportPlayer(ucid: String): NetflixResult<SocialOperationResult>

    suspend fun getBlocked(): NetflixResult<List<SocialPlayer>>

    suspend fun getPlayer(ucid: String): NetflixResult<SocialPlayer>

    fun observeBlocked(): Flow<List<SocialPlayer>>

    companion object
}
