/*
 * Converts a GraphQL Closed value to one of two visibility settings.
 */
package com.netflix.games.social.ui.models

import com.netflix.nfgsdk.internal.graphql.data.type.Closed

enum class OnlineVisibilitySetting {
  ONLY_YOU,
  ONLY_FRIENDS;

  companion object {
    fun fromClosed(closed: Closed?): OnlineVisibilitySetting? {
      return when (closed) {
        Closed.YOU -> ONLY_YOU
        Closed.FRIENDS -> ONLY_FRIENDS
        // Unrecognized and absent values give null, not a default.
        Closed.UNKNOWN__ -> null
        null -> null
      }
    }
  }
}
