/*
 * Renders a tappable profile entry that reads three lifecycle-aware state flows: the profile, the
 * user type and the online visibility setting. From these it works out a display name and a spoken
 * description. Every emission on any flow recomposes the entry. Only the description is cached,
 * keyed on the name, the handle and the context. The outer Box owns the click, the semantics and
 * the tag, so the avatar, the status dot, the name, the chevron and the handle all sit inside one
 * touch target.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.social.ui.models.OnlineVisibilitySetting as OnlineVisibilitySettingWrapper
import com.netflix.games.social.ui.models.statusDotColor
import com.netflix.games.social.ui.models.statusFlagTestTag
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Token
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.imageloader.UrlImage as AsyncImage
import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow
import unnamed.AvatarTagStrings
import unnamed.EntryTagStrings
import unnamed.HandleTagStrings
import unnamed.IconTagStrings
import unnamed.NameTagStrings
import unnamed.RowTagStrings

const val TEST_TAG_PROFILE_ICON = "Test Tag ProfileIcon"

/**
 * This composable draws the clickable profile entry: avatar, online status dot, profile name and handle.
 * Caller is responsible to place this in the right position on the screen.
 */

@Composable
fun ProfileIcon(
    currentProfileFlow: StateFlow<UserProfile?>,
    currentUserTypeFlow: StateFlow<UserType?>,
    statusSettingFlow: StateFlow<OnlineVisibilitySettingWrapper?>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED. The first read returns the flow's
    // current value, so a null profile renders fallback text rather than waiting.
    val currentProfile by currentProfileFlow.collectAsStateWithLifecycle()
    val currentUser by currentUserTypeFlow.collectAsStateWithLifecycle()
    // A non-null profile name always wins. Without a profile, the user type picks the fallback:
    // GUEST gives the guest name, and a null or any other type gives the member fallback name.
    val userName = currentProfile?.profileName
        ?: stringResource(
            if (currentUser == UserType.GUEST) R.string.guest_mode_guest_name
            else R.string.guest_mode_member_profile_name_fallback
        )
    // A null setting means no status dot is drawn below.
    val statusSetting: OnlineVisibilitySettingWrapper? by statusSettingFlow.collectAsStateWithLifecycle()
    val localContext = LocalContext.current
    // Recomputed only when the name, the handle or the context changes. For example, with handle
    // "abc" the handle formatter receives (userName, "abc"); with a null handle only userName is
    // formatted. A blank but non-null handle still takes the handle formatter, although the
    // visible text at the handle row hides it.
    val profileDescription = remember(userName, currentProfile?.fullHandle, localContext) {
        currentProfile?.fullHandle
            ?.let { fullHandle ->
                localContext.getString(
                    R.string.accessibility_select_profile_with_handle_formatter,
                    userName,
                    fullHandle
                )
            }
            ?: localContext.getString(R.string.accessibility_select_profile_formatter, userName)
    }
    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // mergeDescendants is false, so the child texts keep their own semantics nodes
                // next to this description.
                contentDescription = profileDescription
            }
            .clickable(
                onClick = onClick
            )
            .testTag(EntryTagStrings.decode(452)),
        contentAlignment = Alignment.TopStart
    ) {
        // The 16dp horizontal padding insets the whole row. Vertical centring lines the 40dp
        // avatar frame up with the text column.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTag(RowTagStrings.decode(453)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 40dp frame is larger than the 36dp avatar, which sits at BottomStart. This
            // leaves 4dp above and to the right, so the 12dp dot at TopEnd (x 28 to 40) overlaps
            // the avatar's corner by 8dp.
            Box (
                modifier = Modifier
                    .size(40.dp)
            ) {
                // The URL is null when there is no profile. The empty error slot draws nothing on
                // failure. The null description avoids repeating what the outer box already
                // announces.
                AsyncImage(
                    url = currentProfile?.avatarUrl,
                    contentDescription = null,
                    scale = ContentScale.Crop,
                    modifier = Modifier
                        .size(36.dp)
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(6.dp))
                        .align(Alignment.BottomStart)
                        .testTag(AvatarTagStrings.decode(460)),
                    error = { }
                )
                statusSetting?.let {
                    // RoundedCornerShape(50) is 50 percent per corner, which turns the 12dp square
                    // into a circle. The 2dp black border rings the dot against the avatar. Its
                    // colour and test tag come from the setting's extension properties.
                    Box(
                        modifier = Modifier
                            .background(
                                color = it.statusDotColor.composeColor(),
                                shape = RoundedCornerShape(50)
                            )
                            .border(
                                width = 2.dp,
                                color = Color.Black,
                                shape = RoundedCornerShape(50)
                            )
                            .align(Alignment.TopEnd)
                            .size(12.dp)
                            .testTag(tag = it.statusFlagTestTag)
                    )
                }
            }


            // maxWidth is the width this child receives from the Row after the padding and the
            // avatar frame. For example, with 200dp available the column is capped at 100dp.
            BoxWithConstraints {
                // The start padding of 8dp separates the text from the avatar, and the 4dp
                // vertical padding is applied after it.
                Column(
                    modifier = Modifier
                        .widthIn(max = 0.5f * this.maxWidth)
                        .padding(start = 8.dp)
                        .padding(horizontal = 0.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The explicit 15sp overrides the style's size. Long names wrap to at most
                        // two lines and then end in an ellipsis.
                        HawkinsText(
                            text = userName,
                            color = Token.Colors.ProfileNameText,
                            style = Token.Typography.Title,
                            fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 2,
                            modifier = Modifier
                                .testTag(NameTagStrings.decode(444))
                        )
                        // The chevron is decorative, so it has no description. It is centred on
                        // its own even though the Row aligns to Top.
                        Icon(
                            icon = HawkinsIcon.Chevron,
                            contentDescription = null,
                            size = HawkinsIconSize.Small,
                            colorToken = Token.Colors.Accent,
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .align(Alignment.CenterVertically)
                                .testTag(IconTagStrings.decode(445))
                        )
                    }
                    // The handle line appears only for a non-null, non-blank handle. It is limited
                    // to one ellipsized line.
                    currentProfile?.fullHandle?.takeUnless { it.isBlank() }?.let { fullHandle ->
                        HawkinsText(
                            text = fullHandle,
                            color = Token.Colors.Secondary,
                            style = Token.Typography.Body,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = true,
                            maxLines = 1,
                            modifier = Modifier
                                .testTag(HandleTagStrings.decodeString2(446))
                        )
                    }
                }
            }

        }
    }
}
