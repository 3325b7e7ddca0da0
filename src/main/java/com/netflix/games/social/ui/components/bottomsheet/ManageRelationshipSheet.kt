package com.netflix.games.social.ui.components.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Whether one of the player's actions is still running. */
private fun ImmutableMap<SocialAction, UiState<Unit>>?.busy() = this?.values?.any { it == UiState.Loading } == true

/**
 * The state of a social sheet (written from its callers, the player card and the confirmation
 * sheets): it opens fully, and can't be dragged away while one of the player's actions runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberManageSheetState(state: State<ImmutableMap<SocialAction, UiState<Unit>>?>): SheetState =
    rememberModalBottomSheetState(skipPartiallyExpanded = true) { value -> value != SheetValue.Hidden || !state.value.busy() }

/**
 * A social sheet over the screen (written from its callers): the sheet's content on the surface
 * colour; tapping outside it or back dismisses it, but not while one of the player's actions runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageRelationshipSheet(
    socialsState: ImmutableMap<SocialAction, UiState<Unit>>?,
    onDismissSheet: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    bottomSheetContent: @Composable () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissSheet,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = ColorToken.Surface.composeColor(),
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = !socialsState.busy()),
    ) {
        bottomSheetContent()
    }
}

/** Hides the sheet, then runs [then] once it is hidden. */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.hideSheet(scope: CoroutineScope, then: () -> Unit) {
    scope.launch { hide() }.invokeOnCompletion { if (!isVisible) then() }
}
