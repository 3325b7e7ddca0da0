/*
 * Renders a social player list screen, choosing one body at a time: a full-screen offline hint,
 * custom empty content, the populated list, or a loading indicator. A top header is drawn over
 * that body and reports its measured height back through a callback. That height, held in
 * composable state, becomes top padding for the list, the loading indicator and the optional
 * dynamic header. List scroll state feeds the header's divider flag. Three state-driven overlays
 * and an offline hint sit above the body, and an error dialog is shown outside the sized box
 * whenever showError asks for it.
 */
package com.netflix.games.social.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.components.common.ErrorDialog as ShowErrorDialog
import com.netflix.games.social.ui.components.header.ListHeader
import com.netflix.games.social.ui.components.header.Update
import com.netflix.games.social.ui.components.list.SectionType
import com.netflix.games.social.ui.components.list.SocialListContainer
import com.netflix.games.social.ui.components.list.PlayerSection as SocialListSection
import com.netflix.games.social.ui.components.confirmation.ReportConfirmationBottomSheet as GameDetailsBottomSheet
import com.netflix.games.social.ui.components.bottomsheet.ManageRelationshipBottomSheet as ProfilePictureSheet
import com.netflix.games.social.ui.components.confirmation.BlockConfirmationBottomSheet as SocialFriendsDialog
import com.netflix.games.social.ui.models.Availability as ProfileStatus
import com.netflix.games.social.ui.models.PlayerListItem as SocialListItem
import com.netflix.games.social.ui.models.SocialPlayer as SocialProfile
import com.netflix.mediaclient.ui.common.compose.AnimatedOfflineHint
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.LoadingScreen
import com.netflix.mediaclient.ui.common.compose.OfflineHintFullScreen
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.ui.common.compose.width_narrowed_bottom_sheet_content
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringVault

/**
 * Sample data: one FRIENDS section holding a single CONNECTED player with NA availability and an
 * empty list; its text fields come from pool lookups.
 */
private val previewSections = listOf(
    SocialListSection(
        SectionType.FRIENDS,
        R.string.social_friends_screen_my_friends_section_header,
        items = persistentListOf(
            SocialListItem.MyFriendItem(
                SocialProfile(
                    StringPool.lookup(987),
                    StringStore.lookup(30),
                    StringVault.lookup(4207),
                    ProfileStatus.NA,
                    emptyList(),
                    SocialRelationship.CONNECTED,
                )
            )
        ),
    )
)

@Composable
fun BaseSocialListScreen(
    title: String,
    isLoading: Boolean,
    isOnline: Boolean,
    showError: ShowError,
    showOfflineScreen: Boolean,
    sections: List<SocialListSection>,
    onUiEvent: UiEventHandler,
    onClEvent: ClEventHandler,
    clUiContext: AppView,
    profileSheetState: UiState<SocialProfile>,
    friendsDialogState: Pair<AppView, UiState<SocialProfile>>,
    gameDetailsSheetState: Pair<AppView, UiState<SocialProfile>>,
    actionStates: ImmutableMap<String, ImmutableMap<SocialAction, UiState<Unit>>>,
    modifier: Modifier = Modifier,
    tag: String = "",
    showHeaderActions: Boolean = true,
    showHeaderWhileLoading: Boolean = false,
    showHeaderWhenEmpty: Boolean = false,
    dynamicListHeader: (@Composable BoxWithConstraintsScope.() -> Unit)? = null,
    emptyStateContent: (@Composable BoxScope.(Modifier) -> Unit)? = null,
) {
    // The same scope is handed to all three overlays below; rememberCoroutineScope cancels it when
    // this composable leaves composition.
    val appScope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Height reported by the top header; list content is offset by it.
    var latestHeaderHeightDP by remember { mutableStateOf(0.dp) }
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // pixel.
    val showTopDivider by remember { derivedStateOf { listState.isListScrolled() } }
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .withTag(tag),
    ) {
        // Both flags come from the same call, so exactly one is true; isAdaptive caps widths below
        // and isCompact is passed to the offline hint.
        val isAdaptive = overWidthThreshold()
        val isCompact = !overWidthThreshold()
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Offline is checked first, so it wins even when loading is true or sections are
            // present.
            if (showOfflineScreen) {
                OfflineHintFullScreen(
                    (if (isAdaptive) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                        .fillMaxSize()
                        .padding(horizontal = 12.dp)
                        .align(Alignment.Center)
                )
            } else if (!isLoading && sections.isNotEmpty()) {
                // Empty content needs both a supplied renderer and every section being itemless;
                // with no renderer, all-empty sections still go to SocialListContainer.
                if (emptyStateContent != null && sections.all { it.items.isEmpty() }) {
                    if (showHeaderWhenEmpty) {
                        if (dynamicListHeader != null) {
                            // The dynamic header appears here only when showHeaderWhenEmpty is set
                            // and a header was supplied; otherwise the empty content shows alone.
                            ShowListHeaderContent(dynamicListHeader, isAdaptive, latestHeaderHeightDP)
                        }
                    }
                    emptyStateContent(
                        (if (isAdaptive) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                            .padding(horizontal = 12.dp)
                            .align(Alignment.Center)
                    )
                } else {
                    // The list receives the measured header height as topPadding, so its first
                    // items start below the overlaid ListHeader rather than under it.
                    SocialListContainer(
                        sections = sections,
                        actionStates = actionStates,
                        onUiEvent = onUiEvent,
                        onClEvent = onClEvent,
                        clUiContext = clUiContext,
                        isAdaptive = isAdaptive,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        listState = listState,
                        topPadding = latestHeaderHeightDP,
                    ) {
                        // Passes the optional header into the container's trailing content with
                        // the receiver in scope there; when it is null, nothing is emitted.
                        dynamicListHeader?.invoke(this)
                    }
                }
            } else {
                // Reached when loading is true or sections is empty, so an empty, non-loading list
                // also shows the loading indicator.
                if (showHeaderWhileLoading) {
                    if (dynamicListHeader != null) {
                        ShowListHeaderContent(dynamicListHeader, isAdaptive, latestHeaderHeightDP)
                    }
                }
                // Top padding shifts the centred indicator down by the header height, so it is
                // centred in the space left below the header.
                LoadingScreen(
                    (if (isAdaptive) Modifier.widthIn(max = width_narrowed_content) else Modifier)
                        .padding(horizontal = 12.dp)
                        .padding(top = latestHeaderHeightDP)
                        .align(Alignment.Center)
                )
            }
        }
        // Drawn after the body so it sits on top in the Box; each reported pixel height is
        // converted to Dp with the current density and written to latestHeaderHeightDP, which
        // recomposes every user of that padding.
        Update(showTopDivider, { latestHeaderHeightDP = density.run { it.toDp() } }) {
            ListHeader(title, onUiEvent, showActions = showHeaderActions)
        }
        // Shown only when offline and the full-screen offline hint is not already up, so the two
        // never appear together.
        AnimatedOfflineHint(
            !isOnline && !showOfflineScreen,
            stringResource(R.string.social_offline_screen_body),
            isCompact,
            paddingValues = WindowInsets.navigationBars.asPaddingValues(),
        )
        // All three overlays take the same actionStates map and scope; when isAdaptive is true
        // each is capped at width_narrowed_bottom_sheet_content, otherwise it uses the full width.
        ProfilePictureSheet(
            profileSheetState,
            onUiEvent,
            onClEvent,
            clUiContext,
            actionStates,
            appScope,
            if (isAdaptive) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
        )
        SocialFriendsDialog(
            friendsDialogState,
            onUiEvent,
            onClEvent,
            actionStates,
            appScope,
            if (isAdaptive) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
        )
        GameDetailsBottomSheet(
            gameDetailsSheetState,
            onUiEvent,
            onClEvent,
            actionStates,
            appScope,
            if (isAdaptive) Modifier.widthIn(max = width_narrowed_bottom_sheet_content) else Modifier,
        )
    }
    // Placed outside BoxWithConstraints; closing it sends CloseErrorDialog carrying
    // showError.uiEventOnClose back through onUiEvent.
    if (showError.showError) {
        ShowErrorDialog(
            { onUiEvent.onUiEvent(BaseUiEvent.CloseErrorDialog(showError.uiEventOnClose)) },
            Modifier.withTag(StringStore.resolve(7253)),
            showError.errorCode,
        )
    }
}

/**
 * Scrolled means past the first item or more than 20 px into it: index 0 with offset 20 gives
 * false, offset 21 gives true, and index 1 with offset 0 gives true.
 */
private fun LazyListState.isListScrolled(): Boolean =
    firstVisibleItemIndex > 0 || firstVisibleItemScrollOffset > 20

/**
 * Places the dynamic header top-centred, pushed down by the measured ListHeader height and inset
 * 12 dp on each side.
 */
@Composable
private fun BoxWithConstraintsScope.ShowListHeaderContent(
    dynamicListHeader: @Composable BoxWithConstraintsScope.() -> Unit,
    isAdaptive: Boolean,
    latestHeaderHeightDP: Dp,
) {
    val modifier = Modifier
        .align(Alignment.TopCenter)
        .padding(horizontal = 12.dp)
        .padding(top = latestHeaderHeightDP)
    // Width is capped at width_narrowed_content only when isAdaptive is true; otherwise the header
    // fills the available width minus padding.
    Box(if (isAdaptive) modifier.widthIn(max = width_narrowed_content) else modifier) {
        // The header is drawn with the enclosing constraints scope, not the Box scope.
        dynamicListHeader(this@ShowListHeaderContent)
    }
}
