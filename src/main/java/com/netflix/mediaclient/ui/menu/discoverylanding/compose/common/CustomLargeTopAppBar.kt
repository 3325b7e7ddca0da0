package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The large top app bar of the landing page's portrait toolbar (written from its caller,
 * DiscoveryToolbarPortrait): a 64 dp row of the navigation icon, the small title and the actions,
 * above the large [title] area of [expandedHeight]. The [scrollBehavior] folds the large area away
 * as the content under the bar scrolls, and the container goes from the container colour to the
 * scrolled one as it folds.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomLargeTopAppBar(
    title: @Composable () -> Unit,
    smallTitle: @Composable () -> Unit,
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    colors: TopAppBarColors,
    scrollBehavior: TopAppBarScrollBehavior?,
    expandedHeight: Dp,
) {
    val density = LocalDensity.current
    val expandedPx = with(density) { expandedHeight.toPx() }
    // The behavior's offset runs from 0 (expanded) down to minus the large area's height.
    SideEffect {
        if (scrollBehavior != null && scrollBehavior.state.heightOffsetLimit != -expandedPx) {
            scrollBehavior.state.heightOffsetLimit = -expandedPx
        }
    }
    val fraction = scrollBehavior?.state?.collapsedFraction ?: 0f
    val shownPx = (expandedPx + (scrollBehavior?.state?.heightOffset ?: 0f)).coerceAtLeast(0f)
    Column(
        modifier
            .background(lerp(colors.containerColor, colors.scrolledContainerColor, fraction))
            .windowInsetsPadding(TopAppBarDefaults.windowInsets)
    ) {
        Row(Modifier.fillMaxWidth().height(64.dp), verticalAlignment = Alignment.CenterVertically) {
            CompositionLocalProvider(LocalContentColor provides colors.navigationIconContentColor, content = navigationIcon)
            Box(Modifier.weight(1f)) {
                CompositionLocalProvider(LocalContentColor provides colors.titleContentColor, content = smallTitle)
            }
            CompositionLocalProvider(LocalContentColor provides colors.actionIconContentColor) {
                Row(verticalAlignment = Alignment.CenterVertically, content = actions)
            }
        }
        // The large area is measured at its own height (the caller reads it back as expandedHeight)
        // and shows the part of it the scroll has not folded away.
        Box(Modifier.fillMaxWidth().height(with(density) { shownPx.toDp() }).clipToBounds()) {
            Box(Modifier.fillMaxWidth().wrapContentHeight(Alignment.Bottom, unbounded = true)) { title() }
        }
    }
}

/** The small top app bar's elevation once content scrolls under it. */
object TopAppBarSmallTokens {
    val OnScrollContainerElevation: Dp = 3.dp
}

/** [backgroundColor] tinted for [elevation] when it is this scheme's surface colour, else unchanged. */
fun ColorScheme.applyTonalElevation(backgroundColor: Color, elevation: Dp): Color =
    if (backgroundColor == surface) surfaceColorAtElevation(elevation) else backgroundColor
