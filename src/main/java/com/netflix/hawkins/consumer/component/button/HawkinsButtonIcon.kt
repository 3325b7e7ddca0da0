package com.netflix.hawkins.consumer.component.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.ripple.ResolvedColor
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.theme.resolve
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.SpaceToken as DimensionToken

/**
 * Hawkins icon button renders a button with an icon that is interactive
 *
 * @param type the type of button
 * @param icon the icon to be rendered within the button
 * @param modifier Modifier to be applied to the layout
 * @param theme theme to be used to determine colors for the button
 * @param onClick callback when button is clicked
 * @param contentDescription the displayed description of the icon
 * @param size the size of the button to display
 * @param enabled if the button is interactable
 */
@Composable
public fun HawkinsIconButton(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    icon: HawkinsIcon,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    size: HawkinsButtonSize = HawkinsButtonSize.Medium,
    enabled: Boolean = true
) {
    // Wraps the icon as CompositeMetrics.Icon and passes every other argument through unchanged
    // to the private overload.
    HawkinsIconButton(
        type = type,
        onClick = onClick,
        content = CompositeMetrics.Icon(icon),
        contentDescription = contentDescription,
        modifier = modifier,
        theme = theme,
        size = size,
        enabled = enabled
    )
}

/**
 * Hawkins icon button renders a button with an icon that is interactive
 *
 * @param type the type of button
 * @param content sealed class to represent icon or custom Composable
 * @param contentDescription the displayed description of the icon
 * @param modifier Modifier to be applied to the layout
 * @param theme theme to be used to determine colors for the button
 * @param onClick callback when button is clicked
 * @param size the size of the button to display
 * @param enabled if the button is interactable
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HawkinsIconButton(
    type: HawkinsButtonType,
    onClick: () -> Unit,
    content: CompositeMetrics,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    size: HawkinsButtonSize = HawkinsButtonSize.Medium,
    enabled: Boolean = true
) {
    // Color / Ripple
    val (colors, rippleStyle) = when (type) {
        // Each branch yields a Pair of colors and ripple style, which is destructured above. The
        // when must cover every button type, so a new type needs its own branch here.
        HawkinsButtonType.Primary ->
            ButtonDefaults.buttonColors(
                containerColor = ColorToken.ButtonIconSurfacePrimary.resolve(theme),
                contentColor = ColorToken.ButtonIconForegroundPrimary.resolve(theme),
                disabledContainerColor = ColorToken.ButtonIconSurfacePrimaryDisabled.resolve(theme),
                disabledContentColor = ColorToken.ButtonIconForegroundPrimaryDisabled.resolve(theme)
            ) to ResolvedColor(
                theme,
                ColorToken.ButtonIconSurfacePrimaryRipple
            )
        HawkinsButtonType.Secondary ->
            ButtonDefaults.buttonColors(
                containerColor = ColorToken.ButtonIconSurfaceSecondary.resolve(theme),
                contentColor = ColorToken.ButtonIconForegroundSecondary.resolve(theme),
                disabledContainerColor = ColorToken.ButtonIconSurfaceSecondaryDisabled.resolve(theme),
                disabledContentColor = ColorToken.ButtonIconForegroundSecondaryDisabled.resolve(theme)
            ) to ResolvedColor(
                theme,
                ColorToken.ButtonIconSurfaceSecondaryRipple
            )
        HawkinsButtonType.Tertiary ->
            ButtonDefaults.buttonColors(
                containerColor = ColorToken.ButtonIconSurfaceTertiary.resolve(theme),
                contentColor = ColorToken.ButtonIconForegroundTertiary.resolve(theme),
                disabledContainerColor = ColorToken.ButtonIconSurfaceTertiary.resolve(theme),
                disabledContentColor = ColorToken.ButtonIconForegroundTertiaryDisabled.resolve(theme)
            ) to ResolvedColor(
                theme,
                ColorToken.ButtonIconSurfaceTertiaryRipple
            )
        HawkinsButtonType.Outlined ->
            ButtonDefaults.buttonColors(
                containerColor = ColorToken.ButtonIconSurfaceSupplemental.resolve(theme),
                contentColor = ColorToken.ButtonIconForegroundSupplemental.resolve(theme),
                disabledContainerColor = ColorToken.ButtonIconSurfaceSupplementalDisabled.resolve(theme),
                disabledContentColor = ColorToken.ButtonIconForegroundSupplementalDisabled.resolve(theme)
            ) to ResolvedColor(
                theme,
                ColorToken.ButtonIconSurfaceSupplementalRipple
            )
        HawkinsButtonType.OutlinedSecondary ->
            ButtonDefaults.buttonColors(
                containerColor = ColorToken.ButtonIconSurfaceSupplemental.resolve(theme),
                contentColor = ColorToken.ButtonIconForegroundSupplemental.resolve(theme),
                disabledContainerColor = ColorToken.ButtonIconSurfaceSupplementalDisabled.resolve(theme),
                disabledContentColor = ColorToken.ButtonIconForegroundSecondaryDisabled.resolve(theme)
            ) to ResolvedColor(
                theme,
                ColorToken.ButtonIconSurfaceSupplementalRipple
            )
    }
    // Size
    val buttonSize = when (size) {
        // These sizes set both dimensions of the button, from 32.dp for Small to 48.dp for Large.
        HawkinsButtonSize.Small -> 32.dp
        HawkinsButtonSize.Medium -> 40.dp
        HawkinsButtonSize.Large -> 48.dp
    }
    // Content Padding
    val padding = when (size) {
        // Padding and corner radius come from dimension tokens keyed by the same size as the
        // button dimension.
        HawkinsButtonSize.Small -> smallPadding
        HawkinsButtonSize.Medium -> mediumPadding
        HawkinsButtonSize.Large -> largePadding
    }
    // Corner Radius
    val cornerRadius = when (size) {
        HawkinsButtonSize.Small -> smallCornerRadius
        HawkinsButtonSize.Medium -> mediumCornerRadius
        HawkinsButtonSize.Large -> largeCornerRadius
    }
    // Stroke
    val stroke = when (type to enabled) {
        HawkinsButtonType.Outlined to true -> BorderStroke(
            width = buttonBorderWidth(),
            color = ColorToken.ButtonIconBorderSupplemental.resolve(theme)
        )
        HawkinsButtonType.Outlined to false -> BorderStroke(
            width = buttonBorderWidth(),
            color = ColorToken.ButtonIconBorderSupplementalDisabled.resolve(theme)
        )
        HawkinsButtonType.OutlinedSecondary to true -> BorderStroke(
            width = buttonBorderWidth(),
            color = ColorToken.ButtonIconBorderBrand.resolve(theme)
        )
        HawkinsButtonType.OutlinedSecondary to false -> BorderStroke(
            width = buttonBorderWidth(),
            color = ColorToken.ButtonIconBorderBrandDisabled.resolve(theme)
        )
        else -> null
    }
    // The ripple configuration is provided only around this Button, so the ripple color follows
    // the button type without changing ripples elsewhere.
    CompositionLocalProvider(
        LocalRippleConfiguration provides rippleConfiguration(rippleStyle)
    ) {
        // The modifier's size fixes width and height to the same value, so the button is square.
        // With Medium at 40.dp and a padding of p on every side, the content gets 40 - 2p in each
        // direction.
        Button(
            onClick = onClick,
            modifier = modifier.size(buttonSize),
            enabled = enabled,
            shape = RoundedCornerShape(cornerRadius),
            colors = colors,
            elevation = null,
            border = stroke,
            contentPadding = PaddingValues(padding)
        ) {
            // Medium and Large buttons both use the Medium icon size. Only Small buttons use the
            // Small icon.
            when (content) {
                is CompositeMetrics.Icon ->
                    HawkinsIconImage(
                        icon = content.icon,
                        contentDescription = contentDescription,
                        size = if (size != HawkinsButtonSize.Small) {
                            HawkinsIconSize.Medium
                        } else {
                            HawkinsIconSize.Small
                        },
                    )
                is CompositeMetrics.Content -> {
                    // Custom content is centered in a box of the size's content size, so it lines
                    // up the same way a HawkinsIcon of matching size would.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier.size(size.dimension)
                    ) {
                        // Pass to provide icon/content default color treatment controlled by the parent
                        CompositionLocalProvider(
                            LocalContentColor provides colors.contentColor
                        ) {
                            content.content?.invoke()
                        }
                    }
                }
            }
        }
    }
}

/**
 * These token values are read once, when this file's class is initialized, so they stay the same
 * for every theme and every call.
 */
private val smallPadding = DimensionToken.ButtonIconSpaceSmall.value.dp
private val mediumPadding = DimensionToken.ButtonIconSpace.value.dp
private val largePadding = DimensionToken.ButtonIconSpaceLarge.value.dp

private val smallCornerRadius = DimensionToken.ButtonIconBorderRadiusSmall.value.dp
private val mediumCornerRadius = DimensionToken.ButtonIconBorderRadius.value.dp
private val largeCornerRadius = DimensionToken.ButtonIconBorderRadiusLarge.value.dp

private val borderWidth = DimensionToken.ButtonIconBorderWidth.value.dp

/**
 * Exposes the border width so the same token value is read from one place.
 */
public fun buttonBorderWidth(): Dp = borderWidth
