package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.nfgsdk.internal.graphql.data.fragment.AnyAction
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment

/**
 * Takes the landing page's events (written from its callers: the page's composables) to the view
 * model, or, for continuing to the game and the profile selector, to the page's host (it closes;
 * it opens the profiles gate); the guest upsells' buttons to the menu's view model, whose sign-in,
 * sign-up and register flows the host's menu handler starts.
 */
class DiscoveryMenuFragmentEventHandler(
    private val viewModel: DiscoveryViewModel,
    private val onContinueToPlay: () -> Unit,
    private val menuViewModel: MenuSettingsViewModel,
    private val onOpenProfileSelector: () -> Unit = {},
) {
    sealed interface Event {
        class EntityImpression(val entity: ServerElementEntityData) : Event
        class EntityClicked(val entity: ServerElementEntityData, val context: Context) : Event
        class FetchMoreGamesForSection(val section: ServerElementSectionData) : Event
        class FetchMoreSection(val page: ServerElementPageData.PageData) : Event

        /** A button of the current game's billboard, which acts on [game] (the section's). */
        class ButtonPressed(val action: AnyAction, val game: PinotAppIconEntityTreatment.OnGame?, val context: Context) : Event

        /** [fromButton]: the play button, else the collapsed continue-playing bar. */
        class OpenContinueToPlay(val fromButton: Boolean) : Event

        object UpsellSignIn : Event
        object UpsellSignUp : Event
        object UpsellRegister : Event

        /** The profile gate's confirm card was shown. */
        object OpenContinueToPlayImpression : Event

        /** The profile gate's "not you? switch profile". */
        object OpenProfileSelector : Event
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.EntityImpression -> viewModel.onEntityImpression(event.entity)
            is Event.EntityClicked -> viewModel.onEntityClicked(event.entity, event.context)
            is Event.FetchMoreGamesForSection -> viewModel.fetchMoreGamesForSection(event.section)
            is Event.FetchMoreSection -> viewModel.fetchMoreSection(event.page)
            is Event.ButtonPressed -> viewModel.onAction(event.action, event.game, null, event.context)
            is Event.OpenContinueToPlay -> onContinueToPlay()
            Event.UpsellSignIn -> menuViewModel.openUpsellSignIn()
            Event.UpsellSignUp -> menuViewModel.openUpsellSignUp()
            Event.UpsellRegister -> menuViewModel.openUpsellRegister()
            Event.OpenContinueToPlayImpression -> viewModel.onContinueToPlayImpression()
            Event.OpenProfileSelector -> onOpenProfileSelector()
        }
    }
}
