package com.netflix.games.social.ui.c

import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.list.PlayerSection
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.games.social.ui.viewmodel.PlayerSheet
import com.netflix.games.social.ui.viewmodel.SocialListViewModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * The view model of the social sheets over the game (written from its subclasses: the in-game
 * panel's [InGameSocialViewModel], and `set`; and from InGameScreen, which reads its sheets): one
 * player's card or block or report sheet, opened by the panel's activity, their actions run as the
 * list screens run them, and their CL events sent to [metric]. Each sheet's dismissal is handed to
 * its hook with whether it ends the flow: the card's to [diff], the block sheet's to [getMetric],
 * the report sheet's to [CompositeMetrics].
 */
abstract class InGameViewModel(
    repo: SocialRepo,
    view: AppView,
    private val metric: com.netflix.games.social.c.getMetric,
) : SocialListViewModel<Unit>(repo, view) {
    override val backEvent = Unit
    override val finishEvent = Unit
    override val refreshEvent = Unit
    override val clEventHandler: ClEventHandler get() = metric

    /** What the view model loads before its sheets: true when that went well. */
    abstract suspend fun diff(): Boolean

    override suspend fun loadSections(): List<PlayerSection>? = if (diff()) emptyList() else null

    /** The view the sheets are opened from. */
    fun equals(): AppView = appView

    /** Opens the player card. */
    fun putMetric(playerId: String) = openSheet(playerId, PlayerSheet.CARD)

    /** Opens the report sheet, from [parentView]. */
    fun putMetric(playerId: String, parentView: AppView) = openSheet(playerId, PlayerSheet.REPORT, parentView)

    /** Opens the block sheet, from [parentView]. */
    fun diff(playerId: String, parentView: AppView) = openSheet(playerId, PlayerSheet.BLOCK, parentView)

    open fun diff(changed: Boolean, event: UiEvent) = Unit

    open fun getMetric(changed: Boolean, event: UiEvent) = Unit

    open fun CompositeMetrics(changed: Boolean, event: com.netflix.games.social.ui.c.b.CompositeMetrics) = Unit

    override fun onSheetDismissed(sheet: PlayerSheet, endOfFlow: Boolean, event: SocialPlayerUiEvent) = when (sheet) {
        PlayerSheet.CARD -> diff(endOfFlow, event)
        PlayerSheet.BLOCK -> getMetric(endOfFlow, event)
        PlayerSheet.REPORT -> CompositeMetrics(endOfFlow, event)
    }
}
