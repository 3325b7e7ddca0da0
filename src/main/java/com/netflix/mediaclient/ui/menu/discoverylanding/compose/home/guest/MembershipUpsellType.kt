package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

/**
 * Which membership upsell the landing page shows (written from its callers, MembershipUpsellGroup and
 * MembershipUpsell): a guest is asked to sign in; a registered guest to sign in or, where the SDK
 * config allows sign-up, to sign up.
 */
enum class MembershipUpsellType {
    GUEST_TO_SIGN_IN,
    REGISTERED_GUEST_TO_SIGN_IN,
    REGISTERED_GUEST_TO_SIGN_UP,
}
