/*
 * Supplies ready-made composable lambdas for a friends top app bar: a back arrow, a logo, tab and
 * pager variants in unselected and selected forms, a top bar, and a header that wraps that top
 * bar. Each lambda lives in a public mutable field of the object, and the five accessor functions
 * hand back the current value of one field each. The lambdas that take a Theme ignore it. The
 * private composables call the diff and putMetric overloads with an EmptyUiEventHandler or an
 * empty lambda and fixed "Friends" labels.
 */
package com.netflix.games.social.ui.components.g

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import com.netflix.nfgsdk.R

// Shared composable lambdas used by the social top app bar and its previews.
object getMetric {
    @JvmField
    var diff_4: @Composable () -> Unit = { BackArrowIcon() }

    @JvmField
    var CompositeMetrics_3: @Composable () -> Unit = { BackArrowIcon() }

    @JvmField
    var set_3: @Composable () -> Unit = { Logo() }

    @JvmField
    var getMetric_3: @Composable () -> Unit = { BackArrowIcon() }

    /**
     * The Theme argument is discarded, so every theme renders the same unselected tabs.
     */
    @JvmField
    var isValid_2: @Composable (Theme) -> Unit = { _ -> FriendsTabs(false) }

    @JvmField
    var toString_2: @Composable (Theme) -> Unit = { _ -> FriendsTabs(true) }

    @JvmField
    var setIsValid_2: @Composable (Theme) -> Unit = { _ -> FriendsPager(false) }

    @JvmField
    var equals_2: @Composable (Theme) -> Unit = { _ -> FriendsPager(true) }

    @JvmField
    var getMetrics_2: @Composable (Theme) -> Unit = { _ -> FriendsTopBar() }

    @JvmField
    var getSnapshot: @Composable () -> Unit = { FriendsTopBar() }

    @JvmField
    var createMetrics: @Composable (Theme) -> Unit = { _ -> FriendsHeader() }

    /**
     * Each accessor reads its field at call time, so a reassignment made earlier is what gets
     * returned.
     */
    fun putMetric(): @Composable () -> Unit = getSnapshot

    fun diff(): @Composable () -> Unit = getMetric_3

    fun getMetric(): @Composable () -> Unit = set_3

    fun CompositeMetrics(): @Composable () -> Unit = CompositeMetrics_3

    fun set(): @Composable () -> Unit = diff_4
}

@Composable
private fun BackArrowIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back_arrow_content_description))
}

@Composable
private fun Logo() {
    // A null contentDescription keeps the logo silent for accessibility services, and FillHeight
    // scales it to the fixed 31.dp height.
    Image(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_logo_netflix_games),
        contentDescription = null,
        modifier = Modifier.height(31.dp),
        contentScale = ContentScale.FillHeight,
    )
}

@Composable
private fun FriendsTopBar() {
    diff("Friends", EmptyUiEventHandler(), showBackButton = true)
}

@Composable
private fun FriendsTabs(selected: Boolean) {
    diff(selected, EmptyUiEventHandler(), title = "Friends") {}
}

@Composable
private fun FriendsPager(selected: Boolean) {
    val handler = EmptyUiEventHandler()
    // The page count lambda returns 2, matching the two labels passed below.
    val pagerState = rememberPagerState { 2 }
    putMetric(selected, handler, pagerState, listOf("Friends List", "Friends List2"), title = "Friends") {}
}

@Composable
private fun FriendsHeader() {
    // The header's content slot holds the same top bar that getSnapshot renders.
    putMetric(true, {}) {
        FriendsTopBar()
    }
}
