package com.netflix.games.social.ui.components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.components.topbar.TitleBarBackIcon
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/** The height of a list screen's header row. */
val LIST_HEADER_HEIGHT = 56.dp

/**
 * A social list screen's header (written from its caller, BaseSocialListScreen): the back button
 * (NavigationBack), the title and, with [showActions], the button back to the game (BackToGame).
 */
@Composable
fun ListHeader(title: String, onUiEvent: UiEventHandler, modifier: Modifier = Modifier, showActions: Boolean = true) {
    Row(modifier.fillMaxWidth().height(LIST_HEADER_HEIGHT).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onUiEvent.onUiEvent(BaseUiEvent.NavigationBack) }) { TitleBarBackIcon() }
        HawkinsText(title, Modifier.weight(1f).padding(start = 8.dp), style = TypographyToken.Title, maxLines = 1)
        if (showActions) {
            HawkinsIconButton(
                type = HawkinsButtonType.Tertiary,
                onClick = { onUiEvent.onUiEvent(BaseUiEvent.BackToGame) },
                icon = HawkinsIcon.Close,
                contentDescription = stringResource(R.string.accessibility_close_button),
            )
        }
    }
}

/**
 * The header over a list screen's content (written from its caller, BaseSocialListScreen): it
 * reports its height in pixels, so the content starts under it, and shows a divider under it once
 * the list has scrolled ([showDivider]).
 */
@Composable
fun Update(showDivider: Boolean, onHeightChanged: (Int) -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().background(ColorToken.Surface.composeColor()).onSizeChanged { onHeightChanged(it.height) }) {
        content()
        if (showDivider) Box(Modifier.fillMaxWidth().height(1.dp).background(ColorToken.DividerBorderLow.composeColor()))
    }
}
