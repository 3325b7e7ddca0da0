package com.netflix.unity.api

/** The Unity plugin's global callback: receives each event as JSON, by kind. */
interface NetflixPluginCallback {
    fun onNfEvent(eventJson: String)

    fun onProfileEvent(eventJson: String)

    fun onSocialEvent(eventJson: String)
}
