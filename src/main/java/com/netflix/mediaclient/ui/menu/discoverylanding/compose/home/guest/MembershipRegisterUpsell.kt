/*
 * Renders a guest-mode register prompt: centered description text above a full-width secondary
 * button, stacked from the top-start of a Column. Tapping the button goes through
 * handleRegisterClick, which sends the UpsellRegister event to the supplied
 * DiscoveryMenuFragmentEventHandler. The composable keeps no state of its own, so whatever follows
 * the click is decided by the handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Token
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

import unnamed.StringTable8

const val TEST_TAG_UPSELL_REGISTER = "test_tag_upsell_register"

/**
 * Fires exactly one UpsellRegister event per call and returns nothing, so the button's lambda only
 * needs to forward the handler here.
 */
private fun handleRegisterClick(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellRegister)
}

@Composable
fun MembershipRegisterUpsell(
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth is what lets TextAlign.Center work. The Column aligns children to Start, so
        // text sized to its own width would sit at the left edge.
        HawkinsText(
            text = stringResource(id = R.string.guest_mode_menu_upsell_register_description),
            modifier = Modifier.fillMaxWidth(),
            style = Token.Typography.Body,
            color = Token.Color.Text,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The onClick lambda captures the handler passed on the current composition, so a new
        // handler takes effect on the next recomposition.
        HawkinsButton(
            type = HawkinsButtonType.Secondary,
            label = stringResource(id = R.string.guest_mode_menu_upsell_register_cta),
            onClick = { handleRegisterClick(handler) },
            modifier = Modifier
                .fillMaxWidth()
                .withTag(StringTable8.get(483))
        )
    }
}
