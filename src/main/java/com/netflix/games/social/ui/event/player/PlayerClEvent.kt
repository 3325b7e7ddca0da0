package com.netflix.games.social.ui.event.player

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

/** What the confirmation sheets log (written from their callers, the block and report sheets). */
sealed interface PlayerClEvent : ClEvent {
    /** The sheet of [action] (block or report) was left in [view] for [player]. */
    data class ActionSelected(val player: SocialPlayer, val view: AppView, val action: AppView) : PlayerClEvent
}
