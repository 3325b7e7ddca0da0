/*
 * Draws a one-row title bar whose only action is going back. The button reports NavigationBack to
 * the handler, and the caller decides what back means.
 */
package com.netflix.games.social.ui.components.header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/** A social screen's top bar (written from its callers): a back button, which sends NavigationBack, and the title. */
@Composable
fun ScreenHeader(title: String, handler: UiEventHandler, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // A right-pointing chevron turned 180 degrees serves as the back arrow. The content
        // description gives screen readers the back label that the icon alone lacks.
        HawkinsIconButton(
            type = HawkinsButtonType.Tertiary,
            onClick = { handler.onUiEvent(BaseUiEvent.NavigationBack) },
            icon = HawkinsIcon.ChevronRightAutomirrored,
            contentDescription = stringResource(R.string.back_arrow_content_description),
            modifier = Modifier.rotate(180f),
        )
        // The start padding spaces the title away from the back button. The title takes no weight,
        // so it is only as wide as its text.
        HawkinsText(text = title, modifier = Modifier.padding(start = 8.dp), style = TypographyToken.Title)
    }
}
