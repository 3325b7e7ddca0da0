package com.netflix.mediaclient.ui.auth.welcome.kids

import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.auth.welcome.WelcomeBillboardTrackingInfo

/** What the kids welcome screen logs (written from KidsWelcomeLoggerImpl and WelcomeDialogFragment). */
interface KidsWelcomeLogger {
    fun onDialogShown(activity: NetflixActivity)
    fun onNextButtonClick(activity: NetflixActivity)
    fun onPrivacyClick()
    fun onServerImageLoad(success: Boolean, trackingInfo: WelcomeBillboardTrackingInfo?)
}
