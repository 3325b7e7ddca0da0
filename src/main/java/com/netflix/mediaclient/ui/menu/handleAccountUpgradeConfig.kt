package com.netflix.mediaclient.ui.menu

/**
 * Posts the config of [result] to [MenuSettingsViewModel.accountUpgradeConfig] when the request
 * succeeded and a config is present.
 */
internal fun MenuSettingsViewModel.handleAccountUpgradeConfig(
    result: MenuRepository.FetchAccountUpgradeConfigResult
) {
    // check if the request succeeded
    if (result.status.isSucceeded()) {
        // get config
        result.config?.let { data -> accountUpgradeLiveData.postValue(data) }
    }
}
