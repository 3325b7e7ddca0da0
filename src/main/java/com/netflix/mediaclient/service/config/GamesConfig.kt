package com.netflix.mediaclient.service.config

/** Whether the game may read the legacy gamer profile id and access token. */
interface GamesConfig {
    fun isGamerProfileIdEnabled(): Boolean

    fun isGamerAccessTokenEnabled(): Boolean
}
