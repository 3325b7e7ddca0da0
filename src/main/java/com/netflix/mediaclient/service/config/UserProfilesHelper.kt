package com.netflix.mediaclient.service.config

/**
 * The profile gate's state the configuration keeps (written from its caller, ProfilesGateActivity,
 * which reports each time the gate is shown): when the gate was last shown in this process.
 */
class UserProfilesHelper {
    @Volatile
    var lastShownAtMillis: Long? = null
        private set

    fun onProfilesGateShown() {
        lastShownAtMillis = System.currentTimeMillis()
    }
}
