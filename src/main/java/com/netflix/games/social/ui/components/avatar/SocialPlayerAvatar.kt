/*
 * Renders a player avatar that, for connected players who are online, draws a presence indicator
 * at its top-left corner and clips a matching circle out of the avatar. Big selects the large
 * shape, indicator size and padding, and every other size uses the mini ones. The indicator and
 * the clip are gated by the same check in two places, so both must change together.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.common.PresenceIndicator
import com.netflix.games.social.ui.models.PlayerPresentationData
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.mediaclient.ui.common.compose.PlayerAvatar
import com.netflix.mediaclient.ui.common.compose.PlayerAvatarSize
import com.netflix.mediaclient.ui.common.compose.bigAvatar
import com.netflix.mediaclient.ui.common.compose.miniAvatar

/**
 * Big layout uses a 17dp indicator and a 4dp inset for the avatar, exposed only through the getter
 * functions below.
 */
private val bigSize = 17.dp

fun bigSize(): Dp {
  return bigSize
}

private val bigPadding = 4.dp

fun bigPadding(): Dp {
  return bigPadding
}

private val miniSize = 11.dp

fun miniSize(): Dp {
  return miniSize
}

private val miniPadding = 3.dp

fun miniPadding(): Dp {
  return miniPadding
}

// Cuts the presence indicator's circle out of the avatar when the indicator is shown.
fun Modifier.presenceAvatar(
  size: PlayerAvatarSize,
  presentationData: PlayerPresentationData,
): Modifier = when (size) {
  PlayerAvatarSize.Big -> {
    if (presentationData.relationship() == SocialRelationship.CONNECTED && presentationData.presenceStatus() == PresenceStatus.Online) {
      bigAvatar().clip(BigPresenceCutoutShape)
    } else {
      bigAvatar()
    }
  }
  else -> {
    // Reached for every size other than Big.
    if (presentationData.relationship() == SocialRelationship.CONNECTED && presentationData.presenceStatus() == PresenceStatus.Online) {
      miniAvatar().clip(MiniPresenceCutoutShape)
    } else {
      miniAvatar()
    }
  }
}

@Composable
fun SocialPlayerAvatarWithPresence(
  presentationData: PlayerPresentationData,
  modifier: Modifier = Modifier,
  size: PlayerAvatarSize = PlayerAvatarSize.Mini,
) {
  // The cutout shape ignores layout direction, so forcing LTR keeps TopStart on the left and the
  // indicator over the cutout in RTL locales.
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
      // It is drawn before the avatar, so the avatar paints over it except where the cutout
      // removes the circle.
      if (presentationData.relationship() == SocialRelationship.CONNECTED && presentationData.presenceStatus() == PresenceStatus.Online) {
        PresenceIndicator(
          state = presentationData.presenceStatus(),
          modifier = Modifier.size(if (size == PlayerAvatarSize.Big) bigSize() else miniSize()),
        )
      }
      // The padding insets the avatar so that the indicator, placed at the Box's top-left,
      // overlaps the avatar's corner.
      SocialPlayerAvatar(
        presentationData = presentationData,
        modifier = Modifier.padding(if (size == PlayerAvatarSize.Big) bigPadding() else miniPadding()).presenceAvatar(
          size = size,
          presentationData = presentationData,
        ),
        size = size,
      )
    }
  }
}

@Composable
fun SocialPlayerAvatar(
  presentationData: PlayerPresentationData,
  modifier: Modifier = Modifier,
  size: PlayerAvatarSize = PlayerAvatarSize.Mini,
) {
  PlayerAvatar(
    image = presentationData.avatarUrl(),
    modifier = modifier,
    initials = presentationData.playerName(),
    size = size,
  )
}
