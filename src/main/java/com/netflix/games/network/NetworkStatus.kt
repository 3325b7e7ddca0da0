package com.netflix.games.network

/**
 * Read-only questions about the connection the user has right now.
 */
public interface NetworkStatus {
    fun isOnline(): Boolean

    fun isCellular(): Boolean

    /**
     * True only when the network is metered and background data is restricted.
     */
    fun isMeteredRestricted(): Boolean
}
