package com.netflix.mediaclient.ui.menu

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.ui.menu.MenuSocialRepo as SocialRepo
import com.netflix.mediaclient.ui.auth.SdkAuthRepositoryImpl

/**
 * Builds the menu's view model (written from its callers, the menu fragments) over the platform's
 * menu repository (logging through [menuCl]) and the sign-in repository.
 */
class MenuSettingsViewModelFactory(
    private val menuCl: MenuCL,
    private val achievementsRepo: AchievementsRepo,
    private val socialRepo: SocialRepo?,
    private val application: Application,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MenuSettingsViewModel(MenuSettingsRepository(menuCl), SdkAuthRepositoryImpl(), achievementsRepo, socialRepo, application) as T
}
