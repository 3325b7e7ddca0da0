/*
 * Supplies four sample MembershipUpsellGroupParameters for Compose previews, each pairing a
 * UserType with two Boolean flags. Guest appears twice with only the first flag toggled,
 * registered guest has both flags true, and member has both false.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.netflix.mediaclient.service.user.UserType

private class MembershipUpsellGroupParametersWrapperProvider : PreviewParameterProvider<MembershipUpsellGroupParameters> {
    override val values: Sequence<MembershipUpsellGroupParameters> = sequenceOf(
        MembershipUpsellGroupParameters(UserType.GUEST, true, false),
        MembershipUpsellGroupParameters(UserType.GUEST, false, false),
        MembershipUpsellGroupParameters(UserType.REGISTERED_GUEST, true, true),
        MembershipUpsellGroupParameters(UserType.MEMBER, false, false)
    )
}
