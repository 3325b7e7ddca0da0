/*
 * Reports the device's notification settings at the moment of each call. Badge and alert answers
 * come from NotificationManagerCompat. Sound and vibration answers come from the audio ringer
 * mode.
 */
package com.netflix.games.messaging.notifications

import android.app.NotificationChannel
import android.content.Context
import android.media.AudioManager
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.messaging.core.MessagingMetrics as NotificationSettings
import com.netflix.games.observability.MetricsObservers
import com.netflix.games.observability.ResultMapping
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea

/**
 * Implementation of [NotificationSettings] for use in [NotificationsFactory]
 */
class NotificationManagerImpl
internal constructor(
    context: Context,
    override val metrics: MetricsObservers,
    override val name: String = "NotificationManagerImpl",
) : ResultMapping, NotificationSettings {

    private val compat: NotificationManagerCompat = NotificationManagerCompat.from(context)
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun badgeEnabled(): Boolean {
        val notificationChannel: NotificationChannel? = compat.getNotificationChannel(
            _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۵_ۇۚ۷۵_`(5160),
        )
        // Badges count as enabled only when the channel exists and allows badges, so a missing
        // channel yields false.
        return notificationChannel != null && notificationChannel.canShowBadge()
    }

    override fun soundEnabled(): Boolean {
        // Silent and vibrate modes both report sound as off.
        return audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
    }

    // Vibration counts as on in both vibrate and normal modes, so normal mode reports sound and
    // vibration as enabled.
    override fun vibrateEnabled(): Boolean {
        return audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE ||
            audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL
    }

    override fun alertEnabled(): Boolean {
        log("areNotificationsEnabled()")
        // This is the app-wide notification switch, not the setting of a single channel.
        return compat.areNotificationsEnabled()
    }
}
