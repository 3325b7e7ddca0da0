package com.netflix.nfgsdk.internal.sdknotification

/**
 * Compile-time constant; nothing in this object changes it at runtime.
 */
object SdkNotificationFeature {
    /**
     * Whether SDK notifications are enabled.
     */
    val enabled = true
}
