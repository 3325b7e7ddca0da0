/*
 * Renders a profile summary row in Compose: a square avatar, the profile name, an optional handle,
 * an animated online-visibility line and a trailing card-action icon. ProfileCard builds a single
 * accessibility description for the whole row and hands the name to ProfileName and the visibility
 * line to HandleOnlineVisibility. In the ONLY_FRIENDS case, the text layout callback writes
 * remembered state that positions a dot beside the first line, so the dot's final position comes
 * from a recomposition after the text is measured. getMockUserProfile returns a fixed
 * UserProfileImpl built from a mostly null ProfileFragment.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netflix.games.social.ui.models.OnlineVisibilitySetting as OnlineVisibilitySettingWrapper
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage as Icon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Tokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.imageloader.UrlImage as RemoteImage
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.common.compose.Circle
import com.netflix.mediaclient.ui.common.compose.HandleWithIcon
import com.netflix.mediaclient.ui.common.compose.Ring
import com.netflix.mediaclient.util.dpToPx
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields as ProfileFragment
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Top-level string tag values, each distinct, so a lookup by one of them matches only an element
 * given that exact string.
 */
const val TEST_TAG_MENU_2_SCREEN_PROFILE_CARD = "test_tag_menu_2_screen_profile_card"
const val TEST_TAG_SOCIAL_MENU_SCREEN_PROFILE_NAME = "test_tag_menu_2_screen_profile_name"
const val TEST_TAG_ONLY_YOU_INDICATOR = "test_tag_menu_2_screen_only_you_indicator"
const val TEST_TAG_ONLY_FRIENDS_INDICATOR = "test_tag_menu_2_screen_only_friends_indicator"

/**
 * Both inputs may be null: a null profile gives a null avatar url and no name or handle lines, and
 * a null setting hides the visibility line.
 */
@Composable
fun ProfileCard(
    profile: UserProfile?,
    onlineVisibilitySetting: OnlineVisibilitySettingWrapper?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // remember is keyed on the profile, its name and its handle, so the description is rebuilt
    // whenever any of them changes.
    val description = remember(profile, profile?.profileName, profile?.fullHandle) {
        // With a handle present, the two-argument formatter gets the name and the handle;
        // otherwise the one-argument formatter is used, and it receives a null name when the
        // profile itself is null.
        profile?.fullHandle?.let {
            context.getString(R.string.accessibility_select_profile_with_handle_formatter, profile.profileName, it)
        } ?: context.getString(R.string.accessibility_select_profile_formatter, profile?.profileName)
    }

    // The clip comes before the background, so the card colour is drawn inside the 8dp rounded
    // corners, and the padding follows the background, so the 10dp inset stays inside the coloured
    // area; the description is set on the row as a whole.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(8.dp))
                .withTag(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(831))
                .background(ColorResolver.resolve(Tokens.Colors.CardBackground))
                .padding(10.dp)
                .semantics { this.contentDescription = description },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size 70dp with aspectRatio 1f gives a square that Crop fills and the 4dp clip rounds;
        // the empty loading slot draws nothing until the image arrives, and the null description
        // keeps the avatar from being announced separately from the row.
        RemoteImage(
            url = profile?.avatarUrl,
            contentDescription = null,
            modifier =
                Modifier
                    .size(70.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .align(Alignment.CenterVertically),
            loading = {},
            scale = ContentScale.Crop
        )
        // weight(1f) gives this column all the width left after the image and icon, so a long name
        // is ellipsized rather than pushing the icon out, and animateContentSize animates the
        // height when the handle or visibility line appears or disappears.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .animateContentSize()
                    .padding(horizontal = 14.dp)
        ) {
            ProfileName(profile = profile)
            // The handle line is only composed when fullHandle is non-null.
            profile?.fullHandle?.let { HandleWithIcon(it) }
            HandleOnlineVisibility(onlineVisibilitySetting)
        }
        // This icon is decorative because its description is null, and the row's own description
        // covers the card.
        Icon(
            icon = HawkinsIcon.CardAction,
            contentDescription = null,
            modifier = Modifier.padding(8.dp).align(Alignment.CenterVertically),
            size = HawkinsIconSize.Medium,
            colorToken = Tokens.Colors.IconTint
        )
    }
}

@Composable
private fun HandleOnlineVisibility(onlineVisibilitySetting: OnlineVisibilitySettingWrapper?) {
    // Visibility depends only on nullness; entering scales up from 0.75 while fading in, and
    // exiting reverses that.
    AnimatedVisibility(
        visible = onlineVisibilitySetting != null,
        enter = scaleIn(initialScale = 0.75f) + fadeIn(),
        exit = scaleOut(targetScale = 0.75f) + fadeOut()
    ) {
        // Only ONLY_YOU and ONLY_FRIENDS draw content; any other value leaves the animated
        // container empty.
        when (onlineVisibilitySetting) {
            OnlineVisibilitySettingWrapper.ONLY_YOU -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The Box stacks a filled 10dp circle and a 10dp ring with a 2dp stroke, so
                    // the ring outlines the dot.
                    Box {
                        Circle(
                            ColorResolver.resolve(Tokens.Colors.OfflineDotFill),
                            Modifier
                                .size(10.dp)
                                .align(Alignment.Center)
                                .withTag(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(810))
                        )
                        Ring(ColorResolver.resolve(Tokens.Colors.OfflineDotRing), 2.dp, Modifier.size(10.dp))
                    }
                    Spacer(Modifier.size(4.dp))
                    HawkinsText(
                        stringResource(R.string.social_profile_card_appearing_offline),
                        color = Tokens.Colors.OfflineText,
                        style = Tokens.Typography.Body,
                        maxLines = 1
                    )
                }
            }
            OnlineVisibilitySettingWrapper.ONLY_FRIENDS -> {
                val dotSize = 10.dp
                val dotSpacing = 4.dp

                // The start padding of dotSize + dotSpacing (10dp + 4dp = 14dp) reserves room for
                // the dot before the text.
                Box(modifier = Modifier.padding(start = dotSize + dotSpacing)) {
                    // These are remembered state written from onTextLayout and read by the Circle
                    // below in the same scope.
                    var lineTop by remember { mutableStateOf(0f) }
                    var lineBottom by remember { mutableStateOf(0f) }
                    var lineStart by remember { mutableStateOf(0) }
                    // Converted to pixels so it can be combined with the TextLayoutResult values,
                    // which are pixel measurements.
                    val dotSizePx = dpToPx(dotSize)
                    // This version's setting carries no game status, so the generic playing
                    // string is shown.
                    val text = stringResource(R.string.social_profile_card_playing)
                    // Up to two lines are allowed, but the dot is aligned using first-line metrics
                    // only.
                    HawkinsText(
                        text = text,
                        color = Tokens.Colors.PlayingText,
                        style = Tokens.Typography.Body,
                        maxLines = 2,
                        onTextLayout = {
                            lineTop = it.getLineTop(0)
                            lineBottom = it.getLineBottom(0)
                            lineStart = it.getLineStart(0)
                        }
                    )

                    // Places the dot in the start padding, vertically centred on the first line
                    val offsetX = lineStart - dotSizePx - dpToPx(dotSpacing)
                    Circle(
                        ColorResolver.resolve(Tokens.Colors.PlayingDot),
                        Modifier
                            .size(dotSize)
                            .withTag(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(812)),
                        if (LocalLayoutDirection.current == LayoutDirection.Rtl) -offsetX else offsetX,
                        -((lineBottom - lineTop) / 2 - dotSizePx / 2)
                    )
                }
            }

            else -> {}
        }
    }
}

@Composable
private fun ProfileName(profile: UserProfile?) {
    // Nothing is composed when the profile or its name is null, so the column then starts with the
    // handle.
    profile?.profileName?.let {
        Row(verticalAlignment = Alignment.Top) {
            // The 15sp fontSize overrides the size from the Title style, and maxLines 1 with
            // Ellipsis keeps the name on a single truncated line even though softWrap is on.
            HawkinsText(
                text = it,
                modifier = Modifier.withTag(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(844)),
                color = Tokens.Colors.ProfileNameText,
                style = Tokens.Typography.Title,
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1
            )
        }
    }
}

/**
 * Builds a fixed profile whose remaining fragment fields are null; the handle comes through the
 * fragment's public identity (the profile keeps it read-only).
 */
fun getMockUserProfile(): UserProfileImpl =
    UserProfileImpl(
        ProfileFragment(
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(839),
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(840),
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(30),
            null,
            null,
            null,
            null,
            null,
            ProfileFragment.PublicIdentity(
                ProfileFragment.Handle(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(842))
            ),
            null,
            null
        )
    )
