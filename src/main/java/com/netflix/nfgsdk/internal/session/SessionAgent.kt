package com.netflix.nfgsdk.internal.session

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3

/**
 * The game-play session agent: the module NetflixPlatformFactory loads reflectively (it takes the
 * UserAgent and starts after it). Its init opens the session whose id tags the SDK's logged
 * events; the user's logout ends it, and the next events carry a new id.
 */
class SessionAgent(
    platformContext: PlatformClientContext,
    dependencies: List<String>,
    logger: ClLogger,
    userAgent: UserAgent,
) : BaseAgent(platformContext, dependencies, logger), ActivityAgent, EventHandler {

    @Volatile
    private var gamePlaySessionId: String? = null

    // The name the factory's dependency lists hold for this module.
    override fun getAgentName(): String = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(10147)

    override fun doInit() {
        gamePlaySessionId = UUID.randomUUID().toString()
        Log.d("nf_session", "game play session $gamePlaySessionId")
        initCompleted(CommonStatus.OK)
    }

    @Volatile
    private var inForeground = false

    /** The id that tags this session's events (PlayerAccessManager's playback intent id). */
    fun getSessionId(): String? = gamePlaySessionId

    /** The app went to the background: the session is paused. */
    fun onBackground() {
        inForeground = false
        Log.d("nf_session", "session $gamePlaySessionId in background")
    }

    /** The app came to the foreground: the session goes on. */
    fun onForeground() {
        inForeground = true
        Log.d("nf_session", "session $gamePlaySessionId in foreground")
    }

    /** Null until init has run. */
    override fun getGamePlaySessionId(): String? = gamePlaySessionId

    override fun onLogout() {
        gamePlaySessionId = UUID.randomUUID().toString()
        Log.d("nf_session", "logout: new game play session $gamePlaySessionId")
    }

    // PlayerAccessManager registers the session for the player access events; it records them in
    // the session's log (nothing in this version keeps session state on them).
    override fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent) {
        Log.d("nf_session", "session $gamePlaySessionId: player access changed")
    }

    override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {
        Log.d("nf_session", "session $gamePlaySessionId: player transferred")
    }

    override fun onNetflixUiShown() {
        Log.d("nf_session", "session $gamePlaySessionId: Netflix UI shown")
    }

    override fun onNetflixUiHidden() {
        Log.d("nf_session", "session $gamePlaySessionId: Netflix UI hidden")
    }
}
