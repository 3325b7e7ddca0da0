package com.netflix.games.social.ui.repo

import com.netflix.games.social.settings.SocialSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class InitConfigTask(
    private val collector: SocialWebController,
) {

    /**
     * Fetches the config, stores its id and sends the init config to the web view.
     */
    public suspend operator fun invoke(scope: CoroutineScope) {
        val metric = collector.configAgent
        val metricsContext = metric?.fetchConfig()
        // A missing config agent or config stores a null id.
        SocialSettings.Holder.update(metricsContext?.numericId())
        // Sending runs in a new coroutine, so this call returns without waiting for it.
        scope.launch(collector.launchContext) {
            InitConfigSendTask(metricsContext, collector).invoke()
        }
    }
}
