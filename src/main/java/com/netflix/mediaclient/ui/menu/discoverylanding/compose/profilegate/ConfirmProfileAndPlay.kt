/*
 * Draws one rounded button that shows the current profile's avatar next to a label, and sends an
 * OpenContinueToPlay(false) event to the given handler when tapped. The profile comes from a
 * StateFlow that is collected with lifecycle awareness, so the avatar updates on every emission.
 * While the flow holds null, the image gets a null URL.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.hawkins.consumer.component.text.HawkinsText as LabelLarge
import com.netflix.hawkins.consumer.tokens.color.resolveColor as colorOf
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as HawkinsToken
import com.netflix.imageloader.UrlImage as AsyncImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.tagged
import com.netflix.nfgsdk.R

import kotlinx.coroutines.flow.StateFlow

import unnamed.StringPool
import unnamed.StringTable

@Composable
fun ConfirmProfileAndPlay(
    flow: StateFlow<UserProfile?>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // Reading through the delegate makes this composable recompose on each emission. Collection
    // pauses while the lifecycle is below STARTED.
    val profile by flow.collectAsStateWithLifecycle()
    // The Box takes all the space it is given, minus 16dp of padding. The button's own
    // align(Center) overrides the box's TopStart default for that child.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Modifier order matters here. Clipping before the background rounds the fill, and placing
        // clickable before the inner padding makes the whole 40dp pill tappable, not just its
        // content.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .height(40.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorOf(HawkinsToken.Color.ButtonBackground))
                .align(Alignment.Center)
                .clickable {
                    // Every tap sends a new event. Nothing here debounces, so repeated taps send
                    // repeated events.
                    handler.handleEvent(
                        DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(
                            false
                        )
                    )
                }
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .tagged(StringPool.decode(532)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 24dp size is fixed, so the slot keeps its space even when the URL is null or
            // loading fails. The empty error lambda leaves that slot blank.
            AsyncImage(
                url = profile?.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .tagged(StringTable.decode(534)),
                error = { },
                scale = ContentScale.Crop,
            )
            // The 8dp horizontal padding separates the label from the avatar and from the pill's
            // right edge.
            LabelLarge(
                text = stringResource(R.string.g2g_discovery_confirm_profile_and_play),
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterVertically)
                    .tagged(StringTable.read(538)),
                style = HawkinsToken.Typography.ButtonLabel,
                textAlign = TextAlign.Center,
                color = colorOf(HawkinsToken.Color.ButtonContent),
            )
        }
    }
}
