/*
 * Implements the social API for the current player: sending social requests, listing friends and
 * blocked players, looking up presence, and opening the report, block and player panels. Each call
 * follows one sequence: take a start time and a request id, emit a start event, and check that a
 * player or profile is present (error -3). It then checks that the feature is enabled (error -9),
 * runs the work inside a try that maps exceptions through errorResult, and emits an end event with
 * the duration. The calls that return data then refresh the stored entries. The agent supplies
 * identity and UI, socialSettings supplies flags, storage and network, and eventCollector receives
 * every start and end event.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.events.EventReporter
import com.netflix.games.internal.TimeKeeper
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.loaders.BlockedPlayersLoader
import com.netflix.games.social.loaders.FriendsLoader
import com.netflix.games.social.network.PresenceRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.telemetry.SocialTelemetry
import com.netflix.games.social.telemetry.SocialTelemetryImpl
import com.netflix.games.social.ui.controller.SocialRequestSender
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.auth.AuthRepository
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.nfgsdk.internal.cloudsave.util.RequestIdGenerator
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * The private constructor's defaults build telemetry on top of eventReporter and give the scope an
 * IO dispatcher with a SupervisorJob, so one failing child coroutine does not cancel the others.
 */
@Suppress("TooManyFunctions")
class SocialApiImpl private constructor(
  private val context: Context,
  private val agent: UserAgent,
  private val socialSettings: SocialSettings,
  private val eventReporter: EventReporter,
  override val logger: Logger,
  override val tag: String = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(6554),
  private val eventCollector: SocialTelemetry = SocialTelemetryImpl(eventReporter),
  private val authRepository: AuthRepository = SdkAuthRepository(),
  override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob() + CoroutineName(
    _u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6555),
  ),
) : Loggable,
  SocialApi,
  CoroutineScope {

  // Reloads the stored social entries of the current player and publishes them.
  private suspend fun refreshEntries() {
    // If either the profile GUID or the player id is missing, this returns without reading the
    // database or touching the cache.
    withContext(Dispatchers.IO) {
      val profileGuid = agent.currentProfileGuid ?: return@withContext
      val playerId = agent.currentPlayerId ?: return@withContext
      // Entries are read by player id, while the telemetry event below is keyed by profile GUID.
      val entries = socialSettings.dbService().getAllEntries(playerId)
      eventCollector.onEntriesRefreshed(profileGuid, entries)
      SocialEntryCache.update(entries, playerId, u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(6541))
    }
  }

  /**
   * Only IllegalStateException gets code -2, and every other exception gets -1. The exception
   * message is passed through even when it is null. For example, IllegalStateException("closed")
   * becomes an error with code -2 and message "closed".
   */
  private fun <T> errorResult(ex: Exception): NetflixResult<T> {
    val message = ex.message
    log(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(6055) + message)
    return if (ex is IllegalStateException) {
      NetflixResult.withError(-2, ex.message)
    } else {
      NetflixResult.withError(-1, ex.message)
    }
  }

  /**
   * Succeeds only when the error is null and the data is non-null. Each SocialPlayerModel is
   * turned into a Profile of its playerId and displayName before the mapper runs. When both error
   * and data are null, the result falls back to code -1 with a null message.
   */
  private fun <T> getMetric(
    result: NetflixResult<List<SocialPlayerModel>>,
    getPlayerId: (List<Profile>) -> T,
  ): NetflixResult<T> {
    val data = result.data
    return if (result.error == null && data != null) {
      NetflixResult.withData(getPlayerId(data.map { Profile(it.playerId, it.displayName) }))
    } else {
      NetflixResult.withError(result.error?.code ?: -1, result.error?.message)
    }
  }

  /**
   * Returns nothing, so the caller sees the outcome only through telemetry. A missing profile ends
   * with Error(-3), and a disabled report feature ends with Error(-9). Both failures record a
   * duration of 0.
   */
  override suspend fun reportPlayer(playerId: String) {
    val startTime = TimeKeeper.clock.now()
    val id = RequestIdGenerator.generate()
    eventCollector.onReportPlayerStart(playerId, id)
    if (agent.currentProfile != null) {
      if (socialSettings.isReportPlayerEnabled()) {
        agent.uiHost().socialPanels().showReportPlayerPanel(playerId)
        // The duration runs from the start time through the return of the panel call.
        val duration = TimeKeeper.clock.now() - startTime
        eventCollector.onReportPlayerEnd(duration, id, null)
      } else {
        eventCollector.onReportPlayerEnd(0L, id, null, Error(-9))
      }
    } else {
      eventCollector.onReportPlayerEnd(0L, id, null, Error(-3))
    }
  }

  override suspend fun sendSocialRequest(playerId: String): NetflixResult<String> {
    val startTime = TimeKeeper.clock.now()
    val id = RequestIdGenerator.generate()
    eventCollector.onSocialRequestStart(playerId, id)
    // Unlike the list and presence calls, this guard checks the profile GUID rather than the
    // player id.
    if (agent.currentProfileGuid == null) {
      val result: NetflixResult<String> = NetflixResult.withError(
        -3,
        u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6559),
      )
      eventCollector.onSocialRequestEnd(playerId, result, 0L, id, null)
      return result
    }
    if (!socialSettings.isSocialEnabled()) {
      val result: NetflixResult<String> = NetflixResult.withError(
        -9,
        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(6563),
      )
      eventCollector.onSocialRequestEnd(playerId, result, 0L, id, null)
      return result
    }
    // The cast runs inside the try, so a ClassCastException is also turned into code -1 by
    // errorResult.
    val operation: NetflixResult<SocialOperationResult> = try {
      (socialSettings as SocialRequestSender).submitSocialRequest(playerId)
    } catch (ex: Exception) {
      errorResult(ex)
    }
    val duration = TimeKeeper.clock.now() - startTime
    // Only the operation's id is kept as data. The operation's error is copied unchanged, and a
    // failed call has null data.
    val result = NetflixResult(operation.data?.id, operation.error)
    eventCollector.onSocialRequestEnd(playerId, result, duration, id, null)
    // Runs after the end event and on both success and failure. The early-return guard paths never
    // reach it.
    refreshEntries()
    return result
  }

  /**
   * Gated by the block-player flag rather than the general social flag.
   */
  override suspend fun getBlockedPlayers(): NetflixResult<List<Profile>> {
    val startTime = TimeKeeper.clock.now()
    val id = RequestIdGenerator.generate()
    eventCollector.onBlockedPlayersStart(id)
    if (agent.currentPlayerId == null) {
      val result: NetflixResult<List<Profile>> = NetflixResult.withError(
        -3,
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۵_ۇۚ۷۵_`(6559),
      )
      eventCollector.onBlockedPlayersEnd(result, 0L, id)
      return result
    }
    if (!socialSettings.isBlockPlayerEnabled()) {
      val result: NetflixResult<List<Profile>> = NetflixResult.withError(
        -9,
        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۥۖ۴`(6563),
      )
      eventCollector.onBlockedPlayersEnd(result, 0L, id)
      return result
    }
    val result: NetflixResult<List<Profile>> = try {
      // The loader gets its own freshly generated request id, separate from the id used for the
      // start and end events. The dbService cast is inside the try, so a mismatch becomes an error
      // result instead of escaping.
      val metrics = BlockedPlayersLoader(
        context,
        agent,
        (socialSettings.dbService() as SocialDatabaseManager),
        socialSettings.socialNetworkClient(),
        RequestIdGenerator.generate(),
        eventReporter,
      ).loadBlockedPlayers()
      // The identity mapper keeps the Profile list as the result data.
      getMetric(metrics) { it }
    } catch (ex: Exception) {
      errorResult(ex)
    }
    val duration = TimeKeeper.clock.now() - startTime
    eventCollector.onBlockedPlayersEnd(result, duration, id)
    refreshEntries()
    return result
  }

  /**
   * Handler registration is delegated straight to socialSettings, with no player or feature-flag
   * check.
   */
  override fun addSocialEventHandler(handler: SocialEventHandler) {
    socialSettings.addEventHandler(handler)
  }

  /**
   * The PresenceRequest result is returned exactly as produced. An exception thrown by execute is
   * mapped by errorResult to code -2 or -1.
   */
  override suspend fun getPresence(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> {
    val startTime = TimeKeeper.clock.now()
    val id = RequestIdGenerator.generate()
    eventCollector.onPresenceStart(playerIds, id)
    if (agent.currentPlayerId == null) {
      val result: NetflixResult<Map<String, PresenceInfoResult>> = NetflixResult.withError(
        -3,
        u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6559),
      )
      eventCollector.onPresenceEnd(result, 0L, id)
      return result
    }
    if (!socialSettings.isSocialEnabled()) {
      val result: NetflixResult<Map<String, PresenceInfoResult>> = NetflixResult.withError(
        -9,
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6563),
      )
      eventCollector.onPresenceEnd(result, 0L, id)
      return result
    }
    val result: NetflixResult<Map<String, PresenceInfoResult>> = try {
      // The request uses the agent's social client, not socialSettings.socialNetworkClient() as
      // the loaders do.
      PresenceRequest(agent.socialClient(), playerIds).execute()
    } catch (ex: Exception) {
      errorResult(ex)
    }
    val duration = TimeKeeper.clock.now() - startTime
    eventCollector.onPresenceEnd(result, duration, id)
    refreshEntries()
    return result
  }

  /**
   * Removal is delegated to socialSettings, as registration is.
   */
  override fun removeSocialEventHandler(handler: SocialEventHandler) {
    socialSettings.removeEventHandler(handler)
  }

  /**
   * Mirrors reportPlayer, but is gated by isBlockPlayerEnabled and opens the block panel. It
   * requires a full current profile rather than just a player id.
   */
  override suspend fun blockPlayer(playerId: String) {
    val startTime = TimeKeeper.clock.now()
    val id = RequestIdGenerator.generate()
    eventCollector.onBlockPlayerStart(playerId, id)
    if (agent.currentProfile != null) {
      if (socialSettings.isBlockPlayerEnabled()) {
        agent.uiHost().socialPanels().showBlockPlayerPanel(playerId)
        val duration = TimeKeeper.clock.now() - startTime
        eventCollector.onBlockPlayerEnd(duration, id, null)
      } else {
        eventCollector.onBlockPlayerEnd(0L, id, null, Error(-9))
      }
    } else {
      eventCollector.onBlockPlayerEnd(0L, id, null, Error(-3))
    }
  }

  /**
   * Built like getBlockedPlayers, but gated by isSocialEnabled. The data comes from FriendsLoader,
   * which receives the same kind of dependencies and its own request id.
   */
  override suspend fun getFriends(): NetflixResult<List<Profile>> {
    val startTime = TimeKeeper.clock.now()
    val id = RequestIdGenerator.generate()
    eventCollector.onFriendsStart(id)
    if (agent.currentPlayerId == null) {
      val result: NetflixResult<List<Profile>> = NetflixResult.withError(
        -3,
        u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6559),
      )
      eventCollector.onFriendsEnd(result, 0L, id)
      return result
    }
    if (!socialSettings.isSocialEnabled()) {
      val result: NetflixResult<List<Profile>> = NetflixResult.withError(
        -9,
        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`__ۊ۟ۑ۷ۢۘ`(6563),
      )
      eventCollector.onFriendsEnd(result, 0L, id)
      return result
    }
    val result: NetflixResult<List<Profile>> = try {
      val metrics = FriendsLoader(
        context,
        agent,
        (socialSettings.dbService() as SocialDatabaseManager),
        socialSettings.socialNetworkClient(),
        RequestIdGenerator.generate(),
        eventReporter,
      ).loadFriends()
      // The profiles go through unchanged. An error from the loader's result keeps its own code,
      // or falls back to -1 when there is neither data nor error.
      getMetric(metrics) { it }
    } catch (ex: Exception) {
      errorResult(ex)
    }
    val duration = TimeKeeper.clock.now() - startTime
    eventCollector.onFriendsEnd(result, duration, id)
    refreshEntries()
    return result
  }

  /**
   * Gated by the general social flag. As with the other panel calls, the -3 and -9 failures are
   * reported only through telemetry with a duration of 0.
   */
  override suspend fun showPlayerPanel(playerId: String) {
    val startTime = TimeKeeper.clock.now()
    val id = RequestIdGenerator.generate()
    eventCollector.onPlayerPanelStart(playerId, id)
    if (agent.currentProfile != null) {
      if (socialSettings.isSocialEnabled()) {
        agent.uiHost().socialPanels().showSocialPlayerPanel(playerId)
        val duration = TimeKeeper.clock.now() - startTime
        eventCollector.onPlayerPanelEnd(duration, id, null)
      } else {
        eventCollector.onPlayerPanelEnd(0L, id, null, Error(-9))
      }
    } else {
      eventCollector.onPlayerPanelEnd(0L, id, null, Error(-3))
    }
  }

  companion object
}
