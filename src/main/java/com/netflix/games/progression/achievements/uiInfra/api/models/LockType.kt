/*
 * Lists the lock kinds for locked achievement statuses; Standard is the only one.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

sealed interface LockType {
    object Standard : LockType
}
