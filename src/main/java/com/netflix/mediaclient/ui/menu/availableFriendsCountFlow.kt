package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the available friends count while a profile is selected, and 0 otherwise.
 */
internal suspend fun FlowCollector<Int>.availableFriendsCountFlow(
    viewModel: MenuSettingsViewModel,
    currentProfile: UserProfile?
) {
    // Without a profile the repository is never queried; a single 0 is emitted instead.
    emitAll(currentProfile?.let { viewModel.friendsRepository.getAvailableFriendsCount() } ?: flowOf(0))
}
