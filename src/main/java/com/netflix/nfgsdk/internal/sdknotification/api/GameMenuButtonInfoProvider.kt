package com.netflix.nfgsdk.internal.sdknotification.api

import android.app.Activity
import android.graphics.Rect
import com.netflix.games.player.access.Location

/** What the notification popups read about the access button shown on an activity. */
interface GameMenuButtonInfoProvider {
    fun getLocation(activity: Activity): Location?

    fun getRectOnScreen(activity: Activity): Rect

    fun isWelcomeMessageShowing(activity: Activity): Boolean
}
