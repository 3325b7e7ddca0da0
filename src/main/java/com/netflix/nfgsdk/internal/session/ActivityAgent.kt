package com.netflix.nfgsdk.internal.session

import com.netflix.mediaclient.service.Agent

/** The agent that keeps the game-play session; its id tags the SDK's logged events. */
interface ActivityAgent : Agent {
    fun getGamePlaySessionId(): String?

    fun onLogout()
}
