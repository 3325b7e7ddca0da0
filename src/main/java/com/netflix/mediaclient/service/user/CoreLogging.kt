package com.netflix.mediaclient.service.user

/**
 * Whether sharing the SSO token with the platform's other apps is off (the SDK config's
 * isSsoDisabled, set by whoever reads that config); on until then.
 */
object CoreLogging {
    @Volatile
    @JvmStatic
    var ssoSharingDisabled: Boolean = false

    @JvmStatic
    fun isSsoSharingDisabled(): Boolean = ssoSharingDisabled
}
