/*
 * Draws a presence marker for a player's online status: a filled circle for Online, a 2 dp ring
 * for Away and nothing for Offline, with colours from the presence colour tokens.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.models.OnlineStatus
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.theme.ColorToken
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.Ring

@Composable
fun StatusIndicator(status: OnlineStatus, modifier: Modifier = Modifier) {
    when (status) {
        // Offline emits nothing, so the caller's modifier is never applied and no layout node is
        // added.
        OnlineStatus.Offline -> {}
        OnlineStatus.Online -> Circle(color = resolveColor(ColorToken.PresenceOnline), modifier = modifier)
        OnlineStatus.Away -> Ring(
            color = resolveColor(ColorToken.PresenceAway),
            width = 2.dp,
            modifier = modifier,
        )
    }
}
