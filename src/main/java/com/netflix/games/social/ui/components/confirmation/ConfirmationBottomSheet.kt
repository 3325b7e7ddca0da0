/*
 * Gives the block and report sheets the same sheet state, container and hiding behaviour as the
 * player card by forwarding to the bottomsheet functions. Because of that, these sheets also open
 * fully and refuse to be dragged or backed away while one of the player's actions is Loading.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.netflix.games.social.ui.components.confirmation

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.components.bottomsheet.ManageRelationshipSheet
import com.netflix.games.social.ui.components.bottomsheet.hideSheet
import com.netflix.games.social.ui.components.bottomsheet.rememberManageSheetState
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.CoroutineScope

// The block and report sheets (written from their callers) are the player card's sheet.

@Composable
fun rememberActionsSheetState(state: State<ImmutableMap<SocialAction, UiState<Unit>>?>): SheetState = rememberManageSheetState(state)

/**
 * Passes the action map through so that dismissal by back press stays locked while an action runs.
 */
@Composable
fun ConfirmationBottomSheet(
    state: ImmutableMap<SocialAction, UiState<Unit>>?,
    onDismiss: () -> Unit,
    modifier: Modifier,
    sheetState: SheetState,
    content: @Composable () -> Unit,
) = ManageRelationshipSheet(state, onDismiss, modifier, sheetState, content)

/**
 * Runs then only when the sheet really ended up hidden; if the hide did not leave it hidden, then
 * is skipped.
 */
fun hideSheetThen(sheetState: SheetState, scope: CoroutineScope, then: () -> Unit) = sheetState.hideSheet(scope, then)
