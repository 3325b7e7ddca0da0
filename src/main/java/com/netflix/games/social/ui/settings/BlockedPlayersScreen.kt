/*
 * Shows the blocked-players list by feeding view-model state into a shared social list screen, and
 * provides preview section lists. The public screen collects each view-model flow with lifecycle
 * awareness, then passes the current values to a private content function. That function adds the
 * title, subtitle header and empty-state text, and forwards everything else in order to the base
 * list screen. The preview helpers return fixed lists: one with a single blocked player, and one
 * with an empty blocked section.
 */
package com.netflix.games.social.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.list.PlayerSection
import com.netflix.games.social.ui.components.list.SectionType
import com.netflix.games.social.ui.models.Availability
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodel.BlockedPlayersViewModel
import com.netflix.games.social.ui.screen.BaseSocialListScreen as SocialPlayerListScreen
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Returns the same stored list on every call, so callers share one instance rather than getting a
 * new build.
 */
public fun blockedPlayersPreviewSections(): PersistentList<PlayerSection> = blockedPlayersPreview

/**
 * Holds one BLOCKED section with one BlockedPlayerItem, whose player has availability NA, an empty
 * list argument and relationship CONNECTED.
 */
private val blockedPlayersPreview: PersistentList<PlayerSection> = persistentListOf(PlayerSection(
    SectionType.BLOCKED,
    items = persistentListOf(
        PlayerListItem.BlockedPlayerItem(
            SocialPlayer(
                u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(987),
                _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ےۺ۰_۱`(30),
                u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4207),
                Availability.NA,
                emptyList(),
                SocialRelationship.CONNECTED
            )
        )
    )
))

/**
 * Returns a BLOCKED section with no items, which lets previews show the empty-state text under the
 * header.
 */
public fun emptyBlockedPlayersSections(): PersistentList<PlayerSection> = emptyBlockedPlayersPreview

private val emptyBlockedPlayersPreview: PersistentList<PlayerSection> = persistentListOf(PlayerSection(
    SectionType.BLOCKED,
    items = persistentListOf()
))

/**
 * Most of these arguments are passed by position to the base screen, so reordering parameters here
 * or there silently changes which value reaches which slot.
 */
@Composable
private fun blockedPlayersContent(
    showDiff: Boolean,
    isLoading: Boolean,
    canCreate: Boolean,
    error: ShowError,
    metricList: PersistentList<PlayerSection>,
    eventHandler: UiEventHandler,
    clickHandler: ClEventHandler,
    appView: AppView,
    metricState: UiState<SocialPlayer>,
    pair: Pair<AppView, UiState<SocialPlayer>>,
    pair1: Pair<AppView, UiState<SocialPlayer>>,
    actionMap: ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>,
    modifier: Modifier = Modifier.Companion
) {
    // With showHeaderWhenEmpty true, the subtitle header stays visible even when the section has
    // no items. The empty-state text uses the modifier supplied by the base screen.
    SocialPlayerListScreen(
        stringResource(id = R.string.social_blocked_players_screen_title),
        isLoading,
        canCreate,
        error,
        showDiff,
        metricList,
        eventHandler,
        clickHandler,
        appView,
        metricState,
        pair,
        pair1,
        actionMap,
        modifier = modifier,
        showHeaderWhenEmpty = true,
        dynamicListHeader = { HawkinsText(stringResource(R.string.social_blocked_list_subtitle), Modifier.padding(vertical = 8.dp), color = ColorToken.ForegroundDim) },
        emptyStateContent = { contentModifier -> HawkinsText(stringResource(R.string.social_blocked_list_empty_message), contentModifier, color = ColorToken.ForegroundDim) },
    )
}

/**
 * Every state read below uses collectAsStateWithLifecycle, so this screen recomposes whenever any
 * of those flows emits.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
public fun BlockedPlayersScreen(
    viewModel: BlockedPlayersViewModel,
    modifier: Modifier = Modifier.Companion
) {
    // showDiff comes from showOfflineScreen and canCreate from isOnline, so the offline flag and
    // the online flag reach different parameters.
    blockedPlayersContent(
        modifier = modifier,
        eventHandler = viewModel.uiEventHandler,
        clickHandler = viewModel.clEventHandler,
        appView = viewModel.appView,
        isLoading = viewModel.isLoading.collectAsStateWithLifecycle().value,
        showDiff = viewModel.showOfflineScreen.collectAsStateWithLifecycle().value,
        canCreate = viewModel.isOnline.collectAsStateWithLifecycle().value,
        error = viewModel.showError.collectAsStateWithLifecycle().value,
        metricList = viewModel.blockedPlayersSection.collectAsStateWithLifecycle(initialValue = null).value?.let {
            // Until the section flow first emits, the null initial value gives an empty list. Each
            // later section becomes a one-element list, so metricList has zero or one section.
            persistentListOf(
                it
            )
        } ?: persistentListOf(),
        metricState = viewModel.playerSheet.collectAsStateWithLifecycle().value,
        pair = viewModel.blockSheet.collectAsStateWithLifecycle().value,
        pair1 = viewModel.reportSheet.collectAsStateWithLifecycle().value,
        actionMap = viewModel.actionStates.collectAsStateWithLifecycle().value,
    )
}
