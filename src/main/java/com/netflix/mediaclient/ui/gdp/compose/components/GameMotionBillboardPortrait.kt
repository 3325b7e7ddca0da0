/*
 * Renders a portrait billboard for a game. A full-width square artwork sits behind everything and
 * darkens toward its bottom. A centered column is pinned to the artwork's bottom edge and holds
 * the box art, title, optional description, optional label, and a rating icon with synopsis. A
 * ConstraintLayout ties the pieces together: the icon button sits at top center, the artwork is
 * anchored to the parent's top and sides, and the column is anchored to the artwork's bottom so it
 * grows upward over the image. The only callback, onClick, is handed to the icon button.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import androidx.compose.ui.res.stringResource
import com.netflix.imageloader.UrlImage
import com.netflix.nfgsdk.R
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider

/**
 * imageUrl, boxArtUrl and title are always drawn. description is skipped when null or blank, while
 * label and synopsis are skipped only when null.
 */
@Composable
fun GameMotionBillboardPortrait(
    imageUrl: String,
    boxArtUrl: String,
    title: String,
    description: String?,
    label: String?,
    isHighlighted: Boolean,
    contentAdvisory: ContentAdvisory,
    synopsis: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // The column's constraints point at the artwork's reference rather than the parent's
        // bottom, so the artwork is the anchor for the text block.
        val (playButton, background, foreground) = createRefs()
        // Arguments are positional: button type, click handler, icon, then the localized content
        // description read through stringResource.
        HawkinsIconButton(
            HawkinsButtonType.Tertiary,
            onClick,
            HawkinsIcon.Close,
            stringResource(R.string.gdp_close),
            modifier = Modifier.constrainAs(playButton) {
                centerHorizontallyTo(parent)
                top.linkTo(parent.top)
            },
        )
        // Width fills the parent and aspectRatio(1f) makes height equal width, so a 360 dp wide
        // layout gets a 360 by 360 dp artwork with 6 dp rounded corners, cropped to fill.
        UrlImage(
            url = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(6.dp))
                .constrainAs(background) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .zIndex(-1f)
                .drawWithCache {
                    // drawWithCache builds the brush once and rebuilds it only when the draw size
                    // changes, not on every frame. A verticalGradient with no explicit start or
                    // end spans the full image height.
                    val brush = Brush.verticalGradient(listOf(Color.White, Color.Black))
                    // Darkens the artwork by multiplying it with the gradient
                    onDrawWithContent {
                        // The content must be drawn first so the multiply rect has pixels to blend
                        // with. Multiplying by white leaves the top unchanged, by black turns the
                        // bottom black, and a pixel halfway down comes out at roughly half its
                        // brightness.
                        drawContent()
                        drawRect(
                            brush = brush,
                            blendMode = BlendMode.Multiply,
                        )
                    }
                },
            scale = ContentScale.Crop,
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 12.dp)
                .constrainAs(foreground) {
                    // Only the bottom is linked, so the column keeps its measured height and
                    // extends upward from the artwork's bottom edge. The 12 dp vertical padding
                    // keeps its last row off that edge.
                    bottom.linkTo(background.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
        ) {
            // Box art is a fixed 96 by 96 dp square, cropped to fill, with 16 dp corners.
            UrlImage(
                url = boxArtUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(96.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp)),
                scale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(8.dp))
            HawkinsText(
                text = title,
                color = HawkinsTokens.TextColor.Primary,
                style = HawkinsTokens.Typography.Title,
                textAlign = TextAlign.Center,
            )
            // isNullOrBlank smart-casts description to non-null, so a null, empty or
            // whitespace-only value leaves this row out entirely.
            if (!description.isNullOrBlank()) {
                HawkinsText(
                    text = description,
                    color = HawkinsTokens.TextColor.Primary,
                    style = HawkinsTokens.Typography.Description,
                    textAlign = TextAlign.Center,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only null hides the label. An empty label still adds the 12 dp gap before the
                // rating group.
                if (label != null) {
                    HawkinsText(
                        text = label,
                        color = HawkinsTokens.TextColor.Secondary,
                        style = HawkinsTokens.Typography.Label,
                    )
                    Spacer(modifier = Modifier.size(12.dp))
                }
                val context = LocalContext.current
                // Keyed on contentAdvisory, so the provider lookup for the advisory board runs on
                // first composition and again only when an unequal advisory arrives. A null result
                // means no rating icon is drawn.
                val ratingRes = remember(contentAdvisory) {
                    ContentAdvisoryProvider
                        .getProvider(contentAdvisory.advisoryBoard)
                        .getRatingIconResource(
                            context = context,
                            advisory = contentAdvisory,
                            profile = true,
                        )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The rating icon and synopsis appear together only when synopsis is non-null.
                    // Without a synopsis, this inner row stays empty even if a rating icon
                    // resource exists.
                    if (synopsis != null) {
                        if (ratingRes != null) {
                            Image(
                                painter = painterResource(id = ratingRes),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(end = 4.dp),
                            )
                        }
                        // softWrap set to false together with Ellipsis keeps the synopsis on one
                        // line, cut with an ellipsis when it is wider than the space left in the
                        // row.
                        HawkinsText(
                            text = synopsis,
                            color = HawkinsTokens.TextColor.Primary,
                            style = HawkinsTokens.Typography.Caption,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                        )
                        // This spacer has zero width, so inside the row it only lifts the row's
                        // minimum height to 16 dp and adds no horizontal space.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }
        }
    }
}
