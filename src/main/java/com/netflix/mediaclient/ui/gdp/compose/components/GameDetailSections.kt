/*
 * Stateless composables that lay out parts of the details page from plain values. They keep no
 * state of their own, and each click goes back to the caller through a lambda. Every section uses
 * the same 12dp horizontal inset, so their edges line up. The landscape billboard stacks the
 * picture, a header row, CallToActions, Synopsis and Modes, reusing Synopsis rather than laying
 * out the text a second time.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Token
import com.netflix.imageloader.UrlImage
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.nfgsdk.R

/*
 * The game details sections that GameDetailPage names and no file holds (written from its calls):
 * the synopsis with its genre, the related games row and the landscape billboard.
 */

/** The genre line (when there is one) over the game's description. */
@Composable
fun Synopsis(genre: String?, description: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        // isNullOrEmpty skips both a null and an empty genre, so neither a blank label nor a stray
        // 4dp gap appears above the description.
        if (!genre.isNullOrEmpty()) {
            HawkinsText(text = genre, color = Token.Color.Secondary, style = Token.Typography.Label)
            Spacer(Modifier.height(4.dp))
        }
        HawkinsText(text = description, color = Token.Color.Primary, style = Token.Typography.Body)
    }
}

/** The other games, each an icon over its title; a click opens that game's details. */
@Composable
fun RelatedGamesRow(similarGames: List<SimilarGame>, onGameClick: (SimilarGame) -> Unit, modifier: Modifier = Modifier) {
    // An empty list draws nothing, not even the header, so the page never shows a titled section
    // with no games.
    if (similarGames.isEmpty()) return
    Column(modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        HawkinsText(
            text = stringResource(R.string.gdp_related_games),
            modifier = Modifier.padding(horizontal = 12.dp),
            style = Token.Typography.Header,
        )
        Spacer(Modifier.height(8.dp))
        // contentPadding, unlike padding on the modifier, lets the tiles scroll out to the screen
        // edge while the first and last tiles still rest 12dp in.
        LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each tile is 96dp wide and its icon is a 96dp square, so the title below wraps
            // within the icon's width.
            items(similarGames) { game ->
                Column(modifier = Modifier.width(96.dp).clickable { onGameClick(game) }) {
                    UrlImage(
                        url = game.imageUrl,
                        contentDescription = game.title,
                        modifier = Modifier.size(96.dp).clip(RoundedCornerShape(16.dp)),
                        scale = ContentScale.Crop,
                    )
                    // The title is capped at two lines and ellipsized, so a long name cannot make
                    // one tile much taller than the others.
                    HawkinsText(
                        text = game.title,
                        style = Token.Typography.Caption,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/**
 * Landscape: the wide billboard with the close button, then the game's icon, title, subtitle and
 * rating beside the play and share actions, the synopsis and the modes.
 */
@Composable
fun GameMotionBillboardLandscape(
    imageUrl: String,
    boxArtUrl: String,
    title: String,
    label: String?,
    advisory: ContentAdvisory,
    certificationDescription: String?,
    onBack: () -> Unit,
    isInstalled: Boolean,
    onPlayClick: () -> Unit,
    onShare: () -> Unit,
    description: String,
    genre: String?,
    modes: List<String>?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The height follows from the width: at 360dp wide the image is 360 × 9 / 16 = 202.5dp
        // tall, and Crop fills that box and trims what overflows.
        UrlImage(
            url = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            scale = ContentScale.Crop,
        )
        Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            UrlImage(
                url = boxArtUrl,
                contentDescription = null,
                modifier = Modifier.size(64.dp).clip(RoundedCornerShape(12.dp)),
                scale = ContentScale.Crop,
            )
            // weight(1f) gives the text column all the width left after the 64dp icon and the
            // close button, which pushes the close button to the end of the row.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                HawkinsText(text = title, style = Token.Typography.Title)
                label?.let { HawkinsText(text = it, color = Token.Color.Secondary, style = Token.Typography.Label) }
                (certificationDescription ?: advisory.ratingValue)?.let {
                    HawkinsText(text = it, style = Token.Typography.Caption)
                }
            }
            HawkinsIconButton(
                type = HawkinsButtonType.Tertiary,
                onClick = onBack,
                icon = HawkinsIcon.Close,
                contentDescription = stringResource(R.string.gdp_close),
            )
        }
        // The order of these three calls is the order in which the sections appear below the
        // header.
        CallToActions(isGameInstalled = isInstalled, onPlayClicked = onPlayClick, onShareClicked = onShare)
        Synopsis(genre = genre, description = description)
        Modes(modes = modes)
    }
}
