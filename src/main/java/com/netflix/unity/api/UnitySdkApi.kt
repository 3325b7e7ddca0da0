package com.netflix.unity.api

import android.app.Activity

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.performance.crashreporting.ConfigChangeListener
import com.netflix.games.performance.crashreporting.CrashReporterConfig
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult

/**
 * Defines the methods that build on top of the regular Netflix Games SDK and are
 * directly invoked by the Unity SDK.
 */
interface UnitySdkApi {
  /** Logs in a test user. */
  fun doTestLogin(email: String, password: String, callback: Callback<Boolean>)

  /** Returns the HTTP communication log. */
  fun getHttpLog(): String

  /** Returns any test parameters specific to the current test. */
  fun getTestParams(): String

  /**
   * Deliberately makes the native SDK crash.
   */
  fun forceNativeSdkCrash()

  fun getCrashReporterConfig(): CrashReporterConfig

  fun registerCrashReporterConfigChangeListener(listener: ConfigChangeListener)

  /**
   * The callback is set once, as NfUnitySdk and the bridge take it (non-null).
   */
  fun registerNetflixCallback(netflixPluginCallback: NetflixPluginCallback)

  /** Gets the current player's own profile. */
  fun getCurrentProfile(): NetflixResult<CurrentProfile>

  /** Gets the Netflix member profiles for the specified profile Ids. */
  fun getProfiles(profileIds: Array<out String>, callback: Callback<Map<String, ProfileResult>>)

  /** Gets the profiles of the players the current profile has blocked. */
  fun getBlocks(callback: Callback<List<Profile>?>)

  /** Gets the Netflix member profiles that are friends of the current member. */
  fun getFriends(callback: Callback<List<Profile>?>)

  /** Removes a friendly relationship between two players. */
  fun removeFriend(playerId: String, callback: Callback<String?>)

  /** Retrieves presence information for the specified profile Ids. */
  fun getPresenceInfo(
    profileIds: Array<out String>,
    callback: Callback<Map<String, PresenceInfoResult>>
  )

  /** Show the modal for blocking the specified player for the current player. */
  fun showBlockPlayerModal(playerId: String)

  /** Show the modal for reporting player. */
  fun showReportPlayerModal(playerId: String)

  /** Show the modal for social actions for the specified player for the current player. */
  fun showSocialModal(playerId: String)

  /** Shows a modal where the player can subscribe to Netflix */
  fun presentUpgradeMembership()

  /** Set Netflix language preference */
  fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String?>)

  /** Resets Netflix language preference */
  fun resetPreferredLanguage(callback: Callback<String?>)

  /** Checks whether player attribution should be enabled. */
  fun shouldEnablePlayerAttribution(callback: Callback<Boolean?>)

  /** Checks whether player attribution should be enabled. */
  fun shouldEnablePlayerAttribution(): Boolean

  /** Gets the player's access information. */
  fun requestPlayerAccess(callback: Callback<PlayerAccessInfo?>)

  /**
   * This overload also takes a raw Int location. The overload below takes only the activity.
   */
  fun showNetflixAccessButton(activity: Activity, location: Int)

  fun showNetflixAccessButton(activity: Activity)

  fun showNetflixAccessUIIfNecessary()

  fun hideNetflixAccessButton(activity: Activity)

  fun showAchievementsPanel()

  fun registerMessagingToken(messagingToken: String)

  /**
   * The event arrives as a raw Int code, and its payload as a JSON string.
   */
  fun notifyMessagingEvent(event: Int, jsonData: String)

  fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean)

  fun logToEventSink(name: String, data: String?)

  /**
   * leaderboardOption is a raw Int here, as in every leaderboard call below.
   */
  fun getLeaderboardInfo(
    leaderboardName: String,
    leaderboardOption: Int,
    callback: Callback<LeaderboardInfo>
  )

  fun getTopEntries(
    leaderboardName: String,
    maxEntries: Int,
    leaderboardOption: Int,
    callback: Callback<LeaderboardPage?>
  )

  fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat?>)

  fun getCurrentPlayerEntry(
    leaderboardName: String,
    leaderboardOption: Int,
    callback: Callback<LeaderboardEntry?>
  )

  /**
   * Paging is driven by an opaque String cursor and a raw Int direction, both supplied by the
   * caller.
   */
  fun getMoreEntries(
    leaderboardName: String,
    cursor: String,
    maxEntries: Int,
    direction: Int,
    leaderboardOption: Int,
    callback: Callback<LeaderboardPage>
  )

  fun getEntriesAroundCurrentPlayer(
    leaderboardName: String,
    maxEntries: Int,
    leaderboardOption: Int,
    callback: Callback<LeaderboardPage>
  )

  fun getPlayerTransferInfo(callback: Callback<PlayerTransferInfo?>)

  fun getPlayerAuthorizationCode(callback: Callback<String?>)

  /**
   * The callback receives the resulting Achievement.
   */
  fun unlockAchievement(achievementName: String, callback: Callback<Achievement>)

  /**
   * This variant reports a SubmitStatRecordResult to its callback. submitStat below takes
   * no callback at all.
   */
  fun submitStatNow(statName: String, statValue: Int, callback: Callback<SubmitStatRecordResult>)

  fun submitStat(statName: String, statValue: Int)

  /**
   * The blob and achievement calls below take their callback as the bridge does (non-null).
   */
  fun getAchievements(callback: Callback<List<Achievement>>)

  fun writeBlob(name: String, data: String?, callback: Callback<WritePlayerBlobResult>)

  fun readBlob(name: String, callback: Callback<ReadPlayerBlobResult>)

  /**
   * Typed like writeBlob and readBlob, as the bridge implements it.
   */
  fun deleteBlob(name: String, callback: Callback<DeletePlayerBlobResult>)

  fun getBlobs(callback: Callback<List<String>>)

  /**
   * resolution is a raw Int. The callback carries Unit, so it reports only completion or failure.
   */
  fun resolveConflict(
    name: String,
    resolution: Int,
    callback: Callback<Unit>
  )

  /**
   * Sends a CL event for processing.
   */
  fun sendCLEvent(clTypeName: String, eventDataJson: String)
}
