/*
 * Draws a fixed-width game tile with a square rounded image, a title of up to two lines and an
 * optional one-line caption, plus a shimmer placeholder of similar shape for loading. Both
 * composables take their width from rememberEntityWidth and clip to the same outer shape. The real
 * tile uses ConstraintLayout: the image is pinned to the parent's top, an invisible three-line
 * text and the visible title sit 5dp below it, and the caption sits 2dp below the title. Each
 * constraint object is built inside remember, keyed on the reference it links to, so
 * recompositions reuse it while that reference stays the same.
 */
package com.netflix.depp.impl.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.depp.impl.layout.rememberEntityWidth
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Token
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.imageloader.UrlImage
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

@Composable
fun AppIconShimmer(
    modifier: Modifier = Modifier,
) {
    Box {
        Column(
            modifier = modifier
                .clip(CORNER_SHAPE)
                .width(rememberEntityWidth()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // aspectRatio(1f) inside a column of width W gives a W by W square; the border uses
            // the same 16dp shape as the clip so it follows the rounded corners.
            Box(
                Modifier
                    .aspectRatio(1f)
                    .clip(CORNER_SHAPE_16)
                    .border(
                        1.dp,
                        resolveColor(Token.Color.Border),
                        CORNER_SHAPE_16
                    )
                    .withTag(StringTableAdapterD.decode(4817))
                    .shimmerBrush()
            )
            // Padding comes before clip, border and shimmer, so the 5dp gap stays outside the
            // shimmering area and matches the 5dp gap the real tile leaves under its image.
            Box(
                Modifier
                    .padding(top = 5.dp)
                    .clip(CORNER_SHAPE_6)
                    .border(
                        1.dp,
                        resolveColor(Token.Color.Border),
                        CORNER_SHAPE_6
                    )
                    .shimmerBrush()
            ) {
                // Blank lines give the shimmer block the height of a two-line title
                HawkinsText(
                    text = "\n\n",
                    modifier = Modifier.fillMaxWidth(),
                    style = Token.Typography.Body,
                    minLines = 1,
                    maxLines = 2,
                )
            }
        }
    }
}

/**
 * Large 16dp top corners match the image's corners, while the smaller 6dp bottom corners round off
 * the text area.
 */
private val CORNER_SHAPE = RoundedCornerShape(
    topStart = 16.dp,
    topEnd = 16.dp,
    bottomStart = 6.dp,
    bottomEnd = 6.dp
)

private val CORNER_SHAPE_6 = RoundedCornerShape(6.dp)

private val CORNER_SHAPE_16 = RoundedCornerShape(16.dp)


/**
 * The whole tile is clickable and calls onClick; appVersion is shown only when it is non-null.
 */
@Composable
fun AppIcon(
    title: String,
    gameTitle: String?,
    sdkVersion: String?,
    appVersion: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before clickable, so the touch indication is drawn inside the rounded shape.
    ConstraintLayout(
        modifier = modifier
            .clip(CORNER_SHAPE)
            .width(rememberEntityWidth())
            .clickable { onClick() }
    ) {
        // titleRef positions the invisible placeholder text, metadataSubtitleRef the visible title
        // and isBlockedRef the appVersion caption.
        val (headerRef, titleRef, metadataSubtitleRef, isBlockedRef) = createRefs()
        // sdkVersion is passed as the image source.
        UrlImage(
            sdkVersion,
            null,
            modifier = Modifier
                .constrainAs(headerRef, IconConstraints)
                .aspectRatio(1f)
                .clip(CORNER_SHAPE_16)
                .border(
                    1.dp,
                    colorResource(R.color.hawkins_surface_border_color_lighter_lighttheme),
                    CORNER_SHAPE_16
                )
                .withTag(StringTableAdapterE.lookupName(4817)),
            scale = ContentScale.Crop,
        )
        // Empty three-line text keeps the card height fixed below the icon
        HawkinsText(
            text = "",
            modifier = Modifier.constrainAs(
                titleRef,
                remember(headerRef) { PlaceholderTextConstraints(headerRef) }
            ),
            style = Token.Typography.Body,
            minLines = 3,
            maxLines = 3,
        )
        // Starts at the same point as the placeholder, 5dp under the image, and is drawn over it;
        // text longer than two lines ends in an ellipsis.
        HawkinsText(
            modifier = Modifier
                .constrainAs(
                    metadataSubtitleRef,
                    remember(headerRef) { TitleConstraints(headerRef) }
                )
                .withTag(StringTableAdapterD.lookupName(4819)),
            text = getFullTitle(gameTitle, title),
            style = Token.Typography.Body,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
        )
        // When appVersion is null, nothing is composed for isBlockedRef, and the placeholder alone
        // sets how far the tile extends below the image.
        if (appVersion != null) {
            HawkinsText(
                text = appVersion,
                modifier = Modifier
                    .constrainAs(
                        isBlockedRef,
                        remember(metadataSubtitleRef) { SubtitleConstraints(metadataSubtitleRef) }
                    )
                    .withTag(StringTableAdapterA.decode(4820)),
                color = resolveColor(Token.Color.SecondaryText),
                style = Token.Typography.Caption,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
            )
        }
    }
}

/**
 * Composable because stringResource reads resources from the composition. AppIcon passes its own
 * gameTitle as requestId, so with requestId "B" and gameTitle "A" the result is the formatted
 * resource with "A" and then "B" as arguments; with requestId null it is just "A".
 */
@Composable
fun getFullTitle(
    requestId: String?,
    gameTitle: String
) = if (requestId != null) {
    stringResource(
        id = R.string.game_title_with_sub_game,
        gameTitle,
        requestId
    )
} else {
    gameTitle
}
