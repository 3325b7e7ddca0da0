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
import kotlinx.coroutines.delay
import unnamed.StringTableAdapterD

private val TooltipPadding = 12.0.dp

private val TooltipMarginStart = 8.0.dp

private val TooltipMarginEnd = 8.0.dp

private val TooltipMarginTop = 8.0.dp

private val TooltipMarginBottom = 16.0.dp

private val TooltipPositionTop = HawkinsTooltip.Position.Top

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
    // Keyed on visible, so any new value from the caller replaces a local hide from the dismiss
    // timer. When false, nothing below runs and no popup is shown.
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

    var availableWidth by remember { mutableStateOf<Int?>(null) }
    var availableHeight by remember { mutableStateOf<Int?>(null) }
    var alignment by remember { mutableStateOf(0.5f) }
    var isPositioned by remember { mutableStateOf(true) }
    // Stays at 0 until onPositioned flips isPositioned, which avoids a frame at the wrong place.
    // It then fades to 1 over 200 ms after a 150 ms delay, fully shown at 350 ms.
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
    // Remembered so every new position provider reports to the same lambda and the same state
    // holders.
    val onPositioned = remember {
        { metaData: HawkinsTooltipPopupPositionProvider.MetaData ->
            availableWidth = metaData.availableWidth
            availableHeight = metaData.availableHeight
            alignment = metaData.bias
            // once the position dependent states are known, the tooltip fades in.
            isPositioned = false
        }
    }
    val popupPositionProvider =
        HawkinsTooltipPopupPositionProvider(density, layoutDirection, tooltipStyle, onPositioned)

    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // Only when the transition has settled with both current and target hidden is the popup
        // dropped.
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

    // Keyed on Unit, so the timer starts once per entry into composition and does not restart on
    // recomposition.
    tooltipStyle.dismissAfterDuration?.let { dismissAfterDuration ->
        LaunchedEffect(Unit) {
            delay(dismissAfterDuration)
            if (isPopupVisibleState) {
                isPopupVisibleState = false
            }
        }
    }
}
