package com.netflix.games.player.profiles

// Suspending action that loads a response for the id carried by the request.
internal fun PlayerProfiles.loadByIdAction(): suspend (PlayerProfiles.Request) -> PlayerProfiles.Response = { request ->
    idLoader.load(request.id())
}
