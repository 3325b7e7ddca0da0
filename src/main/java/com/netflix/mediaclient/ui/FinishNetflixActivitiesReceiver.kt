package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

internal class FinishNetflixActivitiesReceiver(val activity: Activity) : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // Only the one matching action finishes the activity held by this receiver. Any other
        // action is logged and ignored.
        when (intent.action) {
            action() -> activity.finish()
            else -> Log.info(
                TAG,
                "FinishActivityReceiver not handling action: ${intent.action}"
            )
        }
    }

    companion object {
        const val TAG = "FinishNetflixActivitiesReceiver"
        const val ACTION_FINISH_ACTIVITY = "com.netflix.ACTION_FINISH_ACTIVITY"

        /** The action the receiver finishes its activity on. */
        fun action(): String = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(13301)
    }
}
