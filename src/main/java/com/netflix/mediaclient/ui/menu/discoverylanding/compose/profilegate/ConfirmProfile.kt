/*
 * Renders a white card that shows the current profile's avatar, name and handle, and sends
 * OpenContinueToPlay(true) to the event handler when it is tapped. The profile comes from a
 * StateFlow that is collected with lifecycle awareness, so the card recomposes each time the flow
 * emits. Every profile field is read null-safely, and a slot stays empty when the profile or that
 * field is null. An impression event is sent when the card content enters composition, and one
 * accessibility description built from string resources labels the whole card.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as IconImage
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.imageloader.UrlImage as NetworkImage
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.tagModifier
import com.netflix.nfgsdk.R

import kotlinx.coroutines.flow.StateFlow

import unnamed.StringTable1
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * The handler must accept both the click event and the impression event. The caller's modifier
 * comes first in the chain, so any padding it adds lies outside the tappable area.
 */
@Composable
fun ConfirmProfile(
    currentProfileStateFlow: StateFlow<UserProfile?>,
    discoveryMenuFragmentEventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // The state starts from the flow's current value, so it can be null until a profile arrives.
    // Collection pauses while the lifecycle is below STARTED.
    val currentDiscoveryMenuUserProfile by currentProfileStateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Rebuilt when the flow brings another profile (the first read, or a switch made from the page).
    val contentDescription = remember(currentDiscoveryMenuUserProfile) {
        // The handle is read into a local so the null check and the format argument see the same
        // value. With name N and handle H, the first formatter gets (N, H). With no handle it
        // falls to the one-argument formatter. With no profile at all, that formatter gets a null
        // name.
        val profileHandle = currentDiscoveryMenuUserProfile?.fullHandle
        if (currentDiscoveryMenuUserProfile != null && profileHandle != null) {
            context.getString(
                R.string.accessibility_select_profile_with_handle_formatter,
                currentDiscoveryMenuUserProfile?.profileName,
                profileHandle,
            )
        } else {
            context.getString(
                R.string.accessibility_select_profile_formatter,
                currentDiscoveryMenuUserProfile?.profileName,
            )
        }
    }
    // These 8dp corners shape the outer card; the avatar clips to its own 4dp corners.
    val shape = RoundedCornerShape(8.dp)
    // Semantics comes before clickable so the description labels the tappable card. The click
    // passes true whatever profile is shown.
    val confirmProfileModifier = modifier
        .semantics {
            this.contentDescription = contentDescription
        }
        .clickable {
            discoveryMenuFragmentEventHandler.handleEvent(
                DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true),
            )
        }
    val cardColors =
        CardDefaults.cardColors(
            containerColor = Color.White,
        )
    Card(
        modifier = confirmProfileModifier,
        shape = shape,
        colors = cardColors,
    ) {
        // Log impression
        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once each time the card enters composition, not when the
            // profile changes. Leaving composition and coming back sends another impression.
            discoveryMenuFragmentEventHandler.handleEvent(
                DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression,
            )
        }

        // The 8dp padding insets all content from the card edge. The tag string is looked up by
        // index from a string table.
        val rowModifier = tagModifier(
            Modifier.padding(8.dp),
            StringTableAdapterF.getString(567),
        )

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = rowModifier,
        ) {
            // size(100.dp) is already square, and aspectRatio(1f) keeps it square if the size is
            // constrained. The clip keeps the cropped image inside its rounded corners.
            val imageModifier = tagModifier(
                Modifier
                    .size(100.dp)
                    .aspectRatio(ratio = 1f)
                    .clip(RoundedCornerShape(4.dp)),
                StringTableAdapterE.getString(570),
            )
            // The url is null when there is no profile. The empty loading slot shows nothing while
            // the image loads. The image has no description of its own, since the card's
            // description names the profile.
            NetworkImage(
                url = currentDiscoveryMenuUserProfile?.avatarUrl,
                contentDescription = null,
                modifier = imageModifier,
                loading = {},
                scale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.size(size = 8.dp))
            // CenterVertically overrides the row's Top alignment for this column, so the name and
            // handle centre against the 100dp avatar.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        horizontal = 8.dp,
                        vertical = 0.dp,
                    ),
            ) {
                // With no profile or no name, nothing is drawn here. Long names wrap to two lines
                // at 30sp and are then cut with an ellipsis.
                currentDiscoveryMenuUserProfile?.profileName?.let { profileName ->
                    val profileNameTextModifier = tagModifier(
                        Modifier,
                        StringTableAdapterE.getEntry(572),
                    )
                    HawkinsText(
                        profileName,
                        color = resolveColor(HawkinsTokens.ColorToken.Primary),
                        modifier = profileNameTextModifier,
                        style = HawkinsTokens.Typography.Title,
                        fontSize = 30.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2,
                    )
                }
                // This 2dp gap is placed even when the name or handle is missing.
                Spacer(modifier = Modifier.size(2.dp))
                // The handle row appears only when fullHandle is non-null, the same condition
                // under which the description uses the handle formatter.
                currentDiscoveryMenuUserProfile?.fullHandle?.let { fullHandle ->
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        val handleIconColor = resolveColor(HawkinsTokens.ColorToken.Secondary)
                        // The icon has an empty description; the handle text beside it carries the
                        // meaning.
                        IconImage(
                            HawkinsIcon.Handle,
                            contentDescription = "",
                            size = HawkinsIconSize.Small,
                            color = handleIconColor,
                        )
                        Spacer(modifier = Modifier.size(size = 4.dp))
                        val handleTextModifier = tagModifier(
                            Modifier,
                            StringTable1.getString(574),
                        )
                        // This resolves the same secondary token as the icon, so the icon and text
                        // match. The handle stays on one line and is ellipsised when it is too
                        // long.
                        val textColor = resolveColor(HawkinsTokens.ColorToken.Secondary)
                        HawkinsText(
                            fullHandle,
                            color = textColor,
                            modifier = handleTextModifier,
                            style = HawkinsTokens.Typography.Body,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}
