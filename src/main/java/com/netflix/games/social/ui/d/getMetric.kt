/*
 * Maps each real-time topic constant to its topic string, which putMetric returns. The constant
 * names differ from these strings, so matching an incoming topic needs putMetric, not valueOf.
 */
package com.netflix.games.social.ui.d

enum class getMetric(private val getMetrics: String) {
    NRTS_TOPIC_BLOCKED("ngp-player-blocked"),
    NRTS_TOPIC_UNBLOCKED("ngp-player-unblocked"),
    NRTS_TOPIC_INVITE_RECEIVED("ngp-player-friendship-invite-received"),
    NRTS_TOPIC_INVITE_ACCEPTED("ngp-player-friendship-invite-accepted"),
    NRTS_TOPIC_INVITE_WITHDRAWN("ngp-player-friendship-invite-withdrawn"),
    NRTS_TOPIC_FRIENDSHIP_REMOVED("ngp-player-friendship-removed"),
    NRTS_TOPIC_PRESENCE_EVENT("ngp-player-presence");

    fun putMetric(): String {
        return getMetrics
    }
}
