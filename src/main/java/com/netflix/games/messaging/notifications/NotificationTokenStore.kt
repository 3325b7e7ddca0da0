/*
 * Persists a notification token in a private shared preferences file and reads it back. Writes use
 * apply, which updates memory at once and commits to disk asynchronously. Reads return null when
 * no value is stored under the looked-up key.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.games.messaging.core.TokenStore
import com.netflix.games.observability.MetricsObservers
import com.netflix.games.observability.ResultMapping
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff

/**
 * Stores and retrieves the notification token in shared preferences
 */
class NotificationTokenStore
internal constructor(
    context: Context,
    override val metrics: MetricsObservers,
    override val name: String = "NotificationsStoreImpl",
) : ResultMapping, TokenStore {

    companion object {
        private const val PREFERENCE_FILE_KEY = "nfxpref"
        private const val SHARED_PREFERENCE_MODE = Context.MODE_PRIVATE
    }

    private val prefs = context.getSharedPreferences(PREFERENCE_FILE_KEY, SHARED_PREFERENCE_MODE)

    override fun writeToken(newToken: String) {
        // The token value itself is masked in the log.
        log("writeNotificationToken(notificationToken=***)")
        prefs.edit()
            .putString(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(5608), newToken)
            .apply()
    }

    override fun readToken(): String? {
        log("readNotificationToken()")
        return prefs.getString(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5608), null)
    }
}
