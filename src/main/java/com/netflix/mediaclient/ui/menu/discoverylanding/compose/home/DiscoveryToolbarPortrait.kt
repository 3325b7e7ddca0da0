/*
 * Builds the portrait discovery toolbar as a large top app bar that swaps its content as the page
 * scrolls. It collects the flows it needs with lifecycle awareness and derives a collapsed flag
 * from the scroll behavior's collapsed fraction. It feeds the measured header height back in as
 * the bar's expanded height. The search query text and the collapsed actions fade in and out
 * opposite each other, while the profile icon sits in its own slot outside any animated
 * visibility.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.OnlineVisibilitySetting as OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.CustomLargeTopAppBar
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarDefaults
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.TopAppBarSmallTokens
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.applyTonalElevation
import com.netflix.mediaclient.util.withTestTag
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.ContinuePlayingCollapsed as ToolbarActions
import kotlinx.coroutines.flow.StateFlow

/**
 * Only currentGame, searchQuery and socialFlags are collected here. The profile, user type and
 * visibility flows go to ProfileIcon as flows, and the achievement, unread and pending sources go
 * to the header unchanged.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryToolbarPortrait(
    profile: StateFlow<UserProfile?>,
    userType: StateFlow<UserType?>,
    currentGame: StateFlow<CurrentGame>,
    searchQuery: StateFlow<String>,
    iconRes: Int,
    titleRes: Int,
    scrollBehavior: TopAppBarScrollBehavior,
    isTablet: Boolean,
    achievementCount: LiveData<AchievementCount>,
    socialFlags: StateFlow<SocialFeatureFlags>,
    unreadCount: StateFlow<Int>,
    pendingCount: StateFlow<Int>,
    visibilitySetting: StateFlow<OnlineVisibilitySettingWrapper?>,
    onProfileClick: () -> Unit,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // The header takes plain values for the current game and social flags, so these flows are
    // unwrapped here and recomposition follows their emissions.
    val currentGameState by currentGame.collectAsStateWithLifecycle()
    val searchQueryState by searchQuery.collectAsStateWithLifecycle()
    val socialFlagsState by socialFlags.collectAsStateWithLifecycle()

    // Wrapping the check in derivedStateOf means readers recompose only when the boolean flips,
    // not on every scroll frame. For example, a fraction of 0.85 still counts as expanded and 0.95
    // counts as collapsed.
    val collapsed by remember { derivedStateOf { scrollBehavior.state.collapsedFraction > 0.9 } }

    val density = LocalDensity.current
    // The screen height in dp seeds the first expanded height before the header is measured, so an
    // 800 dp screen starts the bar at 400 dp.
    val configuration = LocalConfiguration.current
    // Starts at half the screen height; updated once the expanded header has been measured.
    var topPadding by remember { mutableStateOf((configuration.screenHeightDp * 0.5).dp) }

    val appBarModifier =
        modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp)

    // The scrolled container colour is the toolbar token with tonal elevation applied. Action
    // icons use the same token without elevation.
    val colors =
        TopAppBarDefaults.largeTopAppBarColors(
            scrolledContainerColor =
                MaterialTheme.colorScheme.applyTonalElevation(
                    backgroundColor = ColorResolver.resolve(HawkinsTokens.ColorToken.Toolbar),
                    elevation = TopAppBarSmallTokens.OnScrollContainerElevation,
                ),
            actionIconContentColor = ColorResolver.resolve(HawkinsTokens.ColorToken.Toolbar),
        )

    // The slots are passed by position: the first lambda holds the expanded header, and the second
    // is empty. After the modifier come the profile icon slot and then the actions slot.
    CustomLargeTopAppBar(
        {
            // Fade-in uses the default spec, while fade-out is fixed at 150 ms through keyframes.
            // The same pattern repeats in the two animations below.
            AnimatedVisibility(
                visible = !collapsed,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = keyframes { durationMillis = 150 }),
            ) {
                // Each header size change writes its height into topPadding, which becomes
                // expandedHeight, so the bar grows or shrinks to fit the header. For example, 420
                // px at density 2.0 gives 210 dp. Once the header leaves composition after
                // collapsing, the last measured value stays in the remembered state.
                DiscoveryToolbarHeader(
                    iconRes = iconRes,
                    isTablet = isTablet,
                    achievementCount = achievementCount,
                    unreadCount = unreadCount,
                    pendingCount = pendingCount,
                    eventHandler = eventHandler,
                    currentGame = currentGameState,
                    socialFlags = socialFlagsState,
                    modifier =
                        Modifier.onSizeChanged { size ->
                            topPadding = with(density) { size.height.toDp() }
                        },
                )
            }
        },
        {},
        appBarModifier,
        {
            ProfileIcon(
                currentProfileFlow = profile,
                currentUserTypeFlow = userType,
                statusSettingFlow = visibilitySetting,
                onClick = { onProfileClick() },
                modifier = Modifier.withTestTag("DiscoveryToolbarPortrait_profile_button"),
            )
        },
        {
            // The query text shows only while expanded. Because its visibility is the inverse of
            // the block below, both can be visible briefly while one fades out and the other fades
            // in.
            AnimatedVisibility(
                visible = !collapsed,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = keyframes { durationMillis = 150 }),
            ) {
                Text(text = searchQueryState)
            }
            AnimatedVisibility(
                visible = collapsed,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = keyframes { durationMillis = 150 }),
            ) {
                // These actions appear only once the collapsed fraction passes 0.9.
                ToolbarActions(titleRes, eventHandler)
            }
        },
        colors = colors,
        scrollBehavior = scrollBehavior,
        expandedHeight = topPadding,
    )
}
