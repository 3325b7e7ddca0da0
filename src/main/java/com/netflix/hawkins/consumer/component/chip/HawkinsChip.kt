/*
 * Renders a selectable chip: the public composable picks color tokens from the enabled and
 * selected flags, animates the resolved colors and decides whether the chip is compact. It then
 * wraps a Material3 Surface with the theme's chip ripple and no minimum interactive size, and
 * hands layout to a private row composable. The row draws a border only for the unselected
 * outlined variant, then places the leading content, label and trailing icon in that order,
 * passing pictograms and badges to two small helpers. The compact flag, corner radius and animated
 * content color are computed once up front and passed to every inner call, so they stay
 * consistent.
 */
package com.netflix.hawkins.consumer.component.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconChip
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.ripple.RippleSpec
import com.netflix.hawkins.consumer.component.ripple.rippleConfiguration
import com.netflix.hawkins.consumer.component.text.ChipText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.semantic.ColorToken
import com.netflix.hawkins.consumer.tokens.theming.ColorResolver
import com.netflix.hawkins.consumer.tokens.theming.LocalTheme
import com.netflix.nfgsdk.R
import unnamed.StringTable5
import unnamed.StringTableAdapterD

/**
 * Hawkins Chip.
 *
 * @param onClick  Click handler.
 * @param modifier external Modifier.
 * @param theme    Theme used to resolve the chip's color tokens.
 * @param metrics  Metrics for height, padding, text style and icon size.
 * @param variant  Visual variant: [ChipVariant.Solid] (default) or
 *                 [ChipVariant.Outlined].
 * @param enabled  Selects the enabled or disabled color set. Default `true`.
 * @param selected Selected state. Default `false`.
 * @param content  Leading pictogram or icon content. `null` = none.
 * @param icon     Trailing icon. `null` = none.
 * @param label    Text label. `null` = no label.
 */
@Composable
fun HawkinsChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    metrics: ChipMetrics = ChipMetrics.Default,
    variant: ChipVariant = ChipVariant.Solid,
    enabled: Boolean = true,
    selected: Boolean = false,
    content: ChipContent? = null,
    icon: HawkinsIcon? = null,
    label: String? = null,
) {
    // The two flags give four color states, e.g. enabled=false with selected=true picks the
    // selected-disabled pair, and enabled=true with selected=false picks the plain pair.
    val (containerToken, contentToken) = if (enabled && selected) {
        Pair(ColorToken.ChipBackgroundSelected, ColorToken.ChipForegroundSelected)
    } else if (enabled) {
        Pair(ColorToken.ChipBackground, ColorToken.ChipForeground)
    } else if (selected) {
        Pair(ColorToken.ChipBackgroundSelectedDisabled, ColorToken.ChipForegroundSelectedDisabled)
    } else {
        Pair(ColorToken.ChipBackgroundDisabled, ColorToken.ChipForegroundDisabled)
    }
    // Content color (animated).
    val contentColor by animateColorAsState(
        targetValue = ColorResolver.resolve(contentToken, theme),
        animationSpec = tween(durationMillis = 150, easing = LinearEasing),
        label = StringTableAdapterD.lookup(8887),
    )
    // Container color (animated).
    val containerColor by animateColorAsState(
        targetValue = ColorResolver.resolve(containerToken, theme),
        animationSpec = tween(durationMillis = 150, easing = LinearEasing),
        label = StringTable5.lookup(8888),
    )

    // A chip without a label that shows at most one of content and icon
    // is compact: it is sized as a square of `metrics.minHeight` with
    // smaller corners, otherwise `metrics.minHeight` is only its floor.
    val compact: Boolean = (content == null && label == null && icon == null) ||
        (content != null && label == null && icon == null) ||
        (content == null && label == null)
    // The border color depends only on enabled, not on selected.
    val borderColor = if (enabled) {
        ColorResolver.resolve(ColorToken.ChipBorder, theme)
    } else {
        ColorResolver.resolve(ColorToken.ChipBorderDisabled, theme)
    }
    // Compact square chips get 20dp corners; the other chips use 50dp, which rounds the ends fully
    // for any height up to 100dp.
    val cornerRadius: Dp = if (compact) 20.dp else 50.dp
    val sizeModifier: Modifier = if (compact) {
        // The size is chained onto the caller's modifier, so the caller's modifiers come first.
        // With minHeight 40, a compact chip becomes exactly 40x40dp, while a labelled chip can
        // grow taller but never shorter.
        modifier.size(metrics.minHeight.dp)
    } else {
        modifier.defaultMinSize(minHeight = metrics.minHeight.dp)
    }

    // Announce the chip as a checkbox.
    val chipModifier = sizeModifier.semantics { role = Role.Checkbox }
    // Clearing the minimum interactive size stops Material3 from enlarging the clickable Surface
    // beyond the chip's own size. The ripple color comes from the chip ripple token of the same
    // theme.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
        LocalRippleConfiguration provides rippleConfiguration(RippleSpec(theme, ColorToken.ChipRipple)),
    ) {
        // The selected/onClick Surface overload makes the whole chip one toggleable target. Its
        // shape uses the same corner radius as the border, so the fill and the stroke line up.
        Surface(
            selected = selected,
            onClick = onClick,
            modifier = chipModifier,
            shape = RoundedCornerShape(cornerRadius),
            color = containerColor,
        ) {
            ChipContentRow(
                variant = variant,
                borderColor = borderColor,
                cornerRadius = cornerRadius,
                selected = selected,
                compact = compact,
                metrics = metrics,
                content = content,
                icon = icon,
                label = label,
                contentColor = contentColor,
            )
        }
    }
}

/**
 * Inner content row dispatching on [ChipVariant].
 */
@Composable
private fun ChipContentRow(
    variant: ChipVariant,
    borderColor: Color,
    cornerRadius: Dp,
    selected: Boolean,
    compact: Boolean,
    metrics: ChipMetrics,
    content: ChipContent?,
    icon: HawkinsIcon?,
    label: String?,
    contentColor: Color,
    modifier: Modifier = Modifier,
) {
    // Outlined variant: 1dp border stroke unless selected. Solid: no border.
    val rowModifier = when (variant) {
        // The solid variant relies on the Surface fill alone.
        ChipVariant.Solid -> modifier
        ChipVariant.Outlined -> if (selected) {
            modifier
        } else {
            // Selected outlined chips lose the 1dp stroke. The stroke shape repeats the Surface
            // radius, so it follows the same outline.
            modifier.border(
                border = BorderStroke(1.dp, borderColor),
                shape = RoundedCornerShape(cornerRadius),
            )
        }
    }

    Row(
        modifier = rowModifier.padding(
            if (compact) {
                // Compact chips drop horizontal padding so their single item can center in the
                // fixed square; vertical padding is kept in both cases.
                PaddingValues(horizontal = 0.dp, vertical = metrics.verticalPadding.dp)
            } else {
                PaddingValues(
                    horizontal = metrics.horizontalPadding.dp,
                    vertical = metrics.verticalPadding.dp,
                )
            }
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (content) {
            is ChipContent.Pictogram -> if (label == null) {
                // Without a label, the pictogram sits in a Box that fills the available space and
                // centers it there.
                Box(modifier = Modifier.fillMaxSize()) {
                    ChipPictogram(
                        pictogram = content,
                        compact = compact,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            } else {
                // With a label, the pictogram keeps the fixed metrics size, so the label's
                // weighted column gets the rest of the width.
                ChipPictogram(
                    pictogram = content,
                    compact = compact,
                    modifier = Modifier.size(metrics.pictogramSize),
                )
            }
            is ChipContent.Badge -> if (label == null) {
                Box(modifier = Modifier.fillMaxSize()) {
                    ChipBadge(
                        badge = content,
                        labelColor = contentColor,
                        metrics = metrics,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            } else {
                ChipBadge(
                    badge = content,
                    labelColor = contentColor,
                    metrics = metrics,
                )
            }
            else -> {
                // When nothing is supplied, a centered close icon with a localized accessibility
                // description is drawn, so an otherwise empty chip still shows and announces
                // something.
                if (content == null && label == null && icon == null) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        HawkinsIconChip(
                            icon = HawkinsIcon.Close,
                            contentDescription = stringResource(R.string.accessibility_close_button),
                            modifier = Modifier.align(Alignment.Center),
                            size = HawkinsIconSize.Default,
                            tint = contentColor,
                        )
                    }
                }
            }
        }
        if (label != null) {
            // weight(1f) gives the label all the width left after the leading content and the
            // icon, and the text is centered within it.
            Column(modifier = Modifier.align(Alignment.CenterVertically).weight(1f)) {
                ChipText(
                    text = label,
                    color = contentColor,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = metrics.textStyle,
                )
            }
        }
        // The trailing icon comes last and carries its own content description, unlike the
        // pictogram and badge, which are drawn without one.
        if (icon != null) {
            HawkinsIconChip(
                icon = icon,
                contentDescription = icon.contentDescription,
                size = metrics.iconSize,
                tint = contentColor,
            )
        }
    }
}

/**
 * Draws the pictogram's drawable resource with no content description. Its size comes entirely
 * from the modifier the caller passes, plus the 4dp vertical inset in compact chips.
 */
@Composable
private fun ChipPictogram(
    pictogram: ChipContent.Pictogram,
    compact: Boolean,
    modifier: Modifier,
) {
    Image(
        painter = painterResource(pictogram.painterRes),
        contentDescription = null,
        // Compact chips add vertical padding around the pictogram.
        modifier = modifier.padding(vertical = if (compact) 4.dp else 0.dp),
    )
}

/**
 * Renders a badge as its icon at the metrics icon size, tinted with the animated content color so
 * it changes together with the label. It is drawn without a content description.
 */
@Composable
private fun ChipBadge(
    badge: ChipContent.Badge,
    labelColor: Color,
    metrics: ChipMetrics,
    modifier: Modifier = Modifier,
) {
    HawkinsIconChip(
        icon = badge.icon,
        contentDescription = null,
        modifier = modifier,
        size = metrics.iconSize,
        tint = labelColor,
    )
}
