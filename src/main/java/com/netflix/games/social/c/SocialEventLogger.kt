/*
 * Declares the social-side logging hooks, all returning Unit, so callers fire them and get nothing
 * back. They take player ids, request ids, friend ids, errors, profile or presence results and
 * presence status. Overloads are told apart only by their parameter lists, so a call's argument
 * types decide which one runs.
 */
package com.netflix.games.social.c

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialPlayerEntry

interface putMetric {
    fun getMetric(playerId: String)
    /**
     * When friendId and error are left out they default to null, so a call with only requestId and
     * playerId selects this overload.
     */
    fun getMetric(requestId: Long, playerId: String, friendId: String? = null, error: Error? = null)
    fun set(playerId: String)
    fun set(requestId: Long, playerId: String, friendId: String? = null, error: Error? = null)
    fun putMetric(playerId: String)
    fun putMetric(requestId: Long, playerId: String, friendId: String? = null, error: Error? = null)
    fun set(playerId: String, friendId: String)
    fun putMetric(playerId: String, friendId: String)
    fun putMetric(playerIds: List<String>, reason: String)
    fun set(playerId: String, entries: List<SocialPlayerEntry>)
    /**
     * Each of the three result-taking overloads accepts a NetflixResult of a different payload
     * type: profiles here, a String, or a presence map keyed by String.
     */
    fun CompositeMetrics(result: NetflixResult<List<Profile>>, requestId: Long, playerId: String)
    fun CompositeMetrics(playerId: String, result: NetflixResult<String>, requestId: Long, friendId: String, token: String, error: Error? = null)
    fun CompositeMetrics(playerId: String)
    fun CompositeMetrics(playerId: String, friendId: String)
    fun diff(playerId: String)
    fun diff(playerId: String, friendId: String)
    fun getMetric(playerId: String, status: PresenceStatus)
    fun putMetric(result: NetflixResult<Map<String, PresenceInfoResult>>, requestId: Long, token: String)
    fun getMetric(result: NetflixResult<List<Profile>>, requestId: Long, playerId: String)
    fun isValid(playerId: String)
}
