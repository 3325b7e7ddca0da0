package com.netflix.games.player.profiles

// Suspending action that ignores the request and loads the default response.
internal fun PlayerProfiles.loadDefaultAction(): suspend (PlayerProfiles.Request) -> PlayerProfiles.Response = {
    defaultLoader.load()
}
