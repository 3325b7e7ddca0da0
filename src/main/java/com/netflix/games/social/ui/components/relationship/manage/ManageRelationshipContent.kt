/*
 * Builds the bottom sheet for managing a relationship with another player. The sheet has a title,
 * an optional subtitle, a player card header with an optional overflow menu, and a footer with up
 * to two action buttons. ManageRelationshipContent passes one LoadState<SocialPlayer> and a
 * per-action status map to SheetContainer. The header, footer and content are each derived from
 * the player's relationship through getPrimarySocialAction, getSecondarySocialAction and
 * getDropdownActions. Button taps send a RelationshipUiEvent to the UiEventHandler and a
 * RelationshipClEvent to the ClEventHandler, while the status map drives each button's loading,
 * succeeded and enabled flags. Closing the sheet logs Dismissed and calls the callback with (true,
 * null).
 */
package com.netflix.games.social.ui.components.relationship.manage

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.db.getDropdownActions
import com.netflix.games.social.db.getPrimarySocialAction
import com.netflix.games.social.db.getSecondarySocialAction
import com.netflix.games.social.logging.relationshipAppView
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.components.player.PlayerCardHeader
import com.netflix.games.social.ui.events.relationship.RelationshipClEvent
import com.netflix.games.social.ui.events.relationship.RelationshipUiEvent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.noActionCompleted
import com.netflix.games.social.ui.noActionInProgress
import com.netflix.hawkins.consumer.component.button.PrimaryButton
import com.netflix.hawkins.consumer.component.button.SecondaryButton
import com.netflix.hawkins.consumer.component.header.HawkinsHeader
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.typography.TypographyToken
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Renders the sheet for any non-Idle state and forwards the per-action statuses to the header,
 * footer and menu. The function callback is shared by close, footer completion and menu handling,
 * and is always invoked with matches set to true from this file.
 */
@Composable
fun ManageRelationshipContent(
    state: LoadState<SocialPlayer>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    headerUiEvent: ImmutableMap<SocialAction, LoadState<Unit>>?,
    modifier: Modifier = Modifier,
    function: (matches: Boolean, socialEvent: UiEvent?) -> Unit,
) {
    // With Idle nothing is composed at all, so neither the sheet nor the Presented event below is
    // produced.
    if (state == LoadState.Idle) {
        return
    }

    val context = LocalContext.current

    // Keyed on state, so the effect reruns and Presented is sent again whenever a state unequal to
    // the previous one arrives. Loading or failure states run the effect but send nothing.
    LaunchedEffect(state) {
        if (state is LoadState.Success) {
            clEventHandler.onClEvent(
                RelationshipClEvent.Presented(
                    state.data,
                    appView,
                    relationshipAppView(state.data.relationship)
                )
            )
        }
    }

    // hasActions mirrors noActionInProgress, so it turns false while any entry in headerUiEvent is
    // still running. onClose goes through actionClick so that a dismissal is logged before the
    // callback fires.
    SheetContainer(
        state = state,
        modifier = modifier.withTestTag(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(7937)),
        headerSlot = getHeader(state),
        footerSlot = getFooter(
            state = state,
            headerUiEvent = headerUiEvent,
            context = context,
            uiEventHandler = uiEventHandler,
            clEventHandler = clEventHandler,
            appView = appView,
            function = function,
        ),
        onClose = {
            actionClick(state, clEventHandler, appView, function)
        },
        hasActions = noActionInProgress(headerUiEvent),
        content = { player ->
            SheetContent(
                player = player,
                map = headerUiEvent,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                appView = appView,
                function = function
            )
        },
        sheetConfig = SheetConfig.standard(),
    )
}

/**
 * Returns null for anything but Success, leaving SheetContainer without a title while loading or
 * on failure.
 */
@Composable
private fun getHeader(state: LoadState<SocialPlayer>): HawkinsHeader? {
    return if (state is LoadState.Success) {
        // Exhaustive over SocialRelationship, so a new relationship value will not compile until
        // it is given a title. For example, INCOMING_INVITE and MUTUAL_INVITE share the
        // send-request header with NONE.
        val titleRes = when (state.data.relationship) {
            SocialRelationship.BLOCKED -> R.string.social_player_card_blocked_player_title

            SocialRelationship.NONE,
            SocialRelationship.SUGGESTED,
            SocialRelationship.INCOMING_INVITE,
            SocialRelationship.MUTUAL_INVITE -> R.string.social_player_card_send_request_header

            SocialRelationship.OUTGOING_INVITE,
            SocialRelationship.CONNECTED -> R.string.social_player_card_friend_title
        }
        HawkinsHeader(
            headerText = stringResource(id = titleRes),
            headerVariant = HawkinsHeader.Variant.Default,
        )
    } else {
        null
    }
}

/**
 * A plain function rather than a composable, so labels are read through Context instead of
 * stringResource. Each button's label, UI event, CL event, status and completion lambda are
 * derived independently from its action, and a missing action leaves all of them null.
 */
@Suppress("ComplexMethod")
private fun getFooter(
    state: LoadState<SocialPlayer>,
    headerUiEvent: ImmutableMap<SocialAction, LoadState<Unit>>?,
    context: Context,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    function: (matches: Boolean, socialEvent: UiEvent?) -> Unit,
): SheetFooter? {
    if (state !is LoadState.Success) {
        return null
    }
    val player = state.data

    // A relationship may have no primary action; then primaryText is null and the footer receives
    // no primary button.
    val primaryAction = getPrimarySocialAction(player.relationship)
    val primaryText = primaryAction?.let { actionLabel(it, context) }
    val primaryUiEvent = primaryAction?.let { actionAvailable(it, player.playerId) }
    val primaryClEvent = primaryAction?.let {
        RelationshipClEvent.ActionClicked(
            player,
            it,
            appView,
            relationshipAppView(player.relationship)
        )
    }
    // actionStatus falls back to Idle when the map is null or has no entry for this action.
    val primaryActionStatus = primaryAction?.let { actionStatus(headerUiEvent, it) }

    // Both Loading and any Pending count as loading; Idle, Success and every other state do not.
    // Example: with a map of {INVITE: Loading} and INVITE as the primary action, the button is
    // loading and shows an empty label.
    val primaryButtonLoading = primaryActionStatus != null &&
            (primaryActionStatus == LoadState.Loading || primaryActionStatus is LoadState.Pending)

    val primaryButtonSucceeded = primaryActionStatus is LoadState.Success

    // This lambda reports ActionCompleted for this action through the sheet callback. It is handed
    // to SheetFooter next to the succeeded flag rather than wired to the button's own onClick.
    val primaryClickAction: (() -> Unit)? = primaryAction?.let { action ->
        { function(true, RelationshipUiEvent.ActionCompleted(player.playerId, action)) }
    }

    val secondaryAction = getSecondarySocialAction(player.relationship)
    val secondaryText = secondaryAction?.let { actionLabel(it, context) }
    val secondaryUiEvent = secondaryAction?.let { actionAvailable(it, player.playerId) }
    val secondaryClEvent = secondaryAction?.let {
        RelationshipClEvent.ActionClicked(
            player,
            it,
            appView,
            relationshipAppView(player.relationship)
        )
    }
    val secondaryActionStatus = secondaryAction?.let { actionStatus(headerUiEvent, it) }

    val secondaryButtonLoading = secondaryActionStatus != null &&
            (secondaryActionStatus == LoadState.Loading || secondaryActionStatus is LoadState.Pending)

    val secondaryButtonSucceeded = secondaryActionStatus is LoadState.Success

    val secondaryClickAction: (() -> Unit)? = secondaryAction?.let { action ->
        { function(true, RelationshipUiEvent.ActionCompleted(player.playerId, action)) }
    }

    // Shared by both buttons: once any action in the map is running or has completed, neither
    // button is enabled.
    val actionsEnabled = noActionInProgress(headerUiEvent) && noActionCompleted(headerUiEvent)

    // The arguments are positional, so their order matters. For the primary and then the secondary
    // button it is: button, enabled, loading, succeeded, completion lambda, followed by a final
    // flag that stays true until the primary action succeeds. Enabled also requires a non-null UI
    // event, so INVITE_SENT, which has a label but no event, produces a disabled button.
    return SheetFooter(
        primaryText?.let {
            // The tap goes through dismissOrNavigate, which ignores it while this button is
            // loading.
            PrimaryButton(
                // When the button is in loading state we pass an empty button text.
                if (primaryButtonLoading) "" else primaryText,
                onClick = {
                    dismissOrNavigate(
                        primaryButtonLoading,
                        primaryUiEvent,
                        primaryClEvent,
                        uiEventHandler,
                        clEventHandler
                    )
                },
            )
        },
        primaryUiEvent != null && actionsEnabled,
        primaryButtonLoading,
        primaryButtonSucceeded,
        primaryClickAction?.let { action -> { action() } },
        secondaryText?.let {
            // Same construction as the primary button, using the secondary action's label, events
            // and loading flag.
            SecondaryButton(
                // When the button is in loading state we pass an empty button text.
                if (secondaryButtonLoading) "" else secondaryText,
                {
                    dismissOrNavigate(
                        secondaryButtonLoading,
                        secondaryUiEvent,
                        secondaryClEvent,
                        uiEventHandler,
                        clEventHandler
                    )
                },
            )
        },
        secondaryUiEvent != null && actionsEnabled,
        secondaryButtonLoading,
        secondaryButtonSucceeded,
        secondaryClickAction?.let { action -> { action() } },
        !primaryButtonSucceeded,
    )
}

/**
 * Status of [action] in [statuses], [LoadState.Idle] when it has none.
 */
internal fun actionStatus(
    statuses: ImmutableMap<SocialAction, LoadState<Unit>>?,
    action: SocialAction,
): LoadState<Unit> {
    return statuses?.get(action) ?: LoadState.Idle
}

/**
 * REMOVE_FRIEND, BLOCK and REPORT have no label, so they never become footer buttons and are
 * reachable only through dropdownActionItems.
 */
private fun actionLabel(action: SocialAction, context: Context): String? {
    return when (action) {
        SocialAction.INVITE -> context.getString(R.string.social_player_card_send_friend_request_cta_button)
        SocialAction.INVITE_SENT -> context.getString(R.string.social_player_card_player_sent_request)
        SocialAction.ACCEPT_INVITE -> context.getString(R.string.social_accept_request_cta)
        SocialAction.DECLINE_INVITE -> context.getString(R.string.social_dismiss_request_cta)
        SocialAction.REMOVE_FRIEND -> null
        SocialAction.UNBLOCK -> context.getString(R.string.social_unblock_player_cta)
        SocialAction.BLOCK -> null
        SocialAction.REPORT -> null
    }
}

/**
 * Maps a footer action to the UI event its tap sends. A null result disables that footer button
 * and makes dismissOrNavigate send no UI event.
 */
private fun actionAvailable(action: SocialAction, playerId: String): RelationshipUiEvent? {
    return when (action) {
        SocialAction.BLOCK -> null
        SocialAction.INVITE -> RelationshipUiEvent.SendInvite(playerId)
        SocialAction.INVITE_SENT -> null
        SocialAction.ACCEPT_INVITE -> RelationshipUiEvent.AcceptInvite(playerId)
        SocialAction.DECLINE_INVITE -> RelationshipUiEvent.DeclineInvite(playerId)
        SocialAction.REMOVE_FRIEND -> null
        SocialAction.REPORT -> null
        SocialAction.UNBLOCK -> RelationshipUiEvent.Unblock(playerId)
    }
}

/**
 * Dismissed is logged only for a loaded player, but onDismiss is called with (true, null) in every
 * state, so closing works even while loading or after a failure.
 */
private fun actionClick(
    state: LoadState<SocialPlayer>,
    clEventHandler: ClEventHandler,
    appView: AppView,
    onDismiss: (matches: Boolean, socialEvent: UiEvent?) -> Unit,
) {
    if (state is LoadState.Success) {
        val player = state.data
        clEventHandler.onClEvent(
            RelationshipClEvent.Dismissed(
                player,
                appView,
                relationshipAppView(player.relationship)
            )
        )
    }
    onDismiss(true, null)
}

private fun dismissOrNavigate(
    loading: Boolean,
    eventEnabled: RelationshipUiEvent?,
    primaryEvent: RelationshipClEvent.ActionClicked?,
    function: UiEventHandler,
    clEventHandler: ClEventHandler,
) {
    // While loading, a tap sends nothing, so a repeated tap during a running request does not
    // issue a second event. Otherwise the UI event is sent before the CL event, and each is
    // skipped when null.
    val shouldNavigate = loading
    if (!shouldNavigate) {
        eventEnabled?.let { function.onUiEvent(it) }
        primaryEvent?.let { clEventHandler.onClEvent(it) }
    }
}

/**
 * Dropdown menu entries for the actions available for the player's relationship.
 */
internal fun dropdownActionItems(
    player: SocialPlayer,
    appView: AppView,
    relationshipView: AppView,
): List<DropdownActionItem> {
    // The result follows the order returned by getDropdownActions. Any action besides the four
    // handled here is dropped by mapNotNull through the else branch.
    return getDropdownActions(player.relationship).mapNotNull { action ->
        when (action) {
            // Removing a friend sends RemoveFriend with only the player id and logs ActionClicked
            // under the screen appView and the relationship view.
            SocialAction.REMOVE_FRIEND -> DropdownActionItem(
                SocialAction.REMOVE_FRIEND,
                R.string.social_player_card_remove_friend_action,
                HawkinsIcon.PersonRemove,
                RelationshipUiEvent.RemoveFriend(player.playerId),
                RelationshipClEvent.ActionClicked(
                    player,
                    SocialAction.REMOVE_FRIEND,
                    appView,
                    relationshipView
                ),
            )

            // BLOCK logs OpenView to AppView.blockPlayer instead of ActionClicked, and its UI
            // event carries the whole player plus relationshipView rather than just the id.
            SocialAction.BLOCK -> DropdownActionItem(
                SocialAction.BLOCK,
                R.string.social_player_card_block_action,
                HawkinsIcon.Block,
                RelationshipUiEvent.Block(player, relationshipView),
                RelationshipClEvent.OpenView(relationshipView, AppView.blockPlayer),
                true,
                false,
            )

            // UNBLOCK reuses the Block icon but sets isDestructive to false by name, unlike BLOCK
            // and REPORT, which pass their flags positionally.
            SocialAction.UNBLOCK -> DropdownActionItem(
                SocialAction.UNBLOCK,
                R.string.social_player_card_unblock_action,
                HawkinsIcon.Block,
                RelationshipUiEvent.Unblock(player.playerId),
                RelationshipClEvent.ActionClicked(
                    player,
                    SocialAction.UNBLOCK,
                    appView,
                    relationshipView
                ),
                isDestructive = false,
            )

            // REPORT follows the same pattern as BLOCK, opening AppView.reportPlayer and passing
            // the player with relationshipView.
            SocialAction.REPORT -> DropdownActionItem(
                SocialAction.REPORT,
                R.string.social_player_card_report_action,
                HawkinsIcon.Flag,
                RelationshipUiEvent.Report(player, relationshipView),
                RelationshipClEvent.OpenView(relationshipView, AppView.reportPlayer),
                true,
                false,
            )

            else -> null
        }
    }
}

// region: [ManageRelationshipContent]
// ——————————————————————————————————————————————————————————————————————————————————
// Manage Relationship Content
// ——————————————————————————————————————————————————————————————————————————————————
/**
 * Displays the content of the Manage Relationship Sheet.
 */
@Composable
private fun SheetContent(
    player: SocialPlayer,
    map: ImmutableMap<SocialAction, LoadState<Unit>>?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    appView: AppView,
    function: (matches: Boolean, socialEvent: UiEvent?) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top content description
        val subtitle = when (player.relationship) {
            // Relationships with no decision left for the viewer show no subtitle.
            SocialRelationship.BLOCKED,
            SocialRelationship.OUTGOING_INVITE,
            SocialRelationship.CONNECTED -> null

            SocialRelationship.NONE,
            SocialRelationship.SUGGESTED -> R.string.social_player_card_add_friend_subtitle

            SocialRelationship.INCOMING_INVITE,
            SocialRelationship.MUTUAL_INVITE -> R.string.social_player_card_incoming_invite_body
        }
        // The spacer is added only together with the subtitle, so the header sits directly under
        // the sheet title when no subtitle is shown.
        if (subtitle != null) {
            HawkinsText(
                text = stringResource(id = subtitle),
                style = TypographyToken.Body,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Player info and actions
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        ) {
            // User info
            PlayerCardHeader(
                player = player,
                modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(),
            )

            // The dropdown items are rebuilt on each composition from the current relationship.
            // Their ActionClicked events use the screen appView, while the menu itself below
            // receives the relationship view as its appView.
            val actions = dropdownActionItems(
                player,
                appView,
                relationshipAppView(player.relationship)
            )

            // With no dropdown actions the menu is omitted entirely, leaving only the player
            // header in the box.
            if (actions.isNotEmpty()) {
                RelationshipActionsMenu(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                        .withTestTag(_u6e3u6d0u6f7u6cdu6d0.`_۴ۙہ۰ۚۅۓ`(7931)),
                    playerId = player.playerId,
                    actions = map,
                    availableActions = actions,
                    socialEventHandler = uiEventHandler,
                    clEventHandler = clEventHandler,
                    appView = relationshipAppView(player.relationship),
                    function = function,
                )
            }
        }
    }
}
// ——————————————————————————————————————————————————————————————————————————————————
// endregion [ManageRelationshipContent]
// ——————————————————————————————————————————————————————————————————————————————————
