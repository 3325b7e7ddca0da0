package com.netflix.mediaclient.ui.widget.tooltip

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.netflix.android.widgetry.utils.compose.ComposeViewOverlayManager
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import kotlin.time.Duration

/** A tooltip's look and placement. */
object HawkinsTooltip {
    /** Whether the tooltip shows above or below its anchor. */
    enum class Position { Top, Bottom }

    /**
     * @param cornerRadius the radius of the bubble's corners
     * @param horizontalOffset, verticalOffset moves the tooltip from its place beside the anchor
     * @param arrowOffset moves the arrow along the bubble's edge from the anchor's centre
     * @param minWidth the bubble's smallest width
     * @param dismissAfterDuration hides the tooltip after this time; null keeps it until dismissed
     */
    data class Style(
        val theme: Theme,
        val cornerRadius: Dp = 4.dp,
        val horizontalOffset: Dp = 0.dp,
        val verticalOffset: Dp = 0.dp,
        val position: Position = Position.Top,
        val arrowOffset: Dp = 0.dp,
        val minWidth: Dp = 0.dp,
        val dismissAfterDuration: Duration? = null,
    )

    /** The default style in the composition's theme. */
    @Composable
    fun rememberHawkinsTooltipStyle(theme: Theme = LocalTheme.current): Style = remember(theme) { Style(theme) }
}

/**
 * Shows a tooltip next to [anchorView] in this manager's overlay. [onDismiss] runs when the user
 * dismisses it (a touch outside or back) or another overlay replaces it.
 */
fun ComposeViewOverlayManager.showTooltip(
    anchorView: View,
    style: HawkinsTooltip.Style,
    onDismiss: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    val anchor = IntArray(2).also { anchorView.getLocationInWindow(it) }
    val root = IntArray(2).also { anchorView.rootView.findViewById<View>(android.R.id.content)?.getLocationInWindow(it) }
    showOverlay(replace = true, onDispose = onDismiss) {
        val density = LocalDensity.current
        Box(
            Modifier
                .offset { IntOffset(anchor[0] - root[0], anchor[1] - root[1]) }
                .size(with(density) { anchorView.width.toDp() }, with(density) { anchorView.height.toDp() })
        ) {
            HawkinsTooltipPopup(
                visible = true,
                tooltipStyle = style,
                onDismissRequest = {
                    onDismiss()
                    dismiss()
                },
                content = content,
            )
        }
    }
}
