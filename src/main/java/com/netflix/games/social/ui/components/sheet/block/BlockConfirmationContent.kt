/*
 * Shows a bottom-sheet confirmation for blocking or unblocking a player, driven by the player load
 * state and a map of pending social-action requests. BlockConfirmationContent returns early while
 * the state is Idle. Otherwise it works out from the loaded relationship whether the player is
 * already blocked, logs analytics, and passes a title, a content lambda, the buttons and a close
 * callback to ConfirmationSheet. SheetContent picks a side-by-side or stacked layout by width;
 * both show cards from one of two fixed lists and a subtitle only when not blocked. The private
 * click handlers turn presses into UI events, analytics events and onDismiss calls, using
 * relationshipHint to pick the boolean passed to onDismiss.
 */
package com.netflix.games.social.ui.components.sheet.block

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.status.BlockStatus
import com.netflix.games.social.ui.LoadState
import com.netflix.games.social.ui.events.block.BlockClEvent
import com.netflix.games.social.ui.events.block.BlockUiEvent
import com.netflix.games.social.ui.isActionable
import com.netflix.games.social.ui.isDismissible
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.hawkins.consumer.component.button.PrimaryButton
import com.netflix.hawkins.consumer.component.button.SecondaryButton
import com.netflix.hawkins.consumer.component.header.SheetHeader
import com.netflix.hawkins.consumer.component.icon.HawkinsIcon
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.text.TextColorToken
import com.netflix.hawkins.consumer.tokens.text.TextStyleToken
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.ImmutableMap
import unnamed.StringTable2

/**
 * Cards for a player who is already blocked: two entries instead of three, and the subtitle is
 * also left out in this case.
 */
private val blockedEducationCards =
    listOf(
        BlockedPlayerEffect(
            HawkinsIcon.InfoPrimary,
            R.string.social_block_education_info_already_blocked
        ),
        BlockedPlayerEffect(
            HawkinsIcon.InfoSecondary,
            R.string.social_block_education_info_2
        )
    )

/**
 * Cards for a player who is not yet blocked; the second entry shares its text resource with
 * blockedEducationCards.
 */
private val educationCards =
    listOf(
        BlockedPlayerEffect(
            HawkinsIcon.InfoPrimary,
            R.string.social_block_education_info_1
        ),
        BlockedPlayerEffect(
            HawkinsIcon.InfoSecondary,
            R.string.social_block_education_info_2
        ),
        BlockedPlayerEffect(
            HawkinsIcon.InfoTertiary,
            R.string.social_block_education_info_3
        )
    )

@Composable
private fun SheetContent(scope: BoxWithConstraintsScope, isBlocked: Boolean) {
    // The check gets the BoxWithConstraints scope, so the layout follows the measured width and
    // can switch on recomposition when the constraints change.
    when (overBottomSheetWidthThreshold(scope)) {
        true -> HandleSuccessSideBySide(isBlocked)
        false -> HandleSuccessStacked(isBlocked)
    }
}

/**
 * Wide layout: every card gets weight(1f), so the cards split the row evenly, e.g. three cards
 * take a third of the width each, two take half.
 */
@Composable
private fun HandleSuccessSideBySide(isBlocked: Boolean) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // HandleSuccessStacked makes the same choice, so both layouts show the same cards for
            // a given flag.
            val cardList =
                when (isBlocked) {
                    true -> blockedEducationCards
                    false -> educationCards
                }
            cardList.forEach { metric ->
                BlockEducationCard(metric = metric, modifier = Modifier.weight(1f))
            }
        }
        // This gap is 18dp, while the stacked layout uses 12dp before the subtitle.
        Spacer(modifier = Modifier.height(18.dp))
        CreateBlockSheetSubtitle(isBlocked)
    }
}

/**
 * Narrow layout: cards sit in a column 8dp apart, and each fills the width with its icon to the
 * left of the text.
 */
@Composable
private fun HandleSuccessStacked(isBlocked: Boolean) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(12.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val cardList =
                when (isBlocked) {
                    true -> blockedEducationCards
                    false -> educationCards
                }
            cardList.forEach { metric ->
                BlockEducationCardWide(metric = metric, modifier = Modifier.fillMaxWidth())
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        CreateBlockSheetSubtitle(isBlocked)
    }
}

/**
 * Full-width card: icon, 10dp gap, then start-aligned body text of up to 3 lines; the null content
 * description marks the icon as decorative, so accessibility services read only the text.
 */
@Composable
private fun BlockEducationCardWide(
    metric: BlockedPlayerEffect,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Image(
            painter = painterResource(metric.icon.drawableRes),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(10.dp))
        HawkinsText(
            text = stringResource(metric.textRes),
            typography = TextStyleToken.Body,
            textAlign = TextAlign.Start,
            maxLines = 3
        )
    }
}

/**
 * Card used inside the weighted row: icon above centred caption text, which gets up to 4 lines
 * because each column is only a fraction of the row.
 */
@Composable
private fun BlockEducationCard(
    metric: BlockedPlayerEffect,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        Image(
            painter = painterResource(metric.icon.drawableRes),
            contentDescription = null
        )
        Spacer(modifier = Modifier.size(10.dp))
        HawkinsText(
            text = stringResource(metric.textRes),
            typography = TextStyleToken.Caption,
            textAlign = TextAlign.Center,
            maxLines = 4
        )
    }
}

@Composable
private fun CreateBlockSheetSubtitle(isBlocked: Boolean) {
    // Nothing is drawn when blocked, but the spacer placed before this call in both layouts is
    // still there.
    when (isBlocked) {
        true -> return
        false -> {
            HawkinsText(
                text = stringResource(R.string.social_block_sheet_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = TextColorToken.Secondary,
                typography = TextStyleToken.Subtitle,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
    }
}

/**
 * sheetState pairs the AppView the sheet was opened from, which is the source view in every
 * analytics event below, with the player load state.
 */
@Composable
fun BlockConfirmationContent(
    sheetState: Pair<AppView, LoadState<SocialPlayer>>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    effectRequests: ImmutableMap<SocialAction, LoadState<Unit>>?,
    onDismiss: (Boolean, BlockUiEvent?) -> Unit,
    modifier: Modifier = Modifier,
    relationshipHint: BlockStatus? = null
) {
    val (view, state) = sheetState

    // While Idle nothing is composed: no effects run and no sheet is shown. Loading and Error
    // still reach ConfirmationSheet, with data null, so with no title and no actions.
    if (state == LoadState.Idle) return

    val context = LocalContext.current
    // data is non-null only on Success, so during Loading or Error isBlocked is false.
    val data = if (state is LoadState.Success) state.data else null
    // Computed on every composition and passed to the cards, the subtitle and the click handlers,
    // so a click acts on the value from the most recent composition.
    val isBlocked = data?.relationship == SocialRelationship.BLOCKED

    // This runs in an effect keyed on the player data, so the error is logged once each time a
    // blocked player is shown.
    if (isBlocked) {
        LaunchedEffect(data) {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                null,
                ErrorType.socialApi,
                ErrorDetails(
                    "SOCIAL_INTERNAL_PLAYER_ALREADY_BLOCKED",
                    StatusCode.SOCIAL_ERROR.getValue().toString(),
                    true,
                    null,
                    null
                ),
                null,
                null
            )
        )
        }
    }

    // Keyed on the whole pair, so the effect reruns when either the view or the load state
    // changes. Before Success data is null and nothing is logged. For example, Loading followed by
    // Success(player) gives one Presented event, on Success.
    LaunchedEffect(sheetState) {
        data?.let { player -> clEventHandler.onClEvent(BlockClEvent.Presented(player, view, AppView.blockPlayer)) }
    }

    val sheetModifier = modifier.withTag(StringTable2.lookup(7876))
    // The title exists only once player data is loaded; its text follows isBlocked.
    val title =
        if (data != null) {
            SheetHeader(
                if (isBlocked) {
                    context.getString(R.string.social_player_card_blocked_player_title)
                } else {
                    context.getString(R.string.social_block_player_sheet_title)
                },
                SheetHeader.Style.Default
            )
        } else {
            null
        }

    val actions =
        if (state is LoadState.Success) {
            val newData = state.data
            // The request to inspect follows the flag: UNBLOCK for a blocked player, BLOCK
            // otherwise.
            val socialAction = if (isBlocked) SocialAction.UNBLOCK else SocialAction.BLOCK
            // A null map or a missing entry counts as Idle. Trace: effectRequests null gives
            // request Idle, so loadingOrFailed and inProgress are both false and the Cancel
            // button's enabled is true.
            val request = effectRequests?.get(socialAction) ?: LoadState.Idle
            val loadingOrFailed = request == LoadState.Loading || request is LoadState.Error
            // True only when the request ended in Success; it also disables the Cancel button
            // through enabled.
            val inProgress = request is LoadState.Success
            // Both helpers read the same map. The result goes to SheetActions twice, once after
            // each button.
            val actionsAvailable = isDismissible(effectRequests) && isActionable(effectRequests)
            val primaryText =
                if (isBlocked) {
                    context.getString(R.string.social_player_card_unblock_action)
                } else {
                    context.getString(R.string.social_block)
                }

            // The primary click sends the block or unblock event, the lambda after the status
            // flags calls onActionClick to report completion, and the Cancel button goes to
            // onBlockClick.
            SheetActions(
                PrimaryButton(
                    primaryText,
                    onClick = { onUnblockOrBlockClick(uiEventHandler, newData, clEventHandler, view, isBlocked) }
                ),
                actionsAvailable,
                loadingOrFailed,
                inProgress,
                { onActionClick(onDismiss, relationshipHint, newData, isBlocked) },
                SecondaryButton(context.getString(R.string.social_action_cancel)) {
                    onBlockClick(onDismiss, relationshipHint, newData, clEventHandler, view)
                },
                actionsAvailable,
                enabled = !inProgress
            )
        } else {
            null
        }
    // The content lambda runs with a BoxWithConstraintsScope as this, which SheetContent uses for
    // its width check. The close lambda may pass null data to onConfirmClick. Dismissibility comes
    // from the same request map as the buttons.
    ConfirmationSheet(
        state,
        { SheetContent(this, isBlocked) },
        sheetModifier,
        title,
        actions,
        { onConfirmClick(data, onDismiss, relationshipHint, clEventHandler, view) },
        isDismissible(effectRequests),
        loadingContent = {}
    )
}

/**
 * Each branch sends one UI event carrying the player's userId and one ActionClicked event; the
 * target view is unblockButton for unblock and blockPlayer for block.
 */
private fun onUnblockOrBlockClick(
    uiEventHandler: UiEventHandler,
    data: SocialPlayer,
    clEventHandler: ClEventHandler,
    view: AppView,
    isBlocked: Boolean
) {
    // This branches on the flag from the composition that built the button, so the event matches
    // the button label.
    if (isBlocked) {
        uiEventHandler.onUiEvent(BlockUiEvent.Unblock(data.userId))
        clEventHandler.onClEvent(
            BlockClEvent.ActionClicked(data, SocialAction.UNBLOCK, view, AppView.unblockButton)
        )
    } else {
        uiEventHandler.onUiEvent(BlockUiEvent.Block(data.userId))
        clEventHandler.onClEvent(
            BlockClEvent.ActionClicked(data, SocialAction.BLOCK, view, AppView.blockPlayer)
        )
    }
}

private fun onBlockClick(
    onDismiss: (Boolean, BlockUiEvent?) -> Unit,
    relationshipHint: BlockStatus?,
    data: SocialPlayer,
    clEventHandler: ClEventHandler,
    view: AppView
) {
    // A hint with isActive() true dismisses with true and no UI event. A null or inactive hint
    // dismisses with false plus a Cancel event for this player.
    if (relationshipHint?.isActive() ?: false) {
        onDismiss(true, null)
    } else {
        onDismiss(
            false,
            BlockUiEvent.Cancel(data.userId)
        )
    }
    // Cancelled is logged after onDismiss on both paths.
    clEventHandler.onClEvent(
        BlockClEvent.Cancelled(data, view, AppView.blockPlayer)
    )
}

/**
 * Unlike the cancel and close handlers, this one always sends a UI event.
 */
private fun onActionClick(
    onDismiss: (Boolean, BlockUiEvent?) -> Unit,
    relationshipHint: BlockStatus?,
    data: SocialPlayer,
    isBlocked: Boolean
) {
    // A null hint dismisses with true. The Complete event uses the action picked from the flag of
    // the composition that built the button.
    onDismiss(
        relationshipHint?.isEnabled() ?: true,
        BlockUiEvent.Complete(
            data.userId,
            when (isBlocked) {
                true -> SocialAction.UNBLOCK
                false -> SocialAction.BLOCK
            }
        )
    )
}

private fun onConfirmClick(
    data: SocialPlayer?,
    onDismiss: (Boolean, BlockUiEvent?) -> Unit,
    relationshipHint: BlockStatus?,
    clEventHandler: ClEventHandler,
    view: AppView
) {
    // Closed is logged only when player data was loaded, but onDismiss is called either way. It
    // never carries a UI event, and it passes true when there is no hint.
    data?.let { player -> clEventHandler.onClEvent(BlockClEvent.Closed(player, view, AppView.blockPlayer)) }
    onDismiss(relationshipHint?.isConfirmed() ?: true, null)
}
