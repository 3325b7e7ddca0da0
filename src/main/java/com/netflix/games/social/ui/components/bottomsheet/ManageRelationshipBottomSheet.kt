@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.logging.toClRelationshipStatus
import com.netflix.games.social.ui.UiState as MetricsState
import com.netflix.games.social.ui.components.bottomsheet.content.SocialActionsSheetContent
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.socials.events.SocialsClEvent
import com.netflix.games.social.ui.screens.events.SocialPlayerUiEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet for managing the relationship with a player. Nothing is shown while [metric] is
 * still loading.
 *
 * @param metric the state of the selected player.
 * @param uiEventHandler receives the event that dismisses the sheet, also after a social action.
 * @param clEventHandler receives the CL event sent when the sheet is dismissed.
 * @param view app view used for CL event reporting.
 * @param socialsMap the state of each [SocialAction], keyed by the player's user id.
 * @param coroutineScope scope used to hide the sheet before a social action's event is emitted.
 * @param modifier the modifier applied to the sheet.
 */

@Composable
fun ManageRelationshipBottomSheet(
    metric: MetricsState<SocialPlayer>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    socialsMap: ImmutableMap<String, ImmutableMap<SocialAction, MetricsState<Unit>>>,
    coroutineScope: CoroutineScope,
    modifier: Modifier = Modifier
) {
    // Returning before any remember call means nothing is composed or remembered while the player
    // is loading.
    if (metric is MetricsState.Loading) return
    // Any other non-Loading state still shows the sheet, but with a null player and so a null
    // socials entry.
    val metrics = (metric as? MetricsState.Success<SocialPlayer>)?.data
    // The State object stays the same across recompositions while its value follows the latest
    // socialsMap entry, so the sheet state and lambdas read current data. The value is null when
    // there is no player or no entry for its userId.
    val socialsUpdateMap = rememberUpdatedState(
        newValue = metrics?.id?.let { socialsMap[it] }
    )

    val sheetState = rememberManageSheetState(state = socialsUpdateMap)
    ManageRelationshipSheet(
        socialsState = socialsUpdateMap.value,
        onDismissSheet = {
            onDismissSheet(
                metrics = metrics,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                view = view
            )
        },
        modifier = modifier,
        sheetState = sheetState,
        bottomSheetContent = {
            SocialActionsSheetContent(
                metric = metric,
                uiEventHandler = uiEventHandler,
                clEventHandler = clEventHandler,
                view = view,
                socialsMap = socialsUpdateMap.value,
                modifier = Modifier,
            ) { value, uiEvent ->
                sheetState.hideAndEmit(
                    scope = coroutineScope,
                    uiEventHandler = uiEventHandler,
                    allMetrics = value,
                    uiEvent = uiEvent
                )
            }
        }
    )
}

/**
 * allMetrics and a possibly null uiEvent are passed unchanged into DismissBottomSheet.
 */
private fun SheetState.hideAndEmit(
    scope: CoroutineScope,
    uiEventHandler: UiEventHandler,
    allMetrics: Boolean,
    uiEvent: UiEvent?
) {
    this.hideSheet(scope) {
        uiEventHandler.onUiEvent(uiEvent = SocialPlayerUiEvent.OnSocialsPlayerBottomSheetDismiss(allMetrics, uiEvent))
    }
}

private fun onDismissSheet(
    metrics: SocialPlayer?,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView
) {
    // The CL event needs the player, so it is skipped when metrics is null.
    metrics?.let {
        clEventHandler.onClEvent(
            SocialsClEvent.BottomSheetDismissed(it, view, toClRelationshipStatus(it.socialRelationship))
        )
    }
    // The dismiss event is always sent, with true, so the sheet closes even without a player.
    uiEventHandler.onUiEvent(uiEvent = SocialPlayerUiEvent.OnSocialsPlayerBottomSheetDismiss(true))
}
