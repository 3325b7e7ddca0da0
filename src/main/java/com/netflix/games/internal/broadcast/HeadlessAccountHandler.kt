/*
 * Answers broadcast commands for a guest account, login, logout and profile selection without any
 * UI, and replies to each by sending a broadcast of its own. The base handler gets its filters
 * from intentFilters and passes each matching intent to handle, which hands it to handleIntent.
 * handleIntent chooses a branch by the intent's action. For login, headlessLogin registers an
 * AccessHandler with the access API, logs in, then polls the handler until an access event names
 * the current player.
 */
package com.netflix.games.internal.broadcast

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.netflix.games.NetflixGames
import com.netflix.games.internal.headless.HeadlessCommandHandler
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.games.player.access.PlayerTransferInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

internal object HeadlessAccountHandler : HeadlessCommandHandler(
    _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5487),
) {
    /**
     * Registers the handler before calling loginUser so that an access event raised during the
     * login is not missed. Returns the player id the handler recorded, which is null if no event
     * with a current player arrived. The handler is unregistered after a failed login, after a
     * timeout and after a success.
     */
    private suspend fun headlessLogin(agent: UserAgent, email: String, password: String): String? {
        val handler = AccessHandler()
        NetflixGames.getInstance().getAccessApi().registerEventHandler(handler)

        // The headless login ends with a profile selected, as the access it waits for needs one.
        val loginParams: LoginParams = LoginParams.NativeLoginParams(email, password, autoProfileSelect = true)

        val status = agent.loginUser(loginParams)
        if (status.status.isSucceeded()) {
            Log.debug(tag, u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(5488) + status.status)
            Log.debug(tag, u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5489))
            try {
                // Waits until the access event after the login has arrived.
                withTimeout(10000L) {
                    while (!handler.accessGained) {
                        delay(100)
                    }
                    Log.debug(tag, _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5470) + handler.playerId)
                }
            } catch (e: Exception) {
                Log.error(tag, e, u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(5491))
            }
        }

        NetflixGames.getInstance().getAccessApi().unregisterEventHandler(handler)
        return handler.playerId
    }

    private suspend fun handleIntent(context: Context, intent: Intent, netflixPlatform: NetflixPlatform) {
        val responsePlayerId = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(5485)
        val responseSuccess = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(3729)
        val requestId = u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(3735)
        // May be null. It is copied back unchanged into the login, logout and profile replies so
        // that the sender can match them to its request.
        val id = intent.getStringExtra(requestId)

        // Without a UserAgent no branch can run, so this throws before the action is read.
        val agent = netflixPlatform.getServices().getAgent(UserAgent::class.java)
            ?: throw IllegalArgumentException(
                _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(207).toString()
            )

        // An intent with no action returns without a reply. An action that matches no branch also
        // ends without a reply.
        when (intent.action ?: return) {
            _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5492) -> {
                // The reply is sent from the callback rather than from this method. Neither
                // outcome puts the request id into the reply.
                agent.signupCreateGuestAccount(
                    object : UserAgent.NgpSignupStepCallback {
                        override fun onSuccess(flowState: SignupFlowState?) {
                            Log.debug(tag, u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5483))
                            val response = Intent(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5484))
                            response.putExtra(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(3729), true)
                            // The player id is read after the guest account exists, so it names
                            // the new account.
                            val playerId = agent.getCurrentPlayerId()
                            response.putExtra(u6c9u6dbu6c2u6dau6c3.`_۴ۙہ۰ۚۅۓ`(5485), playerId)
                            context.sendBroadcast(response)
                        }

                        override fun onFailure(status: Status, flowState: SignupFlowState?) {
                            Log.debug(tag, "Headless guest creation failed")
                            val response = Intent("com.netflixgames.HEADLESS_CREATE_GUEST_ACCOUNT_COMPLETE")
                            response.putExtra("success", false)
                            context.sendBroadcast(response)
                        }
                    }
                )
            }

            _u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(5496) -> {
                // If either the email or the password extra is missing, the method returns early
                // and no reply broadcast is sent.
                val email = intent.getStringExtra(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(588)) ?: return
                val password = intent.getStringExtra(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(3672)) ?: return
                val playerId = headlessLogin(agent, email, password)
                // Success is judged only by whether an access event supplied a player id, not by
                // the login status itself.
                val success = playerId != null
                Log.debug(tag, "Headless login success: $success" + u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(5497))
                val response = Intent(u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(5498))
                response.putExtra(responseSuccess, success)
                response.putExtra(requestId, id)
                response.putExtra(responsePlayerId, playerId)
                context.sendBroadcast(response)
            }

            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(5493) -> {
                // The status is only logged. The reply carries the request id alone.
                val status = agent.logoutUser()
                Log.debug(tag, _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5494) + status)
                val response = Intent(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(5495))
                response.putExtra(requestId, id)
                context.sendBroadcast(response)
            }

            u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5500) -> {
                val attribute = intent.getStringExtra(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4383))
                val value = intent.getStringExtra(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۴ۙہ۰ۚۅۓ`(5502))
                // The attribute and value extras are passed through even when they are null.
                val status = agent.selectProfile(attribute, value)

                val response = Intent(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5504))
                response.putExtra(responseSuccess, status.status.isSucceeded())
                response.putExtra(requestId, id)
                // This is null when the status carries no profile, such as after a failed
                // selection.
                response.putExtra(responsePlayerId, status.profile?.ucid)
                context.sendBroadcast(response)
            }
        }
    }

    /**
     * Builds one single-action IntentFilter for each of the four actions. Four filters are
     * returned.
     */
    override fun intentFilters(): List<IntentFilter> {
        val lastAction = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(5492)
        val actions =
            arrayOf(
                _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5496),
                u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5493),
                "com.netflixgames.HEADLESS_PROFILE_SWITCH",
                lastAction
            )
        return actions.map { IntentFilter(it) }
    }

    /**
     * All dispatch happens in handleIntent. This override only reorders the arguments.
     */
    override suspend fun handle(context: Context, netflixPlatform: NetflixPlatform, intent: Intent) {
        handleIntent(context, intent, netflixPlatform)
    }

    /**
     * Records the first access event that has a current player, so that headlessLogin can poll for
     * it.
     */
    class AccessHandler : EventHandler {
        /**
         * Only onPlayerAccessChanged sets this. Once it is true it never goes back to false, so
         * the polling loop stops.
         */
        var accessGained = false
            private set
        var playerId: String? = null
            private set

        override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
            // Events with no current player are ignored, so an access loss does not clear a player
            // id that was already recorded.
            if (event.current != null) {
                accessGained = true
                playerId = event.current?.playerId
            }
        }

        /**
         * Transfers and the showing or hiding of the Netflix UI do not affect the login wait, so
         * these callbacks do nothing.
         */
        override fun onPlayerTransfer(info: PlayerTransferInfo) {}
        override fun onNetflixUiShown() {}
        override fun onNetflixUiHidden() {}
    }
}
