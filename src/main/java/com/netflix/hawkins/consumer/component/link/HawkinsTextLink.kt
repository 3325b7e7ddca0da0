/*
 * Draws an underlined text link whose colors come from theme tokens. The link kind picks three
 * colors: pressed, resting and disabled. A remembered interaction source reports presses, so the
 * color and text style change while the link is held. A disabled link gets no click handling and a
 * fixed style.
 */
package com.netflix.hawkins.consumer.component.link

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextDecoration

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TextTokens
import com.netflix.hawkins.consumer.tokens.resolve.ColorResolver
import com.netflix.hawkins.consumer.tokens.resolve.LocalTheme
import com.netflix.hawkins.consumer.tokens.resolve.TextStyleResolver

/**
 * Underlined text link. When [enabled] it is clickable and its color and style
 * follow the pressed state; otherwise it uses the disabled color.
 */

@Composable
fun HawkinsTextLink(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    metric: LinkKind = LinkKind.Primary,
    enabled: Boolean = true
) {
    // This color is used only while the link is pressed; the resting color comes from restColor.
    val linkColor = when (metric) {
        LinkKind.Primary -> TextTokens.Metric.Link
        LinkKind.Secondary -> TextTokens.Metric.SecondaryButtonText
    }
    val disabledColor = when (metric) {
        LinkKind.Primary -> TextTokens.Metric.DisabledText
        LinkKind.Secondary -> TextTokens.Metric.SecondaryDisabledText
    }
    // The source is remembered so it survives recomposition, and collectIsPressedAsState
    // recomposes whenever a press starts or ends.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // This value drives only the text style; the color checks isPressed separately below.
    val diff = if (isPressed) TextTokens.State.Pressed else TextTokens.State.Resting

    // Shadows the modifier parameter. Clickable is added only when enabled and with no indication,
    // so press feedback comes from the color and style changes alone.
    val modifier = if (enabled) {
        modifier.clickable(
            interactionSource = remember { interactionSource },
            indication = null,
            enabled = true,
            onClickLabel = text,
            role = Role.Button,
            onClick = onClick
        )
    } else {
        modifier
    }

    // A disabled link always uses the Pressed text style, whatever the press state.
    if (enabled)
        Text(
            modifier = modifier,
            text = text,
            color = if (isPressed) ColorResolver.resolve(linkColor, theme)
            else ColorResolver.resolve(restColor(metric), theme),
            style = TextStyleResolver.textStyle(diff).copy(
                textDecoration = TextDecoration.Underline
            )
        )
    else
        Text(
            modifier = modifier,
            text = text,
            color = ColorResolver.resolve(disabledColor, theme),
            style = TextStyleResolver.textStyle(TextTokens.State.Pressed).copy(
                textDecoration = TextDecoration.Underline
            )
        )
}

/**
 * Color of an enabled, unpressed link of the given kind.
 */
fun restColor(metric: LinkKind): TextTokens.Metric =
    when (metric) {
        // Resting colors differ from pressed ones; for example, Primary rests on LinkRest but
        // switches to Link while pressed.
        LinkKind.Primary -> TextTokens.Metric.LinkRest
        LinkKind.Secondary -> TextTokens.Metric.SecondaryLinkRest
    }
