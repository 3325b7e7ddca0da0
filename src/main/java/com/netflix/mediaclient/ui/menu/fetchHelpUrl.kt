/*
 * Resolves the help URL through the menu repository using the HELP_URL constant.
 */
package com.netflix.mediaclient.ui.menu

internal suspend fun MenuSettingsViewModel.fetchHelpUrl(): String {
    return menuRepository.getHelpUrl(getApplication(), MenuSettingsViewModel.HELP_URL)
}
