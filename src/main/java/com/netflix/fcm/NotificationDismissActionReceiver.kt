/*
 * Receives the broadcast for a dismissed notification. For the one expected action, it reports a
 * DISMISSED event with the intent's string extra to the notifications API; other actions are only
 * logged.
 */
package com.netflix.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5

/**
 * Handles the action of dismissing a notification and reports it to the notifications API.
 */
class NotificationDismissActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both parameters are nullable, so a null intent yields a null action and falls into the
        // else branch.
        val action = intent?.action
        val extra = intent?.getStringExtra(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5077))
        when (action) {
            _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5162) -> {
                // As in the click path, a missing extra becomes "{}".
                NetflixGames.getInstance().getNotificationsApi()
                    .handleNotificationEvent(NotificationEvent.DISMISSED, extra ?: "{}")
                Log.i(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(5168), "Notification dismissed: $extra")
            }
            else -> {
                Log.w(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(5168), "Unknown action received: $action")
            }
        }
    }

    companion object
}
