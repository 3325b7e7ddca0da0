package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import com.netflix.mediaclient.service.user.UserType

/** One preview case of MembershipUpsellGroup (written from its caller, the preview provider): its three inputs. */
internal data class MembershipUpsellGroupParameters(
    val type: UserType?,
    val showRegister: Boolean,
    val signUpFlow: Boolean,
)
