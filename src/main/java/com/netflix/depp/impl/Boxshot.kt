package com.netflix.depp.impl

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.netflix.depp.impl.layout.rememberEntityWidth
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Tokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.imageloader.UrlImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush

/**
 * Clickable box art image with a 3:4 aspect ratio, clipped to rounded corners.
 *
 * @param onClick invoked when the box art is clicked
 * @param modifier additional layout changes applied by the parent
 */
@Composable
fun Boxshot(artUrl: String, id: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Height follows width at 0.75, so a 120dp width gives a 160dp tall box. Clipping before
    // clickable keeps the click indication inside the rounded corners.
    val metricsModifier = modifier
        .width(rememberEntityWidth())
        .aspectRatio(0.75f)
        .clip(RoundedCornerShape(6.dp))

    // Crop fills the whole 3:4 box and trims overflowing art.
    UrlImage(
        artUrl,
        id,
        metricsModifier.clickable(onClick = {
            onClick.invoke()
        }),
        scale = ContentScale.Crop
    )
}

/**
 * Shimmering, bordered placeholder with the same size and shape as [Boxshot].
 */
@Composable
fun BoxshotShimmer(modifier: Modifier = Modifier) {
    // Width, ratio and 6dp corners match Boxshot so swapping in the image doesn't shift layout.
    Box(
        modifier = (
            modifier
                .width(rememberEntityWidth())
                .aspectRatio(0.75f)
                .clip(RoundedCornerShape(6.dp))
                .border(
                    1.dp,
                    resolveColor(Tokens.ColorToken.Border),
                    RoundedCornerShape(6.dp)
                )
        ).shimmerBrush()
    )
}
