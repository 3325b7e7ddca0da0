/*
 * Shows a guest avatar and a member avatar side by side, joined by a merge icon, in one centered
 * row. Names come from GuestData and MemberData and fall back to string resources when missing.
 * Avatar URLs go to PlayerAvatarGroup unchanged.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.auth.accounttransfer.compose.PlayerAvatarGroup
import com.netflix.mediaclient.ui.auth.accounttransfer.model.GuestData
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MemberData
import com.netflix.nfgsdk.R

@Composable
fun MergeProfiles(
  guestData: GuestData,
  profileData: MemberData,
  modifier: Modifier = Modifier,
) {
  // The name is kept only if it has a non-whitespace character; null, "" or " " all become null,
  // and the elvis operator then substitutes the localized guest label.
  val guestName = guestData.guestProfileName
    .takeIf { !it.isNullOrBlank() }
    ?: stringResource(R.string.guest_mode_guest_name)
  // The member name follows the same rule, with a separate fallback string.
  val memberName = profileData.memberProfileName
    .takeIf { !it.isNullOrBlank() }
    ?: stringResource(R.string.guest_mode_member_profile_name_fallback)

  // Top alignment lines up the tops of avatars whose heights differ, and each avatar is capped at
  // 140.dp wide.
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.Center,
  ) {
    // Guest Avatar
    PlayerAvatarGroup(
      guestData.guestAvatarUrl,
      guestName,
      null,
      Modifier.widthIn(max = 140.dp),
    )

    // The 14.dp padding on every side spaces the icon from both avatars; with a null content
    // description, screen readers announce nothing for the icon.
    HawkinsIconImage(
      icon = HawkinsIcon.Merge,
      contentDescription = null,
      modifier = Modifier.padding(14.dp),
      size = HawkinsIconSize.Standard,
    )

    // Member Avatar
    PlayerAvatarGroup(
      profileData.memberProfileAvatarUrl,
      memberName,
      null,
      Modifier.widthIn(max = 140.dp),
    )
  }
}
