@file:OptIn(ExperimentalMaterial3Api::class)

package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults as Material3TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Object that specifies the top app bar defaults.
 */
object TopAppBarDefaults {
    /**
     * Creates a scroll behavior that collapses the top app bar as the content scrolls, until
     * it reaches its collapsed state.
     *
     * @param state the state object to be used to control or observe the top app bar's scroll
     * state. See [TopAppBarState] for a state that is remembered between compositions.
     * @param canScroll a callback used to determine whether scroll events are to be handled by
     * this [ExitUntilCollapsedScrollBehavior]
     * @param snapAnimationSpec an optional spec to use for animating the top app bar to a fixed
     * state when scrolling stops
     * @param flingAnimationSpec an optional decaying spec to use for scrolling the content when
     * fling occurred
     */
    @Composable
    fun exitUntilCollapsedScrollBehavior(
        state: TopAppBarState = rememberTopAppBarState(),
        canScroll: () -> Boolean = { true },
        snapAnimationSpec: AnimationSpec<Float>? = spring(stiffness = Spring.StiffnessMediumLow),
        flingAnimationSpec: DecayAnimationSpec<Float>? = rememberSplineBasedDecay(),
        reverseLayout: Boolean = remember { false },
        isPinned: Boolean = remember { false },
    ): TopAppBarScrollBehavior =
        Material3TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
            state,
            canScroll,
            snapAnimationSpec,
            flingAnimationSpec,
        )

    /** Default insets to be used and consumed by the top app bar components. */
    val windowInsets: WindowInsets
        /**
         * The getter is composable because the system-bar insets it reads come from composition,
         * so this property can only be read from composable code; each read evaluates the
         * expression again rather than returning a stored value. Only the horizontal and top sides
         * are kept, so the bar pads itself for the status bar and for side system bars, such as in
         * landscape, but never for a bottom navigation bar, which would otherwise add empty space
         * under the bar's content. Callers that consume these insets leave the bottom inset for
         * content placed below the bar.
         */
        @Composable
        get() = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)

    /**
     * Default colors used by the large top app bar
     *
     * @param containerColor the container color
     * @param scrolledContainerColor the container's color when content is scrolled behind it
     * @param navigationIconContentColor the navigation icon color
     * @param titleContentColor the title color
     * @param actionIconContentColor the action icon color
     */
    @Composable
    fun largeTopAppBarColors(
        containerColor: Color = Color.Transparent,
        scrolledContainerColor: Color =
            MaterialTheme.colorScheme
                .applyTonalElevation(
                    Color.Black,
                    TopAppBarSmallTokens.OnScrollContainerElevation,
                ),
        navigationIconContentColor: Color = Color.Transparent,
        titleContentColor: Color = Color.Transparent,
        actionIconContentColor: Color = Color(0xBB000000),
    ): TopAppBarColors =
        TopAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor,
            navigationIconContentColor = navigationIconContentColor,
            titleContentColor = titleContentColor,
            actionIconContentColor = actionIconContentColor
        )

    /**
     * A top app bar behavior that pins the app bar to the top.
     *
     * See [ExitUntilCollapsedScrollBehavior]
     *
     * @param state the state object to be used to control or observe the top app bar's scroll
     * state. See [TopAppBarState] for a state that is remembered between compositions.
     * @param canScroll a callback used to determine whether scroll events are to be handled by this
     * [PinnedScrollBehavior]
     */
    @Composable
    fun pinnedScrollBehavior(
        state: TopAppBarState = rememberTopAppBarState(),
        canScroll: () -> Boolean = { true },
        reverseLayout: Boolean = remember { false }
    ): TopAppBarScrollBehavior =
        Material3TopAppBarDefaults.pinnedScrollBehavior(
            state,
            canScroll)
}
