/*
 * Turns a presence status into the visibility value the UI uses.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.PresenceStatus

fun toVisibility(status: PresenceStatus): PresenceVisibility {
    // The when has no else branch, so adding a PresenceStatus value stops this from compiling
    // until that value is mapped.
    return when (status) {
        PresenceStatus.ONLINE -> PresenceVisibility.Visible
        PresenceStatus.OFFLINE -> PresenceVisibility.Hidden
    }
}
