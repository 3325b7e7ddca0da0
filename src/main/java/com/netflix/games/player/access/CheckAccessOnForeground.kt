package com.netflix.games.player.access

import com.netflix.mediaclient.Log

/**
 * Requests player access when the app comes to the foreground and shows the Netflix UI if the result calls for it.
 */
internal suspend fun AccessServiceImpl.checkAccessOnForeground() {
    // The return value of getAccessResult is ignored; only the requestAccess result decides
    // whether the UI is shown.
    getAccessResult()
    val accessResult = requestAccess("app_foregrounded")
    if (shouldShowNetflixUi(accessResult)) {
        Log.putMetric("nf_AccessServiceImpl", "Showing Netflix UI on app foreground")
        showNetflixUi(accessResult, animated = false)
    }
}
