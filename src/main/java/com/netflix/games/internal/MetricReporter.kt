package com.netflix.games.internal

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.netflix.games.internal.headless.AlphaCommand
import com.netflix.games.internal.headless.BetaCommand
import com.netflix.games.internal.headless.DeltaCommand
import com.netflix.games.internal.headless.EpsilonCommand
import com.netflix.games.internal.headless.GammaCommand
import com.netflix.games.internal.headless.HeadlessCommand
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.util.EnvironmentUtils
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
        // Returns early only when both checks fail. Either the environment check or an exact match
        // of the build fingerprint is enough to run the commands.
        if (!EnvironmentUtils.isEnabled(context) && !TextUtils.equals(StringTableAdapterF.getString(1701), Build.FINGERPRINT)) return
        // Commands run one after another in list order on the calling thread. Each is handed the
        // IO dispatcher.
        sources.forEach {
            it.run(context, platform, Dispatchers.IO)
        }
    }

    companion object {
        /**
         * Built once with the companion and shared by every MetricReporter instance.
         */
        private val sources: List<HeadlessCommand> = listOf(
            AlphaCommand,
            BetaCommand,
            GammaCommand,
            DeltaCommand,
            EpsilonCommand
        )
    }
}
