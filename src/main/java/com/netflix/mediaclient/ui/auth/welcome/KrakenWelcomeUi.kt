/*
 * Draws a scrollable welcome screen that invites the user to register or sign in, with a privacy
 * link. The screen holds no logic or state of its own apart from its scroll position. The caller
 * supplies three click callbacks, and each one is handed straight to one button. Content sits
 * inside a box of at most 480dp, centred horizontally. The top part is a background image overlaid
 * by a header row with a logo and the privacy button. Below it, a panel holds a title, a
 * description and the register and sign-in buttons.
 */
package com.netflix.mediaclient.ui.auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.mediaclient.ui.auth.welcome.kids.minimumInteractiveComponentSize
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

import unnamed.StringDecoder
import unnamed.StringLookup
import unnamed.StringResolver
import unnamed.StringTableAdapterB

/**
 * Stateless composable that reacts only through its lambdas, each of which runs only when its
 * button is tapped. The caller's modifier is applied to the outermost Box only, so padding or size
 * set by the caller wraps the whole screen.
 */
@Composable
fun KrakenWelcomeLoginScreen(
    onRegisterClick: () -> Unit,
    onSignInClick: () -> Unit,
    onPrivacyLinkClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembering the scroll state keeps the scroll offset across recompositions. A fresh
    // ScrollState on each recomposition would jump the content back to the top whenever the screen
    // redraws.
    val scrollState = rememberScrollState()

    // Inner layouts start from a fresh Modifier, so the caller's modifier is not applied a second
    // time.
    Box(modifier = modifier.fillMaxWidth()) {
        // Because of verticalScroll, the children are measured with unbounded height. They
        // therefore size themselves by content, and the column scrolls once the image plus text
        // exceed the screen height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Content limited to a fixed width and centered
            Box(
                modifier = Modifier
                    .width(480.dp)
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                // This column has no width modifier, so its width comes from its widest child.
                // That is the background image, which fills the 480dp box, or less if the screen
                // is narrower: width() is clamped to the incoming constraints, so a 360dp-wide
                // screen gives a 360dp box.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Background image with header overlay
                    Box(
                        contentAlignment = Alignment.TopStart // Align children to top start
                    ) {
                        // Welcome Background Image
                        Image(
                            painter = painterResource(id = R.drawable.nme_welcome_background),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            contentScale = ContentScale.FillWidth
                        )

                        // Header with N logo and Privacy link (overlay on background)
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // N Logo Image
                            Image(
                                modifier = Modifier.withTag(StringTableAdapterB.lookupLabel(3)),
                                painter = painterResource(id = R.drawable.ic_logo_n),
                                contentDescription = stringResource(R.string.accessibility_menu_netflix_header_logo)
                            )

                            // Privacy link button
                            val privacyLinkText = stringResource(R.string.label_welcome_dialog_privacy_link)
                            // The privacy button is secondary and sits at the end of the header
                            // row because of SpaceBetween. Its minimum interactive size is applied
                            // before the tag, and the tag comes from a lookup by number.
                            HawkinsButton(
                                type = HawkinsButtonType.Secondary,
                                label = privacyLinkText,
                                onClick = onPrivacyLinkClick,
                                modifier = Modifier
                                    .minimumInteractiveComponentSize()
                                    .withTag(StringDecoder.decode(1364))
                            )
                        }
                    }

                    // Bottom section with title, description and buttons
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(ColorResolver.resolve(HawkinsTokens.Colors.Background)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The 16dp horizontal padding insets every child of this column. In a
                        // 480dp box, the full-width register button therefore ends up 448dp wide.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Title
                            val title = stringResource(R.string.kraken_dialog_intro_title)
                            // The title uses the primary text colour and the Title style. It is
                            // centred so that wrapped lines stay centred under the header image.
                            HawkinsText(
                                text = title,
                                color = HawkinsTokens.Colors.TextPrimary,
                                style = HawkinsTokens.TextStyle.Title,
                                textAlign = TextAlign.Center
                            )

                            // Gap of 24dp between the title and the description.
                            Spacer(modifier = Modifier.height(24.dp))

                            // Description
                            val description = stringResource(R.string.kraken_dialog_intro_description)
                            // The description uses the secondary colour and the Body style, so it
                            // reads as less prominent than the title, and it is also centred.
                            HawkinsText(
                                text = description,
                                color = HawkinsTokens.Colors.TextSecondary,
                                style = HawkinsTokens.TextStyle.Body,
                                textAlign = TextAlign.Center
                            )

                            // Gap of 16dp before the buttons. No spacer separates the two buttons,
                            // so any gap between them comes only from the buttons' own sizing.
                            Spacer(modifier = Modifier.height(16.dp))

                            // Register Button
                            val registerButtonText = stringResource(R.string.kraken_dialog_intro_button_register)
                            // Register is the only primary button and the only one that fills the
                            // padded width. Its tag comes from a lookup by number.
                            HawkinsButton(
                                type = HawkinsButtonType.Primary,
                                label = registerButtonText,
                                onClick = onRegisterClick,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .withTag(StringLookup.lookup(13641))
                            )

                            // Sign In Button
                            val signInButtonText = stringResource(R.string.kraken_dialog_intro_button_sign_in)
                            // Sign-in is secondary and keeps its own content width, enlarged to at
                            // least the minimum interactive size. It is centred by the column's
                            // CenterHorizontally alignment.
                            HawkinsButton(
                                type = HawkinsButtonType.Secondary,
                                label = signInButtonText,
                                onClick = onSignInClick,
                                modifier = Modifier
                                    .minimumInteractiveComponentSize()
                                    .withTag(StringResolver.resolve(13644))
                            )

                            // Trailing 24dp space so the last button does not sit flush against
                            // the bottom edge when the content is scrolled to its end.
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                }
            }
        }
    }
}
