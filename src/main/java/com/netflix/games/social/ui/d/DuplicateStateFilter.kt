/*
 * Remembers the last Available presence state per id and reports whether a new Available state
 * repeats it, comparing value, revision and details together. States of any other kind return
 * false and are never stored.
 */
package com.netflix.games.social.ui.d

import com.netflix.mediaclient.service.presence.state.PresenceState

class DuplicateStateFilter {
    private val entries = mutableMapOf<String, PresenceState.Available?>()

    // Returns true when the state matches the last one stored for the id
    fun update(id: String, state: PresenceState): Boolean {
        if (state !is PresenceState.Available) return false

        val previous = entries[id]
        // Both unknown ids and ids registered with null land here, so their first Available state
        // is stored and reported as new.
        if (previous == null) {
            entries[id] = state
            return false
        }

        val unchanged = previous.value == state.value &&
            previous.revision == state.revision &&
            previous.details == state.details

        entries[id] = state
        return unchanged
    }

    fun register(ids: List<String>) {
        // putIfAbsent keeps any state already stored for an id.
        ids.forEach { id -> entries.putIfAbsent(id, null) }
    }
}
