/*
 * Draws a player's avatar from an image URL, showing the name's uppercased first letter on a
 * background box while the image loads or when it fails. PlayerAvatar passes one fallback to
 * UrlImage's loading and error slots, and PlayerAvatarByInitial draws it with a text style picked
 * by PlayerAvatarSize. The Modifier extensions set the fixed avatar footprints.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as HawkinsToken
import com.netflix.imageloader.UrlImage

@Composable
fun PlayerAvatar(
    url: String?,
    name: String?,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini,
) {
    // A null or empty name shows '-' instead of a letter. matchParentSize keeps the fallback
    // within the image's bounds.
    // Falls back to the first letter of the name while the image loads and when it cannot be
    // shown
    val fallback: @Composable BoxScope.() -> Unit = {
        PlayerAvatarByInitial(
            initial = name?.firstOrNull() ?: '-',
            modifier = Modifier.matchParentSize(),
            size = size,
        )
    }
    // The caller's modifier sets the image's bounds, and the name doubles as the content
    // description, so a null name passes a null description.
    UrlImage(
        url = url,
        contentDescription = name,
        modifier = modifier,
        loading = fallback,
        error = { fallback() },
        scale = ContentScale.Crop,
    )
}


@Composable
fun PlayerAvatarByInitial(
    initial: Char,
    modifier: Modifier = Modifier,
    size: PlayerAvatarSize = PlayerAvatarSize.Mini,
) {
    Box(
        modifier = modifier
            .background(resolveColor(HawkinsToken.ColorToken.Background))
    ) {
        HawkinsText(
            text = initial.toString().uppercase(),
            modifier = Modifier.align(Alignment.Center),
            color = HawkinsToken.ColorToken.Foreground,
            style = when (size) {
                // Big uses the headline style; Mini falls through to body text.
                PlayerAvatarSize.Big -> HawkinsToken.Typography.Headline
                else -> HawkinsToken.Typography.Body
            }
        )
    }
}

fun Modifier.bigAvatar()= size(100.dp).clip(RoundedCornerShape(8.dp))

/**
 * Adds a 1 dp white border at 20% opacity on the same 8 dp corner shape, so it follows the clipped
 * outline.
 */
fun Modifier.bigAvatarBorder()= bigAvatar().border(1.dp, Color.White.copy(alpha = 0.2f), RoundedCornerShape(8.dp))

/**
 * The small counterpart of bigAvatar: a 48 dp square clipped to 4 dp corners.
 */
fun Modifier.miniAvatar()= size(48.dp).clip(RoundedCornerShape(4.dp))

/** The avatar's size, which picks the fallback initial's text style. */
enum class PlayerAvatarSize { Mini, Big }
