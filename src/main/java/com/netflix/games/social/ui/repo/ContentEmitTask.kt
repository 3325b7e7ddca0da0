/*
 * Emits the controller's loaded content string into the given flow collector once per invocation.
 */
package com.netflix.games.social.ui.repo

import kotlinx.coroutines.flow.FlowCollector

internal class ContentEmitTask(
    private val collector: SocialWebController,
) {

    public suspend operator fun invoke(flowCollector: FlowCollector<in String>) {
        flowCollector.emit(collector.loadContent())
    }
}
