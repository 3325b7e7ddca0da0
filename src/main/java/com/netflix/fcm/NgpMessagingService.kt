/*
 * Receives Firebase push messages and token refreshes; messages with a non-empty data map go to
 * NotificationPresenter for display, and everything else is only logged.
 */
package com.netflix.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.netflix.mediaclient.Log

import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5

/**
 * A [FirebaseMessagingService] extension for handling push notifications from Firebase.
 */
class NgpMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5164),"OnMessageReceived: Notification=${message.notification} Data=${message.data}")

        // The presenter gets only the data map, so a notification-only message is logged above and
        // otherwise dropped here.
        if (message.data.isNotEmpty()) {
            NotificationPresenter.showNotification(this, message.data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("NgpMessagingService", "Default Firebase app onNewToken")
    }

    companion object
}
