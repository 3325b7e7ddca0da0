package com.netflix.mediaclient.service.user

/** Whether the configuration shows the profile gate and the profile menu to a ready profile. */
class ProfileGateConfig(private val profileGateEnabled: Boolean, private val profileMenuEnabled: Boolean) {
    fun isProfileGateEnabled(): Boolean = profileGateEnabled

    fun isProfileMenuEnabled(): Boolean = profileMenuEnabled
}
