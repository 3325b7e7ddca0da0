/*
 * Presents a share sheet without blocking the caller: each presentShareSheet call launches a
 * coroutine in this scope (IO dispatcher by default) that logs the config and then passes it to
 * the service.
 */
package com.netflix.games.sharing.c

import com.netflix.games.b.Loggable
import com.netflix.games.b.Logger
import com.netflix.games.sharing.ShareSheetConfig
import com.netflix.games.sharing.SharingApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SharingClientImpl(
    private val service: ShareSheetService,
    override val logger: Logger,
    override val tag: String = "SharingClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Loggable, SharingApi, CoroutineScope {

    override fun presentShareSheet(config: ShareSheetConfig) {
        // Returns before presenting happens, so errors thrown by logging or the service never
        // reach the caller.
        launch {
            var message = "presentShareSheet(config="
            message += config
            log(message)
            service.present(config)
        }
    }
}
