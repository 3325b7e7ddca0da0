/*
 * Lays out the blocked list's subtitle as centered, tagged text of up to three lines, then emits a
 * 12dp spacer after it in the same caller scope. The caller's BoxWithConstraintsScope is needed so
 * the text can be aligned to the center of that box.
 */
package com.netflix.games.social.ui.blocked

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.ModifierTags
import com.netflix.nfgsdk.R
import unnamed.StringTableAdapterF

/**
 * Subtitle of the blocked list, followed by a spacer.
 */
internal object BlockedListSubtitle {
    @Composable
    internal fun content(scope: BoxWithConstraintsScope) {
        val modifier = ModifierTags.tagged(
            with(scope) {
                // The 10dp vertical padding is applied first, so it sits outside the centered
                // area. Align is only reachable through the box scope, hence the with block.
                Modifier.padding(vertical = 10.dp)
                    .align(Alignment.Center)
            }
                .wrapContentHeight()
                .fillMaxWidth(),
            StringTableAdapterF.getString(7287)
        )
        HawkinsText(
            text = stringResource(R.string.social_blocked_list_subtitle),
            modifier = modifier,
            typography = Token.Typography.Subtitle,
            color = Token.Color.Subtitle,
            textAlign = TextAlign.Center,
            maxLines = 3
        )
        // The spacer is emitted into the caller's layout rather than attached to the text, so
        // where it ends up depends on that container.
        Spacer(modifier = Modifier.size(12.dp))
    }
}
