/*
 * Shows a bottom sheet's primary action button and an optional secondary one, switching between a
 * stacked column and a side-by-side layout according to the available width. Nothing is drawn
 * unless the state has a primary button, and state.isVisible drives every show and hide animation
 * of the secondary button. In the column, SizeReportingMeasurePolicy writes the secondary button's
 * measured pixel size through updateSize into remembered state, and a Spacer reads it back so the
 * slot keeps its height while the button is hidden. In the wide layout two rows are stacked on top
 * of each other, and animated weights move the primary button between the right half and the full
 * width.
 */
package com.netflix.games.social.ui.components.bottomsheet.actions

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.ui.common.compose.overBottomSheetWidthThreshold

import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

@Composable
fun BottomSheetActionButtons(
    state: ActionButtonsState,
    modifier: Modifier = Modifier
) {
    // The primary button is required: without it neither layout is composed, even when a secondary
    // button is present.
    if (state.primaryButton != null) {
        BoxWithConstraints(modifier = modifier) {
            // Both branches are children of the same BoxWithConstraints, which stacks its
            // children, so the two rows of the wide layout are drawn over each other.
            if (overBottomSheetWidthThreshold(this)) {
                ActionButtonsWide(this, state)
            } else {
                ActionButtonsNarrow(state)
            }
        }
    }
}



/**
 * The two buttons are stacked at full width with an 8dp gap between them; when there is no
 * secondary button only the primary one is emitted.
 */
@Composable
fun ActionButtonsNarrow(
    state: ActionButtonsState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PrimaryActionButton(state, Modifier.fillMaxWidth())
        SecondaryActionButtonInColumn(
            state = state,
            modifier = Modifier.fillMaxWidth()
        )
    }
}



@Composable
private fun SecondaryActionButtonInColumn(
    state: ActionButtonsState,
    modifier: Modifier = Modifier
) {
    // Holds the last measured size in pixels and starts at zero, so the Spacer reserves no room
    // until the button has been measured once; remember keeps the value across recompositions.
    val secondaryButtonSize = remember { mutableStateOf(IntSize.Zero) }

    // Pixel sizes are turned back into dp with the system display density; for example, a 600 x
    // 144 px button at density 3.0 gives a 200 x 48 dp Spacer.
    state.secondaryButton?.let { button ->
        Box(modifier = modifier) {
            // Keeps the last measured size of the button in place while it is hidden
            Spacer(
                modifier = Modifier.size(
                    (secondaryButtonSize.value.width / Resources.getSystem().displayMetrics.density).dp,
                    (secondaryButtonSize.value.height / Resources.getSystem().displayMetrics.density).dp
                )
            )
            // The Spacer and the animated button share the Box's top-left corner, so the Box takes
            // the larger of the two; once the exit animation has removed the button, the Spacer
            // alone holds that size.
            AnimatedVisibility(
                visible = state.isVisible
            ) {
                // The measure policy is remembered once, so the same instance keeps writing into
                // secondaryButtonSize; because this composable reads that state's value, each new
                // size it reports recomposes the Spacer.
                Layout(
                    content = {
                        ActionButton(
                            button.text,
                            button.onClick,
                            Modifier.fillMaxSize(),
                            HawkinsButtonType.Secondary,
                            enabled = state.isEnabled,
                            selected = state.isSelected,
                            isLoading = state.isLoading,
                            properties = ActionButtonProperties(
                                fillMaxWidth = true,
                                respectPadding = true
                            ),
                            testTag = u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7974),
                            onClick = state.onSecondaryClick
                        )
                    },
                    measurePolicy = remember { SizeReportingMeasurePolicy(sizeState = secondaryButtonSize) }
                )
            }
        }
    }
}





@Composable
private fun PrimaryActionButton(
    state: ActionButtonsState,
    modifier: Modifier = Modifier
) {
    // Uses the primary-specific enabled, selected and loading flags, while the secondary button
    // uses the shared ones; animateContentSize animates size changes as the wide layout widens or
    // narrows this button's weighted slot.
    state.primaryButton?.let { button ->
        ActionButton(
            button.text,
            button.onClick,
            modifier.animateContentSize(),
            HawkinsButtonType.Primary,
            enabled = state.isPrimaryEnabled,
            selected = state.isPrimarySelected,
            isLoading = state.isPrimaryLoading,
            properties = ActionButtonProperties(
                fillMaxWidth = true,
                respectPadding = true
            ),
            testTag = _u6e3u6d0u6f7u6cdu6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7994),
            onClick = state.onPrimaryClick
        )
    }
}


/**
 * Both animations start from their current value when isVisible flips; the weight takes 300 ms and
 * the gap 1000 ms, so the gap spacer is dropped once the weight reaches 0, before its own
 * animation ends.
 */
@Composable
private fun ActionButtonsWide(scope: BoxWithConstraintsScope, state: ActionButtonsState) {
    // Animate the weight of the spacer in front of the primary button based on visibility state
    val secondaryButtonSize by animateFloatAsState(
        targetValue = if (state.isVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = u6e6u6f8u6f5_u6c1_u6e1u6d0.`ےۺ۰_۱`(7997)
    )

    // Animate the spacing between buttons based on visibility state
    val spaceSize by animateDpAsState(
        targetValue = if (state.isVisible) 8.dp else 0.dp,
        animationSpec = tween(durationMillis = 1000),
        label = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7999)
    )


    // The first row gives the secondary button the left half: with a width of 408dp and the 8dp
    // gap, the button and the empty Spacer each get 200dp.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        SecondaryActionButtonInRow(
            state = state,
            modifier = Modifier.weight(1f)
        )
        Spacer(modifier = Modifier.weight(1f))
    }

    // Drawn over the first row; with a weight-1 Spacer, an 8dp Spacer and the primary button at
    // weight 1, the primary lands on the same right-hand 200dp as the empty Spacer above.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Only add the spacers while the weight is greater than 0
        if (state.secondaryButton != null && secondaryButtonSize > 0f) {
            // Halfway through hiding, a weight of 0.5 against 1 gives this Spacer a third of the
            // remaining width and the primary button two thirds; at 0 both spacers are left out,
            // since Compose rejects a weight of 0, and the primary fills the row.
            Spacer(modifier = Modifier.weight(secondaryButtonSize))
            Spacer(modifier = Modifier.size(spaceSize))
        }
        PrimaryActionButton(state, Modifier.weight(1f))
    }
}







@Composable
private fun SecondaryActionButtonInRow(
    state: ActionButtonsState,
    modifier: Modifier = Modifier
) {
    // The 100 ms fade-out finishes well before the 300 ms weight animation, so the button is gone
    // before the primary button slides across its slot.
    state.secondaryButton?.let { button ->
        AnimatedVisibility(
            visible = state.isVisible,
            modifier = modifier,
            exit = fadeOut(animationSpec = tween(durationMillis = 100))
        ) {
            ActionButton(
                button.text,
                button.onClick,
                Modifier.fillMaxSize(),
                HawkinsButtonType.Secondary,
                enabled = state.isEnabled,
                selected = state.isSelected,
                isLoading = state.isLoading,
                properties = ActionButtonProperties(
                    fillMaxWidth = true,
                    respectPadding = true
                ),
                testTag = u6c9u6dbu6c2u6dau6c3.`_۴ۙہ۰ۚۅۓ`(7974),

                onClick = state.onSecondaryClick
            )
        }
    }
}


/**
 * With the default structural equality of mutableStateOf, writing an equal IntSize does not notify
 * readers, so repeated measurements at the same size cause no further recomposition.
 */
fun updateSize(sizeState: MutableState<IntSize>, size: IntSize) {
    sizeState.value = size
}
