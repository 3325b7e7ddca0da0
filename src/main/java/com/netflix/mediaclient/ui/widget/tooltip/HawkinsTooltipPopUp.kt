/*
 * Shows a tooltip bubble in a Compose Popup beside an anchor, with a small triangular arrow
 * pointing at it. HawkinsTooltipPopup holds the visibility and fade state and creates a
 * HawkinsTooltipPopupPositionProvider. During popup layout, the provider computes the offset and
 * calls back with the room available and the arrow's bias. HawkinsTooltipContainer then uses those
 * values to cap the bubble's size and place the arrow. Because the values arrive only after a
 * layout pass, the bubble starts at alpha 0 and fades in once the callback has run.
 */
package com.netflix.mediaclient.ui.widget.tooltip

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.theme.resolve
import kotlinx.coroutines.delay
import unnamed.StringTableAdapterD

/**
 * Space between the bubble's rounded background and the content.
 */
private val TooltipPadding = 12.0.dp

private val TooltipMarginStart = 8.0.dp

private val TooltipMarginEnd = 8.0.dp

private val TooltipMarginTop = 8.0.dp

/**
 * Kept clear at the window bottom when computing the room below the anchor.
 */
private val TooltipMarginBottom = 16.0.dp

private val TooltipPositionTop = HawkinsTooltip.Position.Top

/**
 * Height of the arrow, which is drawn twice as wide; the position provider also leaves this much
 * gap between anchor and popup.
 */
private val TooltipArrowSize = 4.0.dp

/**
 * Popup to render a Tooltip over other content
 */
@Composable
fun HawkinsTooltipPopup(
    visible: Boolean,
    modifier: Modifier = Modifier,
    tooltipStyle: HawkinsTooltip.Style = HawkinsTooltip.rememberHawkinsTooltipStyle(),
    properties: PopupProperties = PopupProperties(true),
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit
) {
    // Keyed on visible, so a new visible value resets this state; once it is false the function
    // returns before Popup is composed, which removes the popup.
    var isPopupVisibleState by remember(visible) { mutableStateOf(visible) }
    if (!isPopupVisibleState) return

    /**
     * Tracks the show/hide transition; once it has settled on hidden, the popup is removed.
     */
    val popupTranslationTransitionState = remember {
        MutableTransitionState(false)
    }.apply {
        targetState = isPopupVisibleState
    }

    // Null until the position provider has run, so the bubble's size is unconstrained on the first
    // pass.
    var availableWidth by remember { mutableStateOf<Int?>(null) }
    var availableHeight by remember { mutableStateOf<Int?>(null) }
    var alignment by remember { mutableStateOf(0.5f) }
    // Starts true so alpha targets 0; the positioning callback sets it false, and alpha then
    // animates to 1 over 200 ms after a 150 ms delay.
    var isPositioned by remember { mutableStateOf(true) }
    val alpha by animateFloatAsState(
        targetValue = if (isPositioned) 0f else 1f,
        animationSpec = tween(
            durationMillis = 200,
            delayMillis = 150,
        ),
        label = StringTableAdapterD.getString(1511),
    )
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Remembered so the same lambda is reused; it runs inside calculatePosition, and its state
    // writes recompose the container with the measured limits and arrow bias.
    val onPositioned = remember {
        { metaData: HawkinsTooltipPopupPositionProvider.MetaData ->
            availableWidth = metaData.availableWidth
            availableHeight = metaData.availableHeight
            alignment = metaData.bias
            // once the position dependent states are known, the tooltip fades in.
            isPositioned = false
        }
    }
    // Rebuilt on each composition from the current density, layout direction and style.
    val popupPositionProvider =
        HawkinsTooltipPopupPositionProvider(density, layoutDirection, tooltipStyle, onPositioned)

    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        if (!popupTranslationTransitionState.currentState && !popupTranslationTransitionState.targetState) {
            isPopupVisibleState = false
        }
        HawkinsTooltipContainer(
            style = tooltipStyle,
            modifier = modifier,
            availableWidth = availableWidth,
            availableHeight = availableHeight,
            alignment = alignment,
            alpha = alpha,
            content = { content() },
        )
    }

    // Only runs when the style sets a duration; keyed on Unit, so the timer starts once while this
    // composable stays composed, and clearing the state drops the popup on the next recomposition.
    tooltipStyle.dismissAfterDuration?.let { dismissAfterDuration ->
        LaunchedEffect(Unit) {
            delay(dismissAfterDuration)
            if (isPopupVisibleState) {
                isPopupVisibleState = false
            }
        }
    }
}

/**
 * Places the tooltip above or below its anchor (as the style says), centred on it and kept inside
 * the window's margins, and reports where the arrow goes and the room left.
 */
internal class HawkinsTooltipPopupPositionProvider(
    private val density: Density,
    private val layoutDirection: LayoutDirection,
    private val style: HawkinsTooltip.Style,
    private val onPositioned: (MetaData) -> Unit,
) : PopupPositionProvider {

    /**
     * @param availableWidth, availableHeight the room for the tooltip in pixels
     * @param bias where the arrow sits along the tooltip's width, 0 at the start and 1 at the end
     */
    data class MetaData(val availableWidth: Int, val availableHeight: Int, val bias: Float)

    /**
     * The popup is centred horizontally on the anchor, clamped between the window margins, and
     * placed above or below the anchor; the room left and the arrow's bias are reported through
     * onPositioned before the offset is returned.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        with(density) {
            val marginStart = TooltipMarginStart.roundToPx()
            val marginEnd = TooltipMarginEnd.roundToPx()
            val arrow = TooltipArrowSize.roundToPx()
            // arrowOffset moves the point the arrow aims at, so it shifts both the popup and the
            // arrow; horizontalOffset below shifts only the popup, and the bias then moves the
            // arrow back over this point.
            val anchorCenterX = anchorBounds.left + anchorBounds.width / 2 + style.arrowOffset.roundToPx()
            // coerceAtLeast keeps the upper bound no lower than marginStart, so coerceIn stays
            // valid and a popup wider than the room is pinned at marginStart.
            val maxX = (windowSize.width - marginEnd - popupContentSize.width).coerceAtLeast(marginStart)
            // Example at density 3: margins are 24 px, the window is 1080 px wide, the popup is
            // 400 px wide and the anchor centre is at 950; maxX is 656, 950 - 200 = 750 is clamped
            // to 656, and the bias becomes (950 - 656) / 400 = 0.735.
            val x = (anchorCenterX - popupContentSize.width / 2 + style.horizontalOffset.roundToPx()).coerceIn(marginStart, maxX)
            val top = style.position == TooltipPositionTop
            val y = if (top) {
                // Leaves the arrow size plus verticalOffset between the anchor edge and the popup,
                // on whichever side the style picks.
                anchorBounds.top - popupContentSize.height - arrow - style.verticalOffset.roundToPx()
            } else {
                anchorBounds.bottom + arrow + style.verticalOffset.roundToPx()
            }
            // Before the content is measured, its width can be 0, so the arrow is centred instead
            // of dividing by zero.
            val bias = if (popupContentSize.width == 0) 0.5f
            else ((anchorCenterX - x).toFloat() / popupContentSize.width).coerceIn(0f, 1f)
                .let { if (layoutDirection == LayoutDirection.Rtl) 1f - it else it }
            // Room between the anchor and the window edge on the chosen side, less that side's
            // margin and the arrow; it is coerced to at least 0 when reported.
            val availableHeight = if (top) anchorBounds.top - TooltipMarginTop.roundToPx() - arrow
            else windowSize.height - anchorBounds.bottom - TooltipMarginBottom.roundToPx() - arrow
            onPositioned(MetaData(windowSize.width - marginStart - marginEnd, availableHeight.coerceAtLeast(0), bias))
            return IntOffset(x, y)
        }
    }
}

/**
 * The tooltip's bubble: the content on the tooltip surface, padded, with an arrow at [alignment]
 * along the edge that faces the anchor.
 */
@Composable
internal fun HawkinsTooltipContainer(
    style: HawkinsTooltip.Style,
    modifier: Modifier,
    availableWidth: Int?,
    availableHeight: Int?,
    alignment: Float,
    alpha: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    val surface = ColorToken.TooltipSurface.resolve(style.theme)
    val density = LocalDensity.current
    // Converts the reported pixels to dp; Dp.Unspecified leaves the bound unconstrained until the
    // provider has reported.
    val maxWidth = availableWidth?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
    val maxHeight = availableHeight?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
    val top = style.position == TooltipPositionTop
    Column(
        modifier = Modifier.alpha(alpha),
        horizontalAlignment = BiasAlignment.Horizontal(alignment * 2 - 1),
    ) {
        // Below the anchor, the arrow sits above the bubble and points up; above the anchor, it is
        // added after the bubble and points down.
        if (!top) TooltipArrow(surface, pointsUp = true)
        // The caller's modifier comes first, then the style's minimum width and the provider's
        // maximum size, applied outside the padding.
        Box(
            modifier = modifier
                .widthIn(min = style.minWidth, max = maxWidth)
                .heightIn(max = maxHeight)
                .background(surface, RoundedCornerShape(style.cornerRadius))
                .padding(TooltipPadding),
        ) {
            // Sets the tooltip's foreground colour and text style as defaults for any text in the
            // content.
            CompositionLocalProvider(
                LocalContentColor provides ColorToken.TooltipForeground.resolve(style.theme),
                LocalTextStyle provides TypographyToken.TooltipText.resolve(),
            ) {
                content()
            }
        }
        if (top) TooltipArrow(surface, pointsUp = false)
    }
}

/**
 * Draws the arrow as a filled triangle in the surface colour, so it merges with the bubble; its
 * base lies along the edge that touches the bubble, and its apex is at the centre of the opposite
 * edge.
 */
@Composable
private fun TooltipArrow(color: Color, pointsUp: Boolean) {
    Canvas(Modifier.size(TooltipArrowSize * 2, TooltipArrowSize)) {
        val path = Path().apply {
            if (pointsUp) {
                moveTo(0f, size.height); lineTo(size.width / 2, 0f); lineTo(size.width, size.height)
            } else {
                moveTo(0f, 0f); lineTo(size.width / 2, size.height); lineTo(size.width, 0f)
            }
            close()
        }
        drawPath(path, color)
    }
}
