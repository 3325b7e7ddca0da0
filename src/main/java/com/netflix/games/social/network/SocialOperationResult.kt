package com.netflix.games.social.network

/** What a social operation (invite, remove, block…) answers on success: the id it acted on. */
data class SocialOperationResult(val id: String)
