package com.netflix.games.social.db

/** Why a player is suggested (stored in `social_evidences`, by name); NONE is dropped when read. */
enum class SocialEvidence {
    NONE,
    SAME_ACCOUNT
}
