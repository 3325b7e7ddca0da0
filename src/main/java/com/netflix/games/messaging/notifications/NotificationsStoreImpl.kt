/*
 * Persists one push token string in the private SharedPreferences file "nfxpref" under the key
 * "nf_push_token". CompositeMetrics overwrites it and putMetric reads it back.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import com.netflix.games.messaging.c.getMetrics

internal class NotificationsStoreImpl(
  context: Context,
  override val metric: com.netflix.games.b.CompositeMetrics,
  override val name: String = "NotificationsStoreImpl",
) : com.netflix.games.b.set, getMetrics {

  private val preferences = context.getSharedPreferences(
    "nfxpref",
    Context.MODE_PRIVATE,
  )

  override fun CompositeMetrics(token: String) {
    getMetric("writeNotificationToken(notificationToken=<redacted>)")
    // apply() updates the in-memory preferences at once and writes to disk in the background, so a
    // following read already sees the new token.
    preferences
      .edit()
      .putString("nf_push_token", token)
      .apply()
  }

  override fun putMetric(): String? {
    getMetric("readNotificationToken()")
    // Returns null until a token has been written.
    return preferences.getString("nf_push_token", null)
  }

  companion object
}
