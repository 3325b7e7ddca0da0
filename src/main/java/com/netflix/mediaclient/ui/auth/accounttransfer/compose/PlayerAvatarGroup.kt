package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.bigAvatar

/**
 * A profile's avatar with its name under it (written from the transfer and merge screens' calls).
 * An inactive one ([isActive] false: a member with no progress here) is dimmed; null means no state.
 */
@Composable
fun PlayerAvatarGroup(avatarUrl: String?, name: String, isActive: Boolean?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.alpha(if (isActive == false) 0.5f else 1f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PlayerAvatar(avatarUrl, name, Modifier.bigAvatar(), PlayerAvatarSize.Big)
        Spacer(Modifier.height(8.dp))
        HawkinsText(
            text = name,
            style = HawkinsTokens.Typography.Subtitle,
            textAlign = TextAlign.Center,
        )
    }
}
