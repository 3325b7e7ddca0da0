/*
 * Gates the registration of a fixed set of headless command handlers and receivers. reportMetrics
 * checks the conditions and then hands each entry in the shared companion list the context, the
 * platform and the IO dispatcher. The class is also a CoroutineScope on an IO-backed context, but
 * registration passes Dispatchers.IO directly.
 */
package com.netflix.games.internal

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.netflix.games.internal.headless.HeadlessCommandHandler as HeadlessCommand
import com.netflix.games.internal.headless.AchievementCommandHandler
import com.netflix.games.internal.headless.SocialCommandHandler
import com.netflix.games.internal.broadcast.HeadlessAccountHandler
import com.netflix.games.internal.receivers.BlobStoreCacheReceiver
import com.netflix.games.internal.receivers.PlayerAccessReceiver
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.util.TestMode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.StringTableAdapterF

// Runs every headless command when the environment check passes or the device fingerprint matches
class MetricReporter(
    private val context: Context,
    private val platform: NetflixPlatform,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName(
            "HeadlessCommandsInitializer"
        )
) : CoroutineScope {

    fun reportMetrics() {
        // Either condition is enough to go on; registration is skipped only when test mode is off
        // and the fingerprint string also differs.
        if (!TestMode.isEnabled(context) && !TextUtils.equals(StringTableAdapterF.getString(1701), Build.FINGERPRINT)) return
        sources.forEach {
            it.register(context, platform, Dispatchers.IO)
        }
    }

    companion object {
        /**
         * List order sets registration order, and the companion object shares this one list across
         * all instances.
         */
        private val sources: List<HeadlessCommand> = listOf(
            PlayerAccessReceiver,
            BlobStoreCacheReceiver,
            SocialCommandHandler,
            AchievementCommandHandler,
            HeadlessAccountHandler
        )
    }
}
