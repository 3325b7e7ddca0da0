/*
 * Fills its whole space with a tappable area and pins a rounded, colored pill to the right edge,
 * holding a message of up to two lines and an icon. A tap anywhere in the area sends an
 * OpenContinueToPlay event to the given event handler. The icon comes from DrawableResolver and is
 * shown by a classic ImageView embedded through AndroidView.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.DrawableResolver
import com.netflix.mediaclient.util.tagged
import unnamed.EncodedStrings
import unnamed.StringPool
import unnamed.StringTable

@Composable
fun ContinuePlayingCollapsed(
    @StringRes textRes: Int,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = androidx.compose.ui.Modifier,
) {
    // Read during composition because resolveDrawable needs a Context; the factory lambda below
    // gets its own context parameter, which hides this one inside it.
    val context = LocalContext.current
    // Icon resource is resolved once per composition and reused by the AndroidView
    val imageRes = remember { DrawableResolver.resolveDrawable(context) }
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable {
                // The click handler sits on the outer Box, so taps on the empty filled area
                // trigger the event as well as taps on the pill.
                eventHandler.handleEvent(
                    DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(
                        false,
                    )
                )
            },
    ) {
        // Clip comes before background, so the fill follows the 8dp rounded corners; padding comes
        // after background, so it insets the content inside the colored pill rather than around
        // it.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterEnd)
                .clip(RoundedCornerShape(8.dp))
                .background(resolveColor(HawkinsTokens.ColorToken.Background))
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .tagged(StringTable.lookup(232)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // textRes must name a string resource, since stringResource reads it directly; longer
            // text wraps and stops at two lines.
            HawkinsText(
                text = stringResource(textRes),
                color = resolveColor(HawkinsTokens.ColorToken.OnBackground),
                style = HawkinsTokens.Typography.Body,
                maxLines = 2,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterVertically)
                    .tagged(StringPool.lookup(233)),
            )
            // AndroidView calls factory once, when the ImageView is created, and calls update on
            // later recompositions, so both set imageRes. The 8dp start padding sits inside the
            // 28dp size, leaving 20dp of width for the square the aspectRatio asks for.
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        setImageResource(imageRes)
                    }
                },
                modifier = Modifier
                    .size(28.dp)
                    .padding(start = 8.dp)
                    .aspectRatio(1f)
                    .align(Alignment.CenterVertically)
                    .tagged(EncodedStrings.lookup(234)),
                update = { imageView ->
                    imageView.setImageResource(imageRes)
                },
            )
        }
    }
}
