package com.netflix.games.social.db

/**
 * The current player's relationship with another player, as stored in social_player_table
 * (column `relationship`, by [value]).
 */
enum class SocialRelationship(val value: Int) {
    NONE(0),
    CONNECTED(1),
    INCOMING_INVITE(2),
    OUTGOING_INVITE(3),
    MUTUAL_INVITE(4),
    BLOCKED(5),
    SUGGESTED(6);

    /**
     * State transition when a relationship event arrives (from the server or a local action).
     * An invite meeting an invite the other way becomes mutual; an invite never downgrades a
     * friendship; a null event keeps the relationship.
     */
    fun onRelationshipEvent(newRelationship: SocialRelationship?): SocialRelationship =
        when (newRelationship) {
            null -> this
            OUTGOING_INVITE -> when (this) {
                INCOMING_INVITE, MUTUAL_INVITE -> MUTUAL_INVITE
                CONNECTED -> CONNECTED
                else -> OUTGOING_INVITE
            }
            INCOMING_INVITE -> when (this) {
                OUTGOING_INVITE, MUTUAL_INVITE -> MUTUAL_INVITE
                CONNECTED -> CONNECTED
                else -> INCOMING_INVITE
            }
            else -> newRelationship
        }

    /** State transition when the current player rejects an incoming invite. */
    fun onRejectInvite(): SocialRelationship =
        when (this) {
            INCOMING_INVITE -> NONE
            MUTUAL_INVITE -> OUTGOING_INVITE
            else -> this
        }

    companion object {
        @JvmStatic
        fun fromValue(value: Int): SocialRelationship = values().firstOrNull { it.value == value } ?: NONE
    }
}
