/*
 * Draws the landscape top app bar of the discovery home, with a profile icon in the navigation
 * slot, a brand logo image in the actions slot and an empty title. Of the four state flows passed
 * in, only the logo URL flow is collected here. The profile, user type and online visibility flows
 * go unchanged to ProfileIcon, which reads them itself. The caller's scroll behavior ties the bar
 * to the scrolling content beneath it.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.games.social.ui.models.OnlineVisibilitySetting as OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.imageloader.UrlImage as AsyncImage
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

import kotlinx.coroutines.flow.StateFlow

import unnamed.StringTable8
import unnamed.StringTableAdapterF

/**
 * The opt-in is needed because TopAppBar and TopAppBarScrollBehavior are experimental Material3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DiscoveryToolbarLandscape(
    profile: StateFlow<UserProfile?>,
    userType: StateFlow<UserType?>,
    brandLogo: StateFlow<String?>,
    scrollBehavior: TopAppBarScrollBehavior,
    profileIconOnlineVisibilitySetting: StateFlow<OnlineVisibilitySettingWrapper?>,
    onProfileIconClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Collecting with the lifecycle pauses collection while the lifecycle is below started. A new
    // URL then recomposes only the logo. A null URL is handed to the image loader as it is.
    val logoUrl by brandLogo.collectAsStateWithLifecycle()

    // The container and scrolled colors use the same token, so the background stays the same when
    // content scrolls under the bar. The zero padding adds no inset to the caller's modifier.
    TopAppBar(
        title = { Text(text = "") },
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 0.dp),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = resolveColor(HawkinsTokens.ColorToken.ToolbarBackground),
            scrolledContainerColor = resolveColor(HawkinsTokens.ColorToken.ToolbarBackground),
        ),
        navigationIcon = {
            ProfileIcon(
                currentProfileFlow = profile,
                currentUserTypeFlow = userType,
                statusSettingFlow = profileIconOnlineVisibilitySetting,
                onClick = { onProfileIconClick() },
                modifier = Modifier
                    .testTag(StringTable8.getString(323))
            )
        },
        actions = {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The Box uses TopStart alignment, but the image overrides it with CenterEnd, so
                // the logo sits at the end, centered vertically. Fit scales the logo inside the 70
                // by 30 dp area while keeping its aspect ratio, so a 140 by 30 source draws at 70
                // by 15 dp. Tests look up the image by its test tag.
                AsyncImage(
                    url = logoUrl,
                    contentDescription = stringResource(id = R.string.netflix_games_brand_logo_a11y),
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 0.dp)
                        .align(Alignment.CenterEnd)
                        .size(width = 70.dp, height = 30.dp)
                        .testTag(StringTableAdapterF.getString(329)),
                    scale = ContentScale.Fit,
                )
            }
        },
        scrollBehavior = scrollBehavior
    )
}
