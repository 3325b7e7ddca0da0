/*
 * Carries out achievement commands that arrive as broadcasts, once the base receiver has seen the
 * platform initialize successfully. handle builds a database handle, an API client and a fetcher
 * for the current profile on every call, then branches on the intent action. The branches fetch
 * and broadcast the achievement list, clear the database, delete one entry, unlock through the
 * SDK's public API, or show the panel. intentFilters supplies the actions that the base class
 * registers the shared receiver for.
 */
package com.netflix.games.internal.headless

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.games.network.NetworkStatusImpl
import com.netflix.games.progression.achievements.AchievementModule
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager as AchievementDatabase
import com.netflix.games.progression.achievements.network.AchievementApi
import com.netflix.games.progression.achievements.unlock.AchievementFetcher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

object AchievementCommandHandler : HeadlessCommandHandler(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۵_ۇۚ۷۵_`(5519)) {

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // Intent extra key of the achievement, also used as the bundle key of an entry's id
        val achievementIdKey = _u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(30)
        // The platform is initialized (the receiver waited for it), so its user agent is ready.
        val achievementDatabase: AchievementDatabase = AchievementModule.database(context)
        // requireNotNull throws IllegalArgumentException when no UserAgent service exists, and
        // this happens inside the coroutine launched by the receiver.
        val userAgent = requireNotNull(platform.getServices().getAgent(UserAgent::class.java))
        // The fetcher is rebuilt per command and is bound to whichever profile guid is current at
        // that moment.
        val achievementsSource = AchievementFetcher(achievementDatabase, AchievementApi(userAgent), userAgent.getCurrentProfileGuid(), NetworkStatusImpl(context))
        // An action with no matching branch does nothing, though the objects above have already
        // been built.
        when (intent.action) {
            "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS" -> {
                Log.debug(tag, "debug: tying to fetch Achievement list")
                // Fetching first lets the load below read whatever entries the fetch stored for
                // this profile.
                achievementsSource.fetch(null)
                // The !! throws NullPointerException if there is no current profile.
                val achievementInfo = achievementDatabase.loadEntries(userAgent.getCurrentProfileGuid()!!)
                val intent2 = Intent("com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE")
                // When loadEntries returns null, the completion broadcast is still sent but
                // carries no achievementInfos extra, so listeners learn of completion either way.
                if (achievementInfo != null) {
                    // Each entry becomes one Bundle with four string values, and the state is
                    // stored by its enum name rather than its ordinal.
                    val info = achievementInfo.map { info ->
                        Bundle().apply {
                            putString(achievementIdKey, info.name)
                            putString(_u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(57), info.title)
                            putString(u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(5520), info.unlockedDescription)
                            putString(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(5521), info.state.name)
                        }
                    }
                    // The ArrayList copy is needed because putParcelableArrayListExtra accepts
                    // only an ArrayList.
                    intent2.putParcelableArrayListExtra("achievementInfos", ArrayList(info))
                }
                context.sendBroadcast(intent2)
            }
            "com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR" -> {
                Log.debug(tag, "debug: trying to clear DB")
                achievementDatabase.clearAll()
            }
            "com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE" -> {
                Log.debug(tag, "debug: trying to clear Achievements")
                // A missing id extra ends the command silently, and nothing is deleted.
                val achievementKey = intent.getStringExtra(achievementIdKey) ?: return
                achievementDatabase.deleteEntry(userAgent.getCurrentProfileGuid()!!, achievementKey)
            }
            "com.netflixgames.HEADLESS_UNLOCK" -> {
                val achievementKey = intent.getStringExtra(achievementIdKey) ?: return
                Log.debug(tag, "debug: trying to unlock $achievementKey")

                // Unlocking goes through the public SDK instance rather than the local database,
                // and its result is only logged by the callback.
                NetflixGames.getInstance().getAchievementApi().unlockAchievement(achievementKey, ::logUnlockResult)
            }
            "com.netflixgames.HEADLESS_SHOW_PANEL" -> {
                Log.debug(tag, "debug: tying to show Achievement Panel")
                NetflixGames.getInstance().getAchievementApi().showAchievementsPanel()
            }
        }
    }

    private fun logUnlockResult(result: NetflixResult<com.netflix.games.progression.achievements.Achievement>) {
        Log.debug(tag, "debug: unlock result $result")
    }

    /**
     * There are five filters, one per action, and the base class registers the same receiver once
     * for each of them.
     */
    override fun intentFilters(): List<IntentFilter> {
        return listOf(
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(5523),
            u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5524),
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(5526),
            "com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE",
            _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5522)
        ).map { IntentFilter(it) }
    }
}
