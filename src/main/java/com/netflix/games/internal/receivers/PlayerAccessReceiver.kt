/*
 * Handles two headless commands for player access: a check that prepares the access client and a
 * reset that releases it. intentFilters registers one filter per action. handle dispatches on the
 * intent's action string, runs the client call, then sends that command's own completion
 * broadcast, so a listener is told only after the work is done.
 */
package com.netflix.games.internal.receivers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.internal.headless.HeadlessCommandHandler as ActionHandler
import com.netflix.games.player.access.AccessClientImpl as AccessApiImpl
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed.u6d0u6e6u6f1u6e0u6c1

internal object PlayerAccessReceiver : ActionHandler(u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(5535)) {
    override fun intentFilters(): List<IntentFilter> {
        // Each action string gets its own IntentFilter, and handle tells them apart by action
        // alone.
        return listOf(
            ACTION_PLAYER_ACCESS_CHECK,
            _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5536),
        ).map { IntentFilter(it) }
    }

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        // An intent with no action returns at once, and an action matching neither branch does
        // nothing and sends no broadcast.
        when (intent.action ?: return) {
            ACTION_PLAYER_ACCESS_CHECK -> {
                (NetflixGames.getInstance().getAccessApi() as AccessApiImpl).prepare()
                Log.d(
                    tag,
                    "Sending broadcast CHECK_PLAYER_ACCESS_COMPLETE"
                )
                context.sendBroadcast(Intent(ACTION_CHECK_PLAYER_ACCESS_COMPLETE))
            }
            "com.netflix.games.RESET_LAST_PLAYER_ACCESS" -> {
                (NetflixGames.getInstance().getAccessApi() as AccessApiImpl).release()
                Log.d(
                    tag,
                    "Sending broadcast RESET_LAST_PLAYER_ACCESS_COMPLETE"
                )
                context.sendBroadcast(Intent(ACTION_RESET_LAST_PLAYER_ACCESS_COMPLETE))
            }
        }
    }

    /**
     * Serves both as a registered filter and as a dispatch key in handle, so one constant keeps
     * the two matched.
     */
    const val ACTION_PLAYER_ACCESS_CHECK = "com.netflix.games.CHECK_PLAYER_ACCESS"

    /**
     * Sent only after prepare has returned.
     */
    const val ACTION_CHECK_PLAYER_ACCESS_COMPLETE = "com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE"

    /**
     * Sent only after release has returned.
     */
    const val ACTION_RESET_LAST_PLAYER_ACCESS_COMPLETE =
        "com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE"
}
