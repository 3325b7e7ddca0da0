package com.netflix.nfgsdk.internal.session

import com.netflix.games.cl.ClLogger
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.PlatformServices
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.gameplay.GameplayLifecycleTracker
import com.netflix.nfgsdk.internal.gameplay.PftSession
import com.netflix.nfgsdk.internal.i.CompositeMetrics
import com.netflix.nfgsdk.internal.i.toString as GameSessionLogger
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
        // The game session logger: game-play start/stop/heartbeat events while signed in and in front.
        gameSession = GameSessionLogger(agentRegistry as PlatformServices, GameplayLifecycleTracker(context), CompositeMetrics { PftSession.start(context) })
        initCompleted(CommonStatus.OK)
    }

    @Volatile
    private var inForeground = false

    private var gameSession: GameSessionLogger? = null

    /** The id that tags this session's events (PlayerAccessManager's playback intent id). */
    fun getSessionId(): String? = gamePlaySessionId

    /** The app went to the background: the session is paused. */
    fun onBackground() {
        inForeground = false
        gameSession?.putMetric()
        Log.d("nf_session", "session $gamePlaySessionId in background")
    }

    /** The app came to the foreground: the session goes on. */
    fun onForeground() {
        inForeground = true
        gameSession?.diff()
        Log.d("nf_session", "session $gamePlaySessionId in foreground")
    }

    /** Null until init has run. */
    override fun getGamePlaySessionId(): String? = gamePlaySessionId

    override fun onLogout() {
        gamePlaySessionId = UUID.randomUUID().toString()
        Log.d("nf_session", "logout: new game play session $gamePlaySessionId")
    }

    // PlayerAccessManager hands the session its events: a change of player starts a new session.
    override fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent) {
        if (playerAccessEvent.current?.playerId != playerAccessEvent.previous?.playerId) onLogout()
        gameSession?.putMetric(playerAccessEvent)
    }

    override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {
        Log.d("nf_session", "player transfer in session $gamePlaySessionId")
    }

    override fun onNetflixUiShown() {
        Log.d("nf_session", "SDK UI shown in session $gamePlaySessionId")
    }

    override fun onNetflixUiHidden() {
        Log.d("nf_session", "SDK UI hidden in session $gamePlaySessionId")
    }
}
