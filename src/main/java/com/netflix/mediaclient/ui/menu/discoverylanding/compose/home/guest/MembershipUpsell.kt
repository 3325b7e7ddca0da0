/*
 * Draws a rounded upsell card for guest users and turns its button press into a sign-in or sign-up
 * event. MembershipUpsell wraps the private content composable and passes it a click lambda. That
 * lambda uses onUpsellClick to map the upsell type to a DiscoveryMenuFragmentEventHandler event.
 * The content picks its title, description and button label from string resources by type. It
 * shows the button only when a click callback is given, and the public entry point always gives
 * one.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.testTagAsId
import com.netflix.nfgsdk.R

import unnamed.StringPool
import unnamed.StringTable

const val TEST_TAG_UPSELL_SIGN_IN = "test_tag_upsell_sign_in"

/**
 * The caller's modifier goes on the outer Box, so the caller sets the card's size and placement.
 */
@Composable
fun MembershipUpsell(
    type: MembershipUpsellType,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // The lambda reads type and handler only when the button is pressed. For example, a
    // REGISTERED_GUEST_TO_SIGN_UP card sends UpsellSignUp.
    MembershipUpsellContent(
        type = type,
        modifier = modifier,
        onClick = { onUpsellClick(type, handler) }
    )
}

/**
 * Both sign-in variants send the same UpsellSignIn event. Only REGISTERED_GUEST_TO_SIGN_UP sends
 * UpsellSignUp.
 */
private fun onUpsellClick(type: MembershipUpsellType, handler: DiscoveryMenuFragmentEventHandler) {
    when (type) {
        MembershipUpsellType.GUEST_TO_SIGN_IN,
        MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN -> {
            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellSignIn)
        }

        MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP -> {
            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellSignUp)
        }
    }
}

/**
 * onClick defaults to null, which leaves out the button and its spacer, so the card shows only the
 * title and description.
 */
@Composable
private fun MembershipUpsellContent(
    type: MembershipUpsellType,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // The clip comes before the content, so the background image stays inside the 16dp rounded
    // corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .testTagAsId(StringTable.lookup(493))
    ) {
        // matchParentSize makes the image take the Box's size rather than set it, so the Column
        // decides the card's height. Crop scales the image to cover that area and trims the
        // overflow. With a null contentDescription, accessibility services skip the image.
        Image(
            painter = painterResource(id = R.drawable.upsell_bg),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .padding(24.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title and description use one string for both registered-guest types. These when
            // expressions must list every MembershipUpsellType value to compile.
            val title = when (type) {
                MembershipUpsellType.GUEST_TO_SIGN_IN -> {
                    stringResource(R.string.guest_mode_menu_upsell_title)
                }

                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN,
                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP -> {
                    stringResource(R.string.registered_guest_mode_menu_upsell_title)
                }
            }
            val description = when (type) {
                MembershipUpsellType.GUEST_TO_SIGN_IN -> {
                    stringResource(R.string.guest_mode_menu_upsell_description)
                }

                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN,
                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP -> {
                    stringResource(R.string.registered_guest_mode_menu_upsell_description)
                }
            }
            // This holds the sign-up label too, for REGISTERED_GUEST_TO_SIGN_UP, so each of the
            // three types gets its own button text.
            val sign_in_text = when (type) {
                MembershipUpsellType.GUEST_TO_SIGN_IN -> {
                    stringResource(R.string.guest_mode_menu_upsell_sign_in_cta)
                }

                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN -> {
                    stringResource(R.string.registered_guest_mode_menu_upsell_sign_in_cta)
                }

                MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP -> {
                    stringResource(R.string.registered_guest_mode_menu_upsell_sign_up_cta)
                }
            }
            HawkinsText(
                text = title,
                textAlign = TextAlign.Center,
                style = TypographyToken.SubheaderLarge
            )
            // Fixed 12dp gap between the title and the description.
            Spacer(modifier = Modifier.height(12.dp))
            HawkinsText(
                text = description,
                textAlign = TextAlign.Center,
                style = TypographyToken.BodyStandard,
                color = ColorToken.Foreground
            )
            // The 24dp spacer sits inside this check, so no empty gap is left under the
            // description when there is no button.
            if (onClick != null) {
                Spacer(modifier = Modifier.height(24.dp))

                // fillMaxWidth fills the Column, which keeps the button inset 24dp from each side
                // of the card by the Column's padding.
                HawkinsButton(
                    label = sign_in_text,
                    type = HawkinsButtonType.Secondary,
                    modifier = Modifier.fillMaxWidth()
                        .testTagAsId(StringPool.decode(501)),
                    onClick = onClick
                )
            }
        }
    }
}
