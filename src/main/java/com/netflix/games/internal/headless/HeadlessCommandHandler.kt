package com.netflix.games.internal.headless

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da

/**
 * A HeadlessCommandHandler handles "headless commands" that arrive as broadcasts.
 * The commands are processed through a [BroadcastReceiver]. Before a command is processed,
 * the handler waits for the platform to finish initializing and drops the command if it didn't.
 * There is a child class which implements the feature for each API.
 */
abstract class HeadlessCommandHandler(protected val tag: String) {

    fun register(context: Context, platform: NetflixPlatform, ioDispatcher: CoroutineDispatcher) {
        Log.info(tag, u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(5516))
        val scope = CoroutineScope(ioDispatcher)
        val receiver = Receiver(scope, platform, this)
        intentFilters().forEach {
            ContextCompat.registerReceiver(
                // Context
                context,
                // BroadcastReceiver
                receiver,
                // IntentFilter
                it,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
        Log.info(tag, "Finished registering headless command receiver")
    }

    class Receiver(
        private val scope: CoroutineScope,
        private val platform: NetflixPlatform,
        private val handler:  HeadlessCommandHandler,
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            scope.launch {
                val platformStatus = platform.awaitInitialization()
                if (!platformStatus.isSuccess()) {
                    Log.info(handler.tag, "Platform couldn't initialize successfully. Headless command won't run.")
                    return@launch
                }
                handler.handle(context, platform, intent)
            }
        }
    }

    protected abstract suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent)

    protected abstract fun intentFilters(): List<IntentFilter>
}
