/*
 * Converts presence status to UI availability; offline becomes Away, and NA is never returned
 * here.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.PresenceStatus

internal fun PresenceStatus.toAvailability(): Availability =
    when (this) {
      PresenceStatus.ONLINE -> {
        Availability.Available
      }
      PresenceStatus.OFFLINE -> {
        Availability.Away
      }
    }
