/*
 * Renders a profile's relationship options control, which shows one of three things: a spinner
 * while any of the menu's actions is loading or in progress, a success animation once a menu
 * action has succeeded after an item click, or an icon button that opens a dropdown of the given
 * menu items. Action states are filtered down to the actions the menu items carry, and the first
 * menu action in a Success state becomes the composite action. Two remembered flags drive the UI.
 * `expanded` is set by the button and cleared by dismissal or an item click. `success` is set by
 * an item click and gates the success animation.
 */
package com.netflix.games.social.ui.components.relationship.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.ActionState
import com.netflix.games.social.ui.events.relationship.RelationshipClEvent
import com.netflix.games.social.ui.events.relationship.RelationshipUiEvent
import com.netflix.games.social.ui.hasEnabledActions
import com.netflix.games.social.ui.hasNoPendingActions
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.divider.HawkinsDividerStyle
import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.spinner.HawkinsSpinner
import com.netflix.hawkins.consumer.component.spinner.HawkinsSpinnerStyle
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.color.ColorToken
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.mediaclient.ui.common.compose.AnimatedSuccess
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.applyTestTag
import com.netflix.mediaclient.util.menuVerticalOffset
import kotlinx.collections.immutable.ImmutableMap
import unnamed.StringTable6

@Composable
fun DropDownMenuButton(
    profileId: String,
    actionStates: ImmutableMap<SocialAction, ActionState<Unit>>?,
    menuItems: List<RelationshipMenuItem>,
    uiEventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    view: AppView,
    modifier: Modifier = Modifier,
    onCompositeEvent: (Boolean, UiEvent?) -> Unit,
) {
    // Survives recomposition. It is set only by onItemClick and is never cleared in this code, so
    // after the first item click any later Success state for a menu action shows the animation.
    val success = remember { mutableStateOf(false) }
    val relevantActions = menuItems.map { it.action }
    // Null when actionStates is null, which makes isLoading false.
    val relationshipStates =
        actionStates?.filterKeys { relevantActions.contains(it) }?.values
    // A spinner replaces the button while any of the menu's actions is still running
    val isLoading =
        relationshipStates?.any { it == ActionState.Loading } == true ||
            relationshipStates?.any { it is ActionState.InProgress } == true
    // Picks the first menu action, in menuItems order, whose state is Success, and treats an
    // action missing from the map as Idle. For actions [A, B] with states {A: Idle, B: Success}
    // the result is B. The result is null when actionStates is null or no action has succeeded.
    val compositeAction =
        actionStates?.let { map ->
            relevantActions.firstOrNull { (map[it] ?: ActionState.Idle) is ActionState.Success }
        }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        val expanded = remember { mutableStateOf(false) }

        // Opens the menu and logs the button press as a click-logging event tied to the current
        // view.
        fun onMenuOpen() {
            setTrue(expanded, true)
            clEventHandler.onClEvent(
                RelationshipClEvent.ButtonPress(view, AppView.socialConnectionSettingsIconButton)
            )
        }

        if (isLoading) {
            HawkinsSpinner(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(resolveColor(ColorToken.CircleBackground))
                    .padding(6.dp),
                style = HawkinsSpinnerStyle.Default,
                strokeWidth = 2.dp
            )
        } else if (compositeAction != null && success.value) {
            AnimatedSuccess(
                showSuccess = true,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(resolveColor(ColorToken.CircleBackground))
                    .padding(6.dp),
                size = HawkinsIconSize.Standard
            ) {
                // Runs as the animation's trailing content and reports the completed action upward
                // with its profile id.
                onCompositeAction(onCompositeEvent, profileId, compositeAction)
            }
        } else {
            // Enablement is checked against the full actionStates map, not only the menu's own
            // actions. So a pending action elsewhere in the map can disable the button.
            HawkinsButton(
                type = HawkinsButtonType.IconOnly,
                onClick = ::onMenuOpen,
                beforeLabelIcon = HawkinsIcon.MoreOptions,
                text = "More options",
                modifier = applyTestTag(Modifier, StringTable6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(8012)),
                size = HawkinsButtonSize.Small,
                isEnabled = hasEnabledActions(actionStates) && hasNoPendingActions(actionStates)
            )

            // Overrides only the extraSmall corner shape, for the dropdown's content in this
            // scope.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(
                    extraSmall = RoundedCornerShape(8.dp)
                )
            ) {
                DropdownMenu(
                    expanded = isOpen(expanded),
                    onDismissRequest = { resetState(expanded, false) },
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(resolveColor(ColorToken.MenuBackground))
                        .border(
                            1.dp,
                            resolveColor(ColorToken.MenuBorder),
                            RoundedCornerShape(8.dp)
                        ),
                    offset = DpOffset(0.dp, (-menuVerticalOffset()).dp)
                ) {
                    // A divider goes between items, so n items get n minus 1 dividers.
                    menuItems.forEachIndexed { index, item ->
                        if (index != 0) {
                            HawkinsDivider(
                                modifier = Modifier.padding(vertical = 8.dp),
                                style = HawkinsDividerStyle.Default
                            )
                        }
                        DropdownMenuItem(
                            text = {
                                HawkinsText(
                                    text = stringResource(item.titleRes)
                                )
                            },
                            onClick = {
                                ::onItemClick.invoke(
                                    item,
                                    onCompositeEvent,
                                    uiEventHandler,
                                    success,
                                    clEventHandler,
                                    expanded
                                )
                            },
                            modifier = applyTestTag(
                                modifier = Modifier.padding(horizontal = 8.dp),
                                tag = testTagForItem(index)
                            ),
                            trailingIcon = {
                                HawkinsIconImage(
                                    icon = item.icon,
                                    contentDescription = null,
                                    size = HawkinsIconSize.Standard
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sets the flag to false, which closes the dropdown when passed `expanded`.
 */
private fun resetState(state: MutableState<Boolean>, newValue: Boolean) {
    state.value = false
}

/**
 * Sets the flag to true. It is used to open the menu and to mark that an item was clicked.
 */
private fun setTrue(
    state: MutableState<Boolean>,
    newValue: Boolean
) {
    state.value = true
}

private fun isOpen(state: MutableState<Boolean>) = state.value

/**
 * Maps a position to a fixed tag for the first three items and throws IllegalArgumentException for
 * any other index.
 */
private fun testTagForItem(index: Int) = when (index) {
    0 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item1"
    1 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item2"
    2 -> "test_tag_manage_relationship_bottom_sheet_dropdown_item3"
    else -> throw IllegalArgumentException("Invalid index: $index")
}

/**
 * Sends `true` with an ActionCompleted event built from the profile id and the succeeded action.
 */
private fun onCompositeAction(
    onCompositeEvent: (Boolean, UiEvent?) -> Unit,
    profileId: String,
    action: SocialAction
) = onCompositeEvent(true, RelationshipUiEvent.ActionCompleted(profileId, action))

/**
 * Handles one item click in a fixed order: mark success, report the checked state, forward the UI
 * event, log the optional click event, then close the menu.
 */
private fun onItemClick(
    item: RelationshipMenuItem,
    onItemChecked: (Boolean, UiEvent?) -> Unit,
    uiEventHandler: UiEventHandler,
    success: MutableState<Boolean>,
    clEventHandler: ClEventHandler,
    expanded: MutableState<Boolean>
) {
    // Set first, so that when the item's action later reaches Success the next composition can
    // show the success animation instead of the button.
    setTrue(success, true)
    if (item.isCheckable) {
        // Passes the item's current isChecked value with no event, and only for checkable items.
        onItemChecked(item.isChecked, null)
    }
    uiEventHandler.onUiEvent(item.uiEvent)
    val clEvent = item.clEvent
    // Items without a click-logging event skip logging but still fire their UI event.
    if (clEvent != null) {
        clEventHandler.onClEvent(clEvent)
    }
    resetState(expanded, false)
}
