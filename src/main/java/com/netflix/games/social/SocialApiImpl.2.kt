/*
 * Exposes social operations (friends, blocks, presence, modals, event handlers) by delegating each
 * call to a SocialManager. Data requests launch a coroutine on the class's own context, which
 * defaults to Dispatchers.IO. Each result passes through logError and is then delivered to the
 * caller's callback on Dispatchers.Main. Modal requests launch straight onto Main. Handler
 * registration and removal call the manager synchronously on the caller's thread.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.MetricsLogger
import com.netflix.games.player.profiles.Profile
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Api class for accessing social information.
 * This Api allows for retrieval of friends, blocks, as well as presence information for other players.
 */
class SocialApiImpl(
    internal val collector: SocialManager,
    override val metrics: MetricsLogger,
    override val tag: String = "nf_socialApiImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Loggable, SocialApi, CoroutineScope {

    /**
     * The empty companion object gives other code a SocialApiImpl.Companion to attach extension
     * members to.
     */
    companion object;

    override fun getBlocks(callback: Callback<List<Profile>?>) {
        // The call returns at once; the manager fetch runs on coroutineContext, not on the
        // caller's thread.
        launch {
            val result = logError(collector.getBlocks())
            // Switching to Main means callbacks always run on the main thread, wherever the fetch
            // ran.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getFriends(callback: Callback<List<Profile>?>) {
        log("listFriendships(callback=$callback)")
        launch {
            val result = logError(collector.getFriends())
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getPresenceInfo(playerIds: List<String>, callback: Callback<Map<String, PresenceInfoResult>>) {
        log("getPlayersPresence(playerIds=$playerIds, callback=$callback)")
        launch {
            // The playerIds list is passed to the manager unchanged; an empty list is not
            // special-cased here.
            val result = logError(collector.getPresenceInfo(playerIds))
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    /**
     * No coroutine is used, so the handler is registered before this method returns.
     */
    override fun registerEventHandler(handler: SocialEventHandler) {
        collector.registerEventHandler(handler)
    }

    override fun removeFriend(userId: String, callback: Callback<String?>) {
        log("removeFriend(callback=$callback)")
        launch {
            // The explicit type pins the result of logError to NetflixResult<String?> so the
            // branches below compare error codes on it.
            val result: NetflixResult<String?> = logError(collector.removeFriend(userId))
            withContext(Dispatchers.Main) {
                // Map the service's removal errors to the public error codes.
                when {
                    // Branches are checked in order, so -6109 becomes -8004 and -6103 becomes
                    // -8003, each with a fresh message from ErrorCodes; any other error, or
                    // success, is passed through unchanged.
                    result.error?.code == -6109 -> callback.onResult(
                        NetflixResult.withError(-8004, ErrorCodes.getErrorString(-8004))
                    )
                    result.error?.code == -6103 -> callback.onResult(
                        NetflixResult.withError(-8003, ErrorCodes.getErrorString(-8003))
                    )
                    else -> callback.onResult(result)
                }
            }
        }
    }

    override fun showBlockPlayerModal(userId: String) {
        // Passing Dispatchers.Main overrides the IO default, so the manager shows the modal from
        // the main thread after this method has returned.
        launch(Dispatchers.Main) {
            collector.showBlockPlayerModal(userId)
        }
    }

    override fun showReportPlayerModal(userId: String) {
        launch(Dispatchers.Main) {
            collector.showReportPlayerModal(userId)
        }
    }

    override fun showSocialModal(page: String) {
        launch(Dispatchers.Main) {
            collector.showSocialModal(page)
        }
    }

    override fun unregisterEventHandler(handler: SocialEventHandler) {
        collector.unregisterEventHandler(handler)
    }
}
