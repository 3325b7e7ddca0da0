package com.netflix.games.social.logging

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.Log

/** What the social screens log of the player's choices (written from the online visibility view model). */
interface SocialLogger {
    fun logSettingChanged(view: AppView, setting: String)
}

class DefaultSocialLogger : SocialLogger {
    override fun logSettingChanged(view: AppView, setting: String) {
        Log.d("SocialLogger", "$view: online visibility $setting")
    }
}

/** The setting as the log names it. */
fun toLoggingValue(setting: OnlineVisibilitySetting): String = setting.name
