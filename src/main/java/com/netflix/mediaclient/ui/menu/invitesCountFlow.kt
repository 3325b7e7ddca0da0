package com.netflix.mediaclient.ui.menu

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the invites count while a profile is selected, and 0 otherwise.
 */
internal suspend fun FlowCollector<Int>.invitesCountFlow(
    viewModel: MenuSettingsViewModel,
    currentProfile: UserProfile?
) {
    // With no profile, a single 0 is emitted and the flow completes without querying the
    // repository.
    emitAll(currentProfile?.let { viewModel.friendsRepository.getInvitesCount() } ?: flowOf(0))
}
