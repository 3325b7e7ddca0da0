/*
 * Picks a membership upsell variant from the user type and the sign-up flag, then lays it out in a
 * vertically scrollable, horizontally centered Column. An optional register prompt sits below it.
 * A guest always gets GUEST_TO_SIGN_IN, and any type for which isGuest is false gets a sign-up or
 * sign-in variant chosen by signUpFlow. The register prompt appears only for a guest with
 * showRegister true. Both children forward clicks to the same handler.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.service.user.UserType.Companion.isGuest
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTag

import unnamed.StringTableAdapterB

const val TEST_TAG_UPSELL = "test_tag_upsell"

@Composable
fun MembershipUpsellGroup(
    handler: DiscoveryMenuFragmentEventHandler,
    showRegister: Boolean,
    signUpFlow: Boolean,
    type: UserType?,
    modifier: Modifier = Modifier
) {
    // For example, a non-guest type with signUpFlow = true gives REGISTERED_GUEST_TO_SIGN_UP. For
    // a guest, signUpFlow is ignored.
    val upsellSubtype = if (type.isGuest()) {
        MembershipUpsellType.GUEST_TO_SIGN_IN
    } else {
        if (signUpFlow) MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP else MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN
    }

    // verticalScroll lets the content grow past the available height. withTag attaches a tag
    // looked up from StringTableAdapterB.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState(), enabled = true)
            .withTag(StringTableAdapterB.get(493)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))

        // widthIn comes before fillMaxWidth, so the fill is bounded. The upsell takes the full
        // width on narrow screens and stops at 500.dp on wide ones.
        MembershipUpsell(
            type = upsellSubtype,
            handler = handler,
            modifier = Modifier
                .widthIn(max = 500.dp)
                .fillMaxWidth()
        )

        if (type.isGuest() && showRegister) {
            // The weighted spacer absorbs any leftover column height, pushing the register prompt
            // downward. The next spacer still guarantees a 16.dp gap.
            Spacer(Modifier.weight(1f, fill = true))
            Spacer(Modifier.height(16.dp))

            MembershipRegisterUpsell(
                handler = handler,
                modifier = Modifier
                    .widthIn(max = 500.dp)
                    .fillMaxWidth()
            )
        }

        // Trailing 16.dp padding after the last child, whether or not the register prompt is
        // shown.
        Spacer(Modifier.height(16.dp))
    }
}
