package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.netflix.mediaclient.Log
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

private class FinishNetflixActivitiesReceiver(val activity: Activity) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // Only the one matching action finishes the activity held by this receiver. Any other
        // action is logged and ignored.
        when (intent.action) {
            _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13301) -> activity.finish()
            else -> Log.info(
                TAG,
                "FinishActivityReceiver not handling action: ${intent.action}"
            )
        }
    }

    companion object {
        const val TAG = "FinishNetflixActivitiesReceiver"
        const val ACTION_FINISH_ACTIVITY = "com.netflix.ACTION_FINISH_ACTIVITY"
    }
}

/**
 * Asks every SDK screen to finish, so the player is back in the game (written from the social web
 * view's call): each [NetflixActivity] listens while it exists.
 */
fun Activity.sendFinishNetflixActivitiesBroadcast() {
    sendBroadcast(Intent(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13301)).setPackage(packageName))
}

/** Registers the receiver that finishes [activity] on that request; returns it for unregistering. */
fun registerFinishNetflixActivitiesReceiver(activity: Activity): BroadcastReceiver =
    FinishNetflixActivitiesReceiver(activity).also {
        ContextCompat.registerReceiver(
            activity,
            it,
            IntentFilter(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13301)),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
