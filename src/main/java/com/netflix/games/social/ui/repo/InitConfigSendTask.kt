/*
 * Builds an InitConfig from the optional game config data, a value from the controller's context
 * resources and the platform's gameplay session id. It logs the config at debug level and passes
 * it to the controller's web view bridge.
 */
package com.netflix.games.social.ui.repo

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.games.social.ui.webview.InitConfig
import com.netflix.nfgsdk.internal.graphql.data.GameConfigQuery
import unnamed.u6d0u6e6u6f1u6e0u6c1

internal class InitConfigSendTask(
    private val metric: GameConfigQuery.Data?,
    private val collector: SocialWebController,
) {
    public suspend operator fun invoke() {
        // With no config data, both the app code and the trigger id are null.
        val appCodeName = metric?.appCode()
        val triggerId = metric?.trigger()?.id()
        val platform = collector.context.resources.getInteger(android.R.integer.config_longAnimTime)
        val connectionType = emptyList<Nothing>()
        val gamePlaySessionId = NetflixPlatformProvider.gamePlaySessionId
        val metrics = InitConfig(
            appCodeName,
            triggerId,
            platform,
            connectionType,
            gamePlaySessionId
        )
        Log.debug(u6d0u6e6u6f1u6e0u6c1.`ۥۖ۴`(8193), "initConfig: $metrics")
        // If the bridge is null, nothing is sent, and only the debug log records the config.
        collector.webViewBridge?.sendInitConfig(metrics)
    }
}
