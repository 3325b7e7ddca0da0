/*
 * Runs headless login, logout, profile-switch and guest-account commands that arrive as broadcast
 * intents, and answers each one with a matching *_COMPLETE broadcast. diff() lists the four
 * actions to register for, and CompositeMetrics hands a received intent to handleCommand, which
 * looks up the UserAgent and branches on the action. Login registers a PlayerAccessListener with
 * the access API before logging in, then polls it until player access is gained or ten seconds
 * pass, so that the reply can carry the player id.
 */
package com.netflix.games.internal.a

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.netflix.games.NetflixGames
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerAccessEventType
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.getSnapshot
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

/**
 * Handles headless login/profile commands received as broadcasts.
 */
internal object LoginCommandHandler : diff("nf_LoginCommands") {
    /**
     * Helper used during login in order to wait for player access to be gained.
     */
    class PlayerAccessListener : EventHandler {
        /**
         * Written only from onPlayerAccessChanged and polled every 100 ms. It never goes back to
         * false, so each login uses a fresh listener.
         */
        var accessGained = false
            private set
        var playerId: String? = null
            private set

        override fun onNetflixUiShown() {
        }

        override fun onNetflixUiHidden() {
        }

        override fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {
        }

        /**
         * Only ACCESS_GAINED counts; other event types leave both fields as they were. If the
         * event has no current player, accessGained becomes true while playerId stays null, and
         * the login is then reported as failed.
         */
        override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
            if (event.eventType() == PlayerAccessEventType.ACCESS_GAINED) {
                accessGained = true
                playerId = event.getCurrent()?.playerId
            }
        }
    }

    /**
     * Intent Filter for supported commands
     */
    override fun diff(): List<IntentFilter> {
        // One filter per action. Each action has a branch in handleCommand and a reply action
        // formed by appending _COMPLETE.
        return listOf(
            "com.netflixgames.HEADLESS_LOGIN",
            "com.netflixgames.HEADLESS_LOGOUT",
            "com.netflixgames.HEADLESS_PROFILE_SWITCH",
            "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT",
        ).map { action -> IntentFilter(action) }
    }

    /**
     * Intent-based command handler. Called when we receive an intent on the registered action. All parameters for the
     * operation will be encoded into the intent.
     */
    override suspend fun CompositeMetrics(context: Context, netflixPlayer: NetflixPlatform, intent: Intent) {
        handleCommand(context, intent, netflixPlayer)
    }

    /**
     * Runs the headless command described by the intent and broadcasts its result.
     */
    private suspend fun handleCommand(context: Context, intent: Intent, netflixPlayer: NetflixPlatform) {
        // Read before branching so the login, logout and profile-switch replies can echo it back.
        // It is null when the sender put none.
        val requestId = intent.getStringExtra("requestId")
        // requireNotNull throws IllegalArgumentException when the platform has no UserAgent,
        // before any branch runs and without sending a reply.
        val userAgent = requireNotNull(netflixPlayer.set().diff(UserAgent::class.java))

        // An action outside the four listed matches no branch, so nothing is done and no broadcast
        // goes out.
        when (intent.getAction()) {
            "com.netflixgames.HEADLESS_LOGIN" -> {
                // Get the username/password
                val username: String = intent.getStringExtra("email")!!
                // Both extras are required: the `!!` throws if email or password is absent, and no
                // reply is sent.
                val password: String = intent.getStringExtra("password")!!

                val playerId = loginAndAwaitPlayerAccess(userAgent, username, password)
                // Success comes only from the player id. A login that went through but gained no
                // access within ten seconds still replies success=false with a null ucid.
                val success = playerId != null
                Log.putMetric(getMetric(), "Headless login success: $success, sending broadcast")
                // This reply shadows the incoming intent for the rest of the branch.
                val intent = Intent("com.netflixgames.HEADLESS_LOGIN_COMPLETE")

                intent.putExtra("success", success)
                intent.putExtra("requestId", requestId)
                intent.putExtra("ucid", playerId)
                context.sendBroadcast(intent)
            }

            "com.netflixgames.HEADLESS_LOGOUT" -> {
                // The logout status is only logged; the reply carries the requestId but no success
                // flag.
                val status = userAgent.logoutUser()
                Log.putMetric(getMetric(), "Headless logout ended with $status")
                val intent = Intent("com.netflixgames.HEADLESS_LOGOUT_COMPLETE")
                intent.putExtra("requestId", requestId)
                context.sendBroadcast(intent)
            }

            "com.netflixgames.HEADLESS_PROFILE_SWITCH" -> {
                // Get the profile guid/pin
                val profileGuid = intent.getStringExtra("profileGuid")
                val profilePin = intent.getStringExtra("profilePin")
                val metrics = userAgent.selectProfile(profileGuid, profilePin)
                val intent = Intent("com.netflixgames.HEADLESS_PROFILE_SWITCH_COMPLETE")
                // success is true only when the selection's status code equals StatusCode.OK; the
                // ucid is read separately and can be null.
                intent.putExtra("success", metrics.set().CompositeMetrics() == StatusCode.OK)
                intent.putExtra("requestId", requestId)
                intent.putExtra("ucid", metrics.CompositeMetrics()?.ucid)
                context.sendBroadcast(intent)
            }

            "com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT" -> {
                userAgent.signupCreateGuestAccount(object : UserAgent.NgpSignupStepCallback {
                    override fun CompositeMetrics(flow: SignupFlowState?) {
                        Log.putMetric(getMetric(), "Headless guest creation complete")
                        val intent = Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE")
                        intent.putExtra("success", true)
                        // The ucid is whatever currentPlayerId holds when the callback runs, which
                        // can be after handleCommand has returned.
                        intent.putExtra("ucid", userAgent.currentPlayerId)
                        context.sendBroadcast(intent)
                    }

                    // The status and flow are not passed on; this reply holds only success=false.
                    override fun diff(status: Status, flow: SignupFlowState?) {
                        Log.putMetric(getMetric(), "Headless guest creation failed")
                        val intent = Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE")
                        intent.putExtra("success", false)
                        context.sendBroadcast(intent)
                    }
                })
            }
        }
    }

    /**
     * Helper method that logs in the current user with the given username/password combination and suspends until
     * it has either failed, or gained player access. If it gains player access the player-id will be returned.
     * Otherwise null will be returned on failure.
     */
    private suspend fun loginAndAwaitPlayerAccess(userAgent: UserAgent, username: String, password: String): String? {
        // A new listener for each call, registered before loginUser so that an ACCESS_GAINED event
        // fired during login is not missed.
        var playerAccessListener = PlayerAccessListener()
        NetflixGames.getInstance().getAccessApi().registerEventHandler(playerAccessListener)

        // Login to NetflixPlayer
        val loginParams = LoginParams.diff(
            username,
            password,
            null,
            null,
            false,
            0,
            null,
            null,
            getSnapshot.SIZE_64,
            true,
            true,
            0,
            0L,
        )
        val loginResult = userAgent.loginUser(loginParams)
        // The method waits only when loginResult.putMetric().diff() is true; otherwise it
        // unregisters at once and returns null.
        if (loginResult.putMetric().diff()) {
            Log.putMetric(getMetric(), "Headless login user complete with ${loginResult.putMetric()}")
            Log.putMetric(getMetric(), "Waiting for player access gained...")

            // Wait for player access gained
            try {
                // Polls every 100 ms for at most 10,000 ms, so about 100 checks. withTimeout ends
                // the loop by throwing TimeoutCancellationException, which the catch below logs.
                withTimeout(10_000L) {
                    while (!playerAccessListener.accessGained) {
                        delay(100)
                    }
                    Log.putMetric(getMetric(), "Player access gained with playerId ${playerAccessListener.playerId}")
                }
            } catch (e: Exception) {
                // TimeoutCancellationException
                Log.set(getMetric(), e, "Timed out after 10000 milliseconds waiting for player access gained")
            }
        }
        // Runs whether access was gained or the wait timed out, so the listener does not outlive
        // this call.
        NetflixGames.getInstance().getAccessApi().unregisterEventHandler(playerAccessListener)
        // Null unless an ACCESS_GAINED event carried a player. For example, access gained after
        // 3.2 s returns that id, while a ten-second timeout returns null.
        return playerAccessListener.playerId
    }
}
