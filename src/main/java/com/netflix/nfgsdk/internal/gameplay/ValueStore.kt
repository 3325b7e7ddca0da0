package com.netflix.nfgsdk.internal.gameplay

/**
 * One stored string value (written from its callers: PreferenceValueStore implements it, the
 * session tracker keeps the game-play session id in it).
 */
interface ValueStore {
    fun get(): String

    fun put(value: String?)

    fun clear()
}
