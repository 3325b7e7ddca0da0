package com.netflix.hawkins.consumer.component.icon

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.theme.resolve

/**
 * Renders a Hawkins icon at one of the 4 predefined sizes.
 *
 * @param icon The icon to render.
 * @param contentDescription Content description for accessibility.
 * @param size Predefined size.
 * @param color Optional tint; falls back to the current content color.
 */
@Composable
fun HawkinsIconImage(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: HawkinsIconSize = HawkinsIconSize.Medium,
    color: Color? = null,
) {
    // The when is exhaustive, so a new HawkinsIconSize entry won't compile until it maps to a
    // resource; each size uses its own drawable.
    val resId = when (size) {
        HawkinsIconSize.Small -> icon.small
        HawkinsIconSize.Medium -> icon.standard
        HawkinsIconSize.Large -> icon.large
        HawkinsIconSize.ExtraLarge -> icon.jumbo
    }
    // A null color falls back to LocalContentColor, so the icon follows the color of the
    // surrounding content.
    Icon(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = color ?: LocalContentColor.current,
    )
}

/**
 * Overload that resolves the tint from a color token against [theme].
 */
@Composable
fun HawkinsIconImage(
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    size: HawkinsIconSize = HawkinsIconSize.Medium,
    colorToken: ColorToken? = null,
) {
    // A null colorToken passes a null color, so the content-color fallback applies here too.
    HawkinsIconImage(
        icon = icon,
        contentDescription = contentDescription,
        modifier = modifier,
        size = size,
        color = colorToken?.let { it.resolve(theme) },
    )
}
