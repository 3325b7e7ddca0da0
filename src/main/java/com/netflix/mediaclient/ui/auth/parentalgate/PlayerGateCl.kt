package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.fragment.app.FragmentActivity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * What the player gate reports (written from its caller, PlayerGateViewModel): its screen's
 * render ends with the gate's outcome on the hosting screen, and each submitted birth year is
 * logged with the gate's location and the failures so far.
 */
class PlayerGateCl {
    fun startNavigationLevel(activity: FragmentActivity, appView: AppView?, location: PlayerGateLocation?) {
        Log.d(TAG, "player gate shown: $appView at $location")
    }

    fun endNavigationLevel(activity: FragmentActivity, appView: AppView?, reason: RenderCompletionReason, dismissed: Boolean) {
        (activity as? NetflixActivity)?.endRenderNavigationLevelSession(reason)
        Log.d(TAG, "player gate ended: $appView $reason dismissed=$dismissed")
    }

    fun logSubmitBirthdate(success: Boolean, location: PlayerGateLocation?, failedAttempts: Int) {
        Log.d(TAG, "birth year submitted at $location: success=$success, failed attempts=$failedAttempts")
    }

    companion object {
        private const val TAG = "nf_player_gate"
    }
}
