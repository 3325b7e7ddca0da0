/*
 * Draws a centered, tagged text message for the blocked list's empty state, reading its wording
 * from a string resource.
 */
package com.netflix.games.social.ui.blocked

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import unnamed.StringTable9

internal object BlockedListEmptyMessage {
    /**
     * The generic empty state of the page
     */
    @Composable
    internal fun content(scope: BoxScope, modifier: Modifier) {
        // The align call sits inside with(scope) because it is only available on the Box's scope.
        // Padding comes before fillMaxWidth, so the text fills the parent width less 12dp on each
        // side. The tag string comes from StringTable9 by index.
        val messageModifier = ModifierTags.tagged(
            with(scope) { modifier.align(Alignment.Center) }
                .padding(12.dp)
                .fillMaxWidth(),
            StringTable9.getString(7286)
        )
        // Text is centered and clipped to at most two lines.
        HawkinsText(
            text = stringResource(R.string.social_blocked_list_empty_message),
            modifier = messageModifier,
            color = Token.Color.EmptyMessage,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}
