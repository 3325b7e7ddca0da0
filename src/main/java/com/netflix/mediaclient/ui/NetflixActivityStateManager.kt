package com.netflix.mediaclient.ui

import android.app.Activity

/**
 * Which SDK screens are visible, and which one was stopped last: the access check shows a
 * stateful screen (login, profile gate, trial, error) again on foreground only when the app went to
 * the background from it.
 */
object NetflixActivityStateManager {
    enum class NetflixActivityName {
        AccountTransferActivity,
        AchievementsActivity,
        BlockedPlayersActivity,
        ExternalLinkActivity,
        FindFriendsActivity,
        FriendsListActivity,
        GdpActivity,
        IdentityActivity,
        InGameSocialActivity,
        LoginWebViewActivity,
        MenuActivity,
        PlayerGateDialogActivity,
        OnlineVisibilityActivity,
        ProfilesGateActivity,
        SdkAuthActivity,
        SdkErrorActivity,
        SignUpInfoActivity,
        SocialWebViewActivity,
        WelcomeGuestActivity,
    }

    /** The SDK screen stopped last; null once a game activity has started since. */
    @Volatile
    var lastStoppedNetflixActivity: NetflixActivityName? = null
        private set

    /** SDK screens started and not yet stopped. */
    @Volatile
    var netflixActivityVisibilityCount: Int = 0
        private set

    /** Every activity's start (the app's visibility tracker calls it): a game screen clears the last stopped one. */
    fun onAnyActivityStart(activity: Activity) {
        if (activity !is NetflixActivity) {
            lastStoppedNetflixActivity = null
        }
    }

    @Synchronized
    fun onNetflixActivityStart(activity: NetflixActivity) {
        netflixActivityVisibilityCount++
        UiVisibilityManager.onNetflixUiVisibilityChange(true)
    }

    @Synchronized
    fun onNetflixActivityStop(activity: NetflixActivity) {
        if (netflixActivityVisibilityCount > 0) netflixActivityVisibilityCount--
        lastStoppedNetflixActivity = activity.netflixActivityName
        UiVisibilityManager.onNetflixUiVisibilityChange(netflixActivityVisibilityCount > 0)
    }
}
