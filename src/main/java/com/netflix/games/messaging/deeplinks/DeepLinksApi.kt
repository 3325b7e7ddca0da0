package com.netflix.games.messaging.deeplinks

/** The game hands the SDK a deep link, saying whether the game has already processed it. */
interface DeepLinksApi {
    fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean)
}
