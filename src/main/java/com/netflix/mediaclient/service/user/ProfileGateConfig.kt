package com.netflix.mediaclient.service.user

/**
 * Whether the configuration shows the profile gate and the profile menu to a ready profile, and
 * whether the access check shows its discovery pages before play ([discoveryHome], read at each call:
 * the SDK config's home experience is the discovery home).
 */
class ProfileGateConfig(
    private val profileGateEnabled: Boolean,
    private val profileMenuEnabled: Boolean,
    private val discoveryHome: () -> Boolean = { false },
) {
    fun isProfileGateEnabled(): Boolean = profileGateEnabled

    fun isProfileMenuEnabled(): Boolean = profileMenuEnabled

    fun isHomeMenuPrePlayEnabled(): Boolean = discoveryHome()

    fun isProfileGateMenuPrePlayEnabled(): Boolean = discoveryHome()
}
