/*
 * Renders the friends list screen by turning the view model's state into arguments for
 * FriendsListContent, which does the actual drawing. Each flow property is collected with
 * lifecycle awareness, so an emission from any of them recomposes the screen with fresh values.
 * Clicks travel the other way: both add-friends controls send FriendsUiEvent.AddFriendsClicked to
 * the view model's UI handler, and only the footer button also reports a
 * FriendsClEvent.ButtonClicked event through the CL handler. Loading, error, offline and sheet
 * states are passed through unchanged, leaving the rules for showing them to FriendsListContent.
 */
package com.netflix.games.social.ui.friends

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.list.PlayerSection as FriendsListSection
import com.netflix.games.social.ui.components.list.SectionType as FriendsListSectionType
import com.netflix.games.social.ui.components.list.actions.AddFriendsIconButton
import com.netflix.games.social.ui.models.Availability
import com.netflix.games.social.ui.models.PlayerListItem
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.viewmodel.FriendsListViewModel
import com.netflix.games.social.ui.viewmodel.friends.FriendsClEvent
import com.netflix.games.social.ui.viewmodel.friends.FriendsUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.persistentListOf
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da

// Sample sections: one with a single connected friend, one without friends.
private val sampleSections = listOf(
    FriendsListSection(
        FriendsListSectionType.FRIENDS,
        R.string.social_friends_screen_my_friends_section_header,
        items = persistentListOf(
            PlayerListItem.MyFriendItem(
                SocialPlayer(
                    u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(987),
                    _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(30),
                    _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(4207),
                    Availability.Available,
                    emptyList(),
                    SocialRelationship.CONNECTED,
                ),
            ),
        ),
    ),
)

private val emptySampleSections = listOf(
    FriendsListSection(
        FriendsListSectionType.FRIENDS,
        R.string.social_friends_screen_my_friends_section_header,
        items = persistentListOf(),
    ),
)

/**
 * Holds no state of its own: every value handed down comes from the view model, and every click is
 * routed back through the view model's two handlers.
 */
@Composable
fun FriendsListScreen(viewModel: FriendsListViewModel, modifier: Modifier = Modifier) {
    // Captured into locals so that the footer and top bar lambdas below close over the same
    // handler instances.
    val uiEventHandler = viewModel.uiEventHandler
    val clEventHandler = viewModel.clEventHandler
    // Identifies this screen in the ButtonClicked event, paired with AppView.addFriendsButton as
    // the control that was pressed.
    val appView = viewModel.appView
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default, so these values are not updated while the screen is in the background; each
    // delegated read subscribes this composable to recomposition.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val showError by viewModel.showError.collectAsStateWithLifecycle()
    val isOnline by viewModel.isOnline.collectAsStateWithLifecycle()
    val showOfflineScreen by viewModel.showOfflineScreen.collectAsStateWithLifecycle()
    // The player, block and report sheet states are only forwarded here; this screen never changes
    // them.
    val playerSheet by viewModel.playerSheet.collectAsStateWithLifecycle()
    val blockSheet by viewModel.blockSheet.collectAsStateWithLifecycle()
    val reportSheet by viewModel.reportSheet.collectAsStateWithLifecycle()
    val actionStates by viewModel.actionStates.collectAsStateWithLifecycle()
    // Only friends is collected with an explicit starting value, so until its first emission the
    // content receives an empty persistent list.
    val friends by viewModel.friends.collectAsStateWithLifecycle(persistentListOf())

    // The footer button fills the width and gets 10 dp of vertical padding when
    // overWidthThreshold() returns true, otherwise 20 dp, so a narrow layout ends up with 40 dp of
    // total vertical space around it. The top bar icon button is centred inside the modifier
    // supplied by the slot, with 12 dp of horizontal padding, and unlike the footer it sends only
    // the UI event. The string test tags give UI tests stable handles on the screen and on the
    // footer button.
    FriendsListContent(
        title = stringResource(R.string.social_friends_screen_title),
        isLoading = isLoading,
        isOnline = isOnline,
        showError = showError,
        showOfflineScreen = showOfflineScreen,
        friends = friends,
        uiEventHandler = uiEventHandler,
        clEventHandler = clEventHandler,
        appView = appView,
        playerSheet = playerSheet,
        blockSheet = blockSheet,
        reportSheet = reportSheet,
        actionStates = actionStates,
        modifier = modifier,
        testTag = "test_tag_friends_list_screen",
        footer = {
            // Wide layouts get less vertical padding around the button.
            val overWidthThreshold = overWidthThreshold()
            val buttonModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = (if (overWidthThreshold) 10 else 20).dp)
                .withTag("test_tag_add_friends_button")
            HawkinsButton(
                type = HawkinsButtonType.Primary,
                label = stringResource(R.string.social_friends_screen_add_friends_cta_button),
                onClick = {
                    uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
                    clEventHandler.onClEvent(FriendsClEvent.ButtonClicked(appView, AppView.addFriendsButton))
                },
                icon = HawkinsIcon.Utilities,
                modifier = buttonModifier,
                size = HawkinsButtonSize.Large,
            )
        },
        topBarAction = { actionModifier ->
            AddFriendsIconButton(
                onClick = {
                    uiEventHandler.onUiEvent(FriendsUiEvent.AddFriendsClicked)
                },
                modifier = actionModifier.align(Alignment.Center)
                    .padding(horizontal = 12.dp),
            )
        },
    )
}
