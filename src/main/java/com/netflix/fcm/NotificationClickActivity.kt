/*
 * Handles a tap on a notification. For the one expected action, it reports an ACKNOWLEDGED event
 * with the intent's string extra to the notifications API, then starts the app's own launch
 * activity carrying that same extra. Any other action is only logged.
 */
package com.netflix.fcm

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

/**
 * Launches the app when a notification item is clicked, and reports the acknowledgement
 * of the notification to the notifications API.
 */
class NotificationClickActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = intent.action
        val extra = intent.getStringExtra(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5077))

        when (action) {
            _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(5079) -> {
                // A missing extra is reported as the empty JSON object "{}", so the API always
                // receives a string.
                NetflixGames.getInstance().getNotificationsApi()
                    .handleNotificationEvent(NotificationEvent.ACKNOWLEDGED, extra ?: "{}")
                Log.i(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5081), "Notification clicked: $extra")

                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity, and then nothing is started. FLAG_ACTIVITY_SINGLE_TOP lets a launch
                // activity already on top receive the extra through onNewIntent instead of a new
                // instance.
                val launchIntent = this.packageManager.getLaunchIntentForPackage(packageName)?.apply {
                    putExtra(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5082), extra)
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                if (launchIntent != null) {
                    this.startActivity(launchIntent)
                }
            }
            else -> {
                Log.w(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5081), "Unknown action received: $action")
            }
        }
    }

    companion object
}
