/*
 * Collects a flow of achievement counts and hands each one to the view model's achievementCount.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.FlowCollector

internal class AchievementCountCollector<T>(
    private val viewModel: MenuSettingsViewModel
) : FlowCollector<AchievementCount> {
    override suspend fun emit(value: AchievementCount) {
        // postValue lets emissions arrive from a background coroutine thread.
        viewModel.achievementCount.postValue(value)
    }

}
