/*
 * Renders the kids welcome screen and picks a landscape or portrait layout from the current
 * configuration orientation. Both layouts use the same pieces: a network billboard image, the kids
 * logo, header and body text with a Next button, and a privacy link button over a stretched
 * background drawable. The callbacks pass straight through: onNextClick goes to the Next button,
 * onPrivacyClick to the privacy button, and imageLoaded into WelcomeBillboardKids, which reports
 * whether a billboard loaded. The only state kept across recompositions is a remembered billboard
 * modifier and the text column's scroll state.
 */
package com.netflix.mediaclient.ui.auth.welcome.kids

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Token
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.imageloader.UrlImage as NetworkImage
import com.netflix.mediaclient.util.withTag
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Orientation is read from LocalConfiguration on each recomposition. On rotation the other branch
 * composes, and the remembered state of the previous layout, such as its scroll position, is
 * dropped.
 */
@Composable
fun KidsWelcomeUi(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    billboardUrl: String?,
    billboardKidsUrl: String?,
    imageLoaded: (Boolean) -> Unit
) {
    // Only ORIENTATION_LANDSCAPE selects the landscape layout; portrait, square or undefined
    // orientation all fall through to the portrait layout.
    val orientation = LocalConfiguration.current.orientation
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
        KidsWelcomeUiLandscape(
            onNextClick = onNextClick,
            onPrivacyClick = onPrivacyClick,
            billboardUrl = billboardUrl,
            billboardKidsUrl = billboardKidsUrl,
            imageLoaded = imageLoaded,
        )
    } else {
        KidsWelcomeUiPortrait(
            onNextClick = onNextClick,
            onPrivacyClick = onPrivacyClick,
            billboardUrl = billboardUrl,
            billboardKidsUrl = billboardKidsUrl,
            imageLoaded = imageLoaded
        )
    }
}

/**
 * Portrait layout stacks the billboard, the privacy link, then the logo, text and Next button in
 * one column over a full-screen background.
 */
@Composable
private fun KidsWelcomeUiPortrait(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    billboardUrl: String?,
    billboardKidsUrl: String?,
    imageLoaded: (Boolean) -> Unit
) {
    Box(
        modifier = Modifier
            .background(color = resolveColor(Token.Color.Background))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the drawable to the Box without keeping its aspect ratio, and
        // matchParentSize keeps the image from influencing the Box's own size.
        Image(
            painter = painterResource(id = com.netflix.nfgsdk.R.drawable.kids_background),
            contentDescription = stringResource(id = com.netflix.nfgsdk.R.string.accessibility_menu_netflix_header_logo),
            contentScale = ContentScale.FillBounds,
            modifier = Modifier.matchParentSize()
        )
        // True when either URL is present. For example, a null billboardUrl with a non-null
        // billboardKidsUrl still gives true, because WelcomeBillboardKids will load the kids URL.
        val hasContent = billboardUrl != null || billboardKidsUrl != null
        // With content, children pack toward the bottom and the billboard takes the leftover
        // height. Without content the billboard draws nothing, so SpaceBetween spreads the privacy
        // link and text block over the height instead.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 32.dp),
            verticalArrangement = if (hasContent) Arrangement.Bottom else Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (hasContent) {
                // Keeps a 32dp gap above the billboard, since the bottom arrangement would
                // otherwise let it grow up to the top edge.
                Spacer(Modifier.height(32.dp))
            }
            // Remembered so the billboard receives the same modifier chain instance on every
            // recomposition of this column.
            val billboardModifier = remember {
                Modifier
                    .fillMaxWidth()
                    .animateContentSize()
            }
            // weight with fill = false gives the billboard at most the height left after the other
            // children are measured, but lets it be shorter if the image is smaller. The clip
            // rounds its corners by 20dp.
            Box(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .wrapContentSize()
                    .clip(shape = RoundedCornerShape(20.dp))
            ) {
                WelcomeBillboardKids(
                    billboardUrl = billboardUrl,
                    billboardKidsUrl = billboardKidsUrl,
                    modifier = billboardModifier,
                    imageLoaded = imageLoaded
                )
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Without content the button gets 32dp of top padding in place of the Spacer
                // above. minimumInteractiveComponentSize keeps it at least 48dp by 48dp.
                HawkinsButton(
                    type = HawkinsButtonType.Tertiary,
                    label = stringResource(id = com.netflix.nfgsdk.R.string.label_welcome_dialog_privacy_link),
                    onClick = onPrivacyClick,
                    modifier = (if (hasContent) Modifier else Modifier.padding(top = 32.dp))
                        .minimumInteractiveComponentSize()
                        .withTag(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(1364)),
                )
            }
            // Logo and text are capped at 480dp wide so they do not stretch across wide portrait
            // screens.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                WelcomeTopBarKids(Modifier.widthIn(max = 480.dp))
                WelcomeContentKids(onNextClick, Modifier.widthIn(max = 480.dp))
                Spacer(Modifier.height(48.dp))
            }
            if (!hasContent) {
                // Adds a final child so that SpaceBetween does not pin the text block to the very
                // bottom edge when there is no billboard.
                Spacer(Modifier.height(1.dp))
            }
        }
    }
}

/**
 * Landscape layout splits a Row: the billboard fills the height on the left, and the remaining
 * width holds the background, a top-end privacy link and a centred text column.
 */
@Composable
private fun KidsWelcomeUiLandscape(
    onNextClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    billboardUrl: String?,
    billboardKidsUrl: String?,
    imageLoaded: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(color = resolveColor(Token.Color.Background)),
    ) {
        // No width is set, so this pane's width follows the billboard, which is scaled to fill the
        // full height.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .animateContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            WelcomeBillboardKids(
                billboardUrl = billboardUrl,
                billboardKidsUrl = billboardKidsUrl,
                modifier = Modifier.fillMaxHeight(),
                imageLoaded = imageLoaded
            )
        }
        // A Row measures unweighted children in order, so fillMaxWidth here takes only the width
        // left after the billboard pane.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .animateContentSize(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = com.netflix.nfgsdk.R.drawable.kids_background),
                contentDescription = stringResource(id = com.netflix.nfgsdk.R.string.accessibility_menu_netflix_header_logo),
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.matchParentSize()
            )
            // sizeIn comes before padding in the chain, so the 48dp minimum applies to the padded
            // area and the 32dp padding lies inside it.
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                label = stringResource(id = com.netflix.nfgsdk.R.string.label_welcome_dialog_privacy_link),
                onClick = onPrivacyClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .minimumInteractiveComponentSize()
                    .padding(32.dp)
                    .withTag(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1364)),
            )
            // Width is capped at 520dp. The logo and text inside use their default modifiers, so
            // this cap is their only width limit.
            Column(
                modifier = Modifier
                    .sizeIn(maxWidth = 520.dp)
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                WelcomeTopBarKids()
                WelcomeContentKids(onNextClick)
            }
        }
    }
}

/**
 * The kids logo is centred inside a full-width box with 16dp of horizontal padding.
 */
@Composable
private fun WelcomeTopBarKids(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // ContentScale.None draws the drawable at its intrinsic size with no scaling, and the
        // bottom padding leaves 20dp between the logo and the header text.
        Image(
            painter = painterResource(id = com.netflix.nfgsdk.R.drawable.kids_brand_logo),
            contentScale = ContentScale.None,
            contentDescription = stringResource(id = com.netflix.nfgsdk.R.string.accessibility_menu_netflix_header_logo),
            modifier = Modifier
                .padding(bottom = 20.dp)
                .align(Alignment.Center)
                .withTag(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(3))
        )
    }
}

// Enforces a 48dp minimum touch target.
@Composable
fun Modifier.minimumInteractiveComponentSize(): Modifier =
    this.then(Modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp))

/**
 * verticalScroll lets the header, message and button scroll when the space given is shorter than
 * their total height, as can happen in a short landscape pane.
 */
@Composable
private fun WelcomeContentKids(onNextClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The "header" tag identifies this text node in the semantics tree.
        HawkinsText(
            text = stringResource(id = com.netflix.nfgsdk.R.string.label_welcome_to_netflix_kids_games),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .withTag("header"),
            color = Token.Color.Text,
            style = Token.Typography.Heading,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        HawkinsText(
            text = stringResource(id = com.netflix.nfgsdk.R.string.label_welcome_signin_kids_message),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            color = Token.Color.Text,
            style = Token.Typography.Body,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The primary action fills the column width in the large size and invokes onNextClick.
        HawkinsButton(
            type = HawkinsButtonType.Primary,
            label = stringResource(id = com.netflix.nfgsdk.R.string.button_next),
            onClick = onNextClick,
            modifier = Modifier
                .fillMaxWidth()
                .withTag(u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(10)),
            size = HawkinsButtonSize.Large
        )
    }
}

@Composable
fun WelcomeBillboardKids(
    billboardUrl: String?,
    billboardKidsUrl: String?,
    modifier: Modifier = Modifier,
    imageLoaded: (Boolean) -> Unit
) {
    // Orientation is read again here, independent of the caller, and it drives both the preview
    // sizing and the content scale.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // In preview, give the image a preset width/height
    val previewModifier = if (LocalInspectionMode.current) {
        // In landscape the preview takes the full height and half the available width. In portrait
        // it fills both dimensions.
        if (isLandscape) {
            modifier
                .fillMaxHeight()
                .fillMaxWidth(0.5f)
        } else {
            modifier
                .fillMaxHeight()
                .fillMaxWidth()
        }
    } else {
        // Outside inspection mode the caller's modifier is used unchanged.
        modifier
    }
    // FillHeight matches the full-height landscape pane, and FillWidth matches the width-bound
    // portrait column.
    val contentScale = if (isLandscape) ContentScale.FillHeight else ContentScale.FillWidth

    // billboardUrl takes precedence. When both URLs are set, the kids URL is used only inside the
    // error fallback of the main image.
    when {
        // Success reports true. On failure the error slot first reports false and then composes a
        // second image from billboardKidsUrl.
        billboardUrl != null ->
            NetworkImage(
                url = billboardUrl,
                contentDescription = stringResource(com.netflix.nfgsdk.R.string.accessibility_Kids_welcome_billboard),
                modifier = previewModifier,
                onSuccess = { imageLoaded(true) },
                error = {
                    imageLoaded(false)
                    // Fall back to the kids billboard when the main one fails
                    NetworkImage(
                        url = billboardKidsUrl,
                        contentDescription = stringResource(com.netflix.nfgsdk.R.string.accessibility_Kids_welcome_billboard),
                        modifier = previewModifier,
                        scale = contentScale,
                    )
                },
                scale = contentScale,
            )

        // Both outcomes report false, so imageLoaded(true) is reached only when billboardUrl
        // itself loads.
        billboardKidsUrl != null ->
            NetworkImage(
                url = billboardKidsUrl,
                contentDescription = stringResource(com.netflix.nfgsdk.R.string.accessibility_Kids_welcome_billboard),
                modifier = previewModifier,
                onSuccess = { imageLoaded(false) },
                error = { imageLoaded(false) },
                scale = contentScale,
            )

        else ->
            LaunchedEffect(billboardUrl) {
                // With neither URL present, nothing is drawn and false is reported once when this
                // branch enters composition. The key is billboardUrl, which is null throughout
                // this branch.
                imageLoaded(false)
            }
    }
}
