package com.netflix.fcm

/**
 * The messaging settings the SDK's screens read (written from its caller, the profile gate, which
 * asks for the notification permission after a profile is picked unless the prompt is off). The
 * SDK prompts only when it runs the game's messaging itself (easy mode, the manifest's setting);
 * otherwise the game asks for the permission it needs.
 */
object FcmSettings {
    @JvmStatic
    fun isNotificationPromptDisabled(): Boolean = !MessagingConfig.isEasyModeEnabled()
}
