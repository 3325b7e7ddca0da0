/*
 * Turns an incoming message payload into a system notification and reports it to the notifications
 * API twice: as RECEIVED before anything is built, and as PRESENTED just before it is posted. The
 * payload is serialized once to JSON, and that text goes into both events and is also added as an
 * extra to both the click intent, which opens NotificationClickActivity, and the delete intent,
 * which goes to NotificationDismissActionReceiver. Title, body and channel come from payload keys
 * with fallbacks. The channel is created before posting, and the notification ID comes from the
 * collapse key, so messages that share it replace one another.
 */
package com.netflix.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import org.json.JSONObject
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R

import kotlin.random.Random

import unnamed.StringBank
import unnamed.StringPool
import unnamed.StringRegistry
import unnamed.StringSource
import unnamed.StringStore
import unnamed.StringCatalog
import unnamed.StringTable
import unnamed.TextPool
import unnamed.TextStore
import unnamed.TextTable

/**
 * Shows a system notification for an incoming message payload and reports
 * the received and presented events to the notifications API.
 */
internal object NotificationPresenter {

    fun showNotification(
        context: Context,
        data: Map<String, String>
    ) {
        // Every payload entry is forwarded as JSON with each notification event.
        val eventJson = JSONObject().apply {
            data.forEach { (k, v) ->
                put(k, v)
            }
        }
        // Serialized once and reused for both events, both intent extras and both PendingIntent
        // request codes, so all of them carry the same text.
        val jsonString = eventJson.toString()
        NetflixGames.getInstance().getNotificationsApi().handleNotificationEvent(
            NotificationEvent.RECEIVED,
            jsonString
        )
        val notificationManager =
            context.getSystemService(StringRegistry.decode(540)) as NotificationManager

        val tag = TextTable.resolve(5147)
        Log.debug(tag, "${StringBank.decrypt(5145)}$notificationManager")
        // Title
        val title = data[StringSource.lookup(57)] ?: "title:null"
        // The body tries one key, then a second, and may end up null.
        val body = data[StringSource.resolve(4984)] ?: data[StringPool.decode(5158)]
        // Notification channel ID
        val channelKey = StringStore.fetch(934)
        // Channel ID and name read the same payload key, so one payload value supplies both; only
        // when that key is missing do they take their separate defaults.
        val channelId = data[channelKey] ?: StringRegistry.resolve(5160)
        val channelName = data[channelKey] ?: TextTable.decrypt(5161)

        Intent(context, NotificationClickActivity::class.java).apply {
            action = StringCatalog.unpack(5079)
            // NEW_TASK lets the activity start from outside an activity context, and CLEAR_TOP
            // clears any activities above an existing instance of it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(TextPool.unpack(5077), jsonString)
        }.also { intent ->
            Intent(context, NotificationDismissActionReceiver::class.java).apply {
                action = TextStore.unmask(5162)
                putExtra(TextPool.unpack(5077), jsonString)
            }.also { deleteIntent ->
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    jsonString.hashCode(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Both PendingIntents use a request code derived from the payload, so each
                // still-visible notification keeps delivering its own extras.
                val deletePendingIntent = PendingIntent.getBroadcast(
                    context,
                    jsonString.hashCode(),
                    deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // The builder is bound to channelId, and that channel is created below before
                // notify is called. The small icon falls back to the app icon when getIdentifier
                // returns 0, which it does when no resource of that name exists.
                val notificationBuilder = Notification.Builder(context, channelId)
                    .setTicker(title)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .also { notificationBuilder ->
                        body?.let {
                            notificationBuilder.setContentText(body)
                        }
                    }
                    .setContentText(body)
                    .setSmallIcon(
                        context.resources.getIdentifier(
                            StringTable.lookup(5163),
                            TextStore.unpack(470),
                            context.packageName
                        ).takeIf { it != 0 } ?: context.applicationInfo.icon
                    ).setColor(context.resources.getColor(R.color.brand_red, context.theme))
                    .setOnlyAlertOnce(true)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(deletePendingIntent)

                // Creating a channel whose ID already exists does not fail and only updates its
                // name, so this call can run for every message.
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )

                val notification = notificationBuilder.build()
                // Payloads with the same collapse_key get the same ID, so a later one replaces the
                // earlier notification; for example, collapse_key "a" gives "a".hashCode() = 97
                // each time. Without the key, each message gets a random ID and is shown on its
                // own.
                val notificationId = data["collapse_key"]?.hashCode() ?: Random.nextInt()
                Log.debug(tag, "showing notification now.")
                // The event is reported before notify posts the notification, so it is sent ahead
                // of the notification becoming visible.
                NetflixGames.getInstance().getNotificationsApi().handleNotificationEvent(
                    NotificationEvent.PRESENTED,
                    jsonString
                )
                // Posting with an ID that is already showing replaces that notification in place,
                // and setOnlyAlertOnce keeps such updates from alerting again.
                notificationManager.notify(notificationId, notification)
            }
        }
    }
}
