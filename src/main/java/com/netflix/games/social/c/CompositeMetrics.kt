package com.netflix.games.social.c

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.Closed
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.games.social.ui.event.player.PlayerClEvent
import com.netflix.games.social.ui.socials.events.SocialsClEvent
import com.netflix.mediaclient.ui.common.compose.ClEvent

/**
 * The panel's CL events as the CL logger's: a confirmation sheet left is the action selected (its
 * view in the sheet's parent view), a dismissed player card the card's view closed.
 */
class CompositeMetrics : getMetric {
    override fun onClEvent(event: ClEvent) {
        when (event) {
            is PlayerClEvent.ActionSelected -> Logger.logEvent(Selected(event.action, event.view, null, null))
            is SocialsClEvent.BottomSheetDismissed -> Logger.logEvent(Closed(event.view, null, null, null))
        }
    }
}
