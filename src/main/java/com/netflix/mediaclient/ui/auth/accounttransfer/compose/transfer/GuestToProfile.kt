/*
 * Shows two tappable cards, one for the guest profile and one for the member profile, and sends
 * the handler a different account transfer event depending on which card is tapped.
 * TransferGuestToProfile measures the space it is given and chooses a side-by-side row or a
 * stacked column. Both layouts build their cards with PlayerAvatarGroupWithBox. Each layout sizes
 * its container to the cards' intrinsic size, so the two cards come out equal in height in the row
 * and equal in width in the column.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Tokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.mediaclient.ui.auth.accounttransfer.AccountTransferUiEvent
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.PlayerAvatarGroup
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

import unnamed.StringTable1
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC

const val TEST_TAG_ACCOUNT_TRANSFER_KEEP_GUEST: String = "test_tag_account_transfer_keep_guest"

const val TEST_TAG_ACCOUNT_TRANSFER_KEEP_MEMBER: String = "test_tag_account_transfer_keep_member"

@Composable
fun TransferGuestToProfile(data: TransferInfoData, handler: UiEventHandler, modifier: Modifier = Modifier) {
    // The branch is chosen inside the BoxWithConstraints scope, where overWidthThreshold() is
    // called. Above the threshold the cards sit side by side; otherwise they stack vertically. The
    // outer box centres whichever layout is chosen.
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        if (overWidthThreshold()) {
            GuestToProfileWide(data, handler)
        } else {
            GuestToProfileNarrow(data, handler)
        }
    }
}

@Composable
private fun PlayerAvatarGroupWithBox(avatarUrl: String?, name: String, isActive: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its fill, click and tag modifiers cover the whole
    // card, padding included. Clipping comes before the background so the fill keeps the 4dp
    // rounded corners, and the border reuses that shape. With 16dp of padding on each side, the
    // content area is 272 - 32 = 240dp wide.
    Box(
        modifier = modifier
            .width(272.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(resolveColor(Tokens.ColorToken.Background))
            .border(1.dp, resolveColor(Tokens.ColorToken.Border), RoundedCornerShape(4.dp))
            .padding(16.dp)
    ) {
        // The avatar group is pinned to the top centre, so when a card is stretched to match its
        // sibling, the extra space falls below the content.
        PlayerAvatarGroup(avatarUrl, name, isActive, Modifier.align(Alignment.TopCenter))
    }
}

@Composable
private fun GuestToProfileWide(data: TransferInfoData, handler: UiEventHandler, modifier: Modifier = Modifier) {
    // Blank or missing profile names fall back to localized defaults
    val guestProfileWithFallback = data.guestData.guestProfileName?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.guest_mode_guest_name)
    val memberProfileWithFallback = data.memberData.memberProfileName?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
    // With IntrinsicSize.Max, the row takes the tallest card's height. The fillMaxHeight on each
    // card then stretches the shorter card to that height, so the two cards line up.
    Row(modifier = modifier.height(IntrinsicSize.Max)) {
        val guestClickable = Modifier
            .fillMaxHeight()
            .clickable { handler.onUiEvent(AccountTransferUiEvent.OnUsingGuestProgress) }
            .withTag(StringTable1.decodeString2(13548))
        // The guest card always passes true for the active flag, whatever the data holds.
        PlayerAvatarGroupWithBox(data.guestData.guestAvatarUrl, guestProfileWithFallback, true, guestClickable)
        // With the 12dp gap, the row needs 272 + 12 + 272 = 556dp of width.
        Spacer(Modifier.width(12.dp))
        val memberClickable = Modifier
            .fillMaxHeight()
            .clickable { handler.onUiEvent(AccountTransferUiEvent.OnUsingProfileProgress) }
            .withTag(StringTable6.decode(13549))
        // The member card is shown as active only when memberProfileHasProgress is true.
        PlayerAvatarGroupWithBox(
            data.memberData.memberProfileAvatarUrl,
            memberProfileWithFallback,
            data.memberData.memberProfileHasProgress,
            memberClickable
        )
    }
}

@Composable
private fun GuestToProfileNarrow(data: TransferInfoData, handler: UiEventHandler, modifier: Modifier = Modifier) {
    // Blank or missing profile names fall back to localized defaults
    val guestProfileWithFallback = data.guestData.guestProfileName?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.guest_mode_guest_name)
    val memberProfileWithFallback = data.memberData.memberProfileName?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
    // The column takes the widest card's intrinsic width, so fillMaxWidth gives both cards the
    // same width.
    Column(modifier = modifier.width(IntrinsicSize.Max)) {
        val guestClickable = Modifier
            .fillMaxWidth()
            .clickable { handler.onUiEvent(AccountTransferUiEvent.OnUsingGuestProgress) }
            .withTag(StringTableAdapterC.decode(13548))
        PlayerAvatarGroupWithBox(data.guestData.guestAvatarUrl, guestProfileWithFallback, true, guestClickable)
        // This 12dp gap separates the cards vertically, matching the horizontal gap in the wide
        // layout.
        Spacer(Modifier.height(12.dp))
        // Tapping the member card sends OnUsingProfileProgress, while the guest card above sends
        // OnUsingGuestProgress, the same pairing as in the wide layout.
        val memberClickable = Modifier
            .fillMaxWidth()
            .clickable { handler.onUiEvent(AccountTransferUiEvent.OnUsingProfileProgress) }
            .withTag(StringTableAdapterB.decode(13549))
        PlayerAvatarGroupWithBox(
            data.memberData.memberProfileAvatarUrl,
            memberProfileWithFallback,
            data.memberData.memberProfileHasProgress,
            memberClickable
        )
    }
}
