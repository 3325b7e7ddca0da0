/*
 * Measures a single child with the parent's constraints, sizes the layout to match it exactly, and
 * hands that pixel size to updateSize so that composables reading the state can react.
 */
package com.netflix.games.social.ui.components.bottomsheet.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

// Lays out the first child at its own size and stores that size in sizeState
internal class SizeReportingMeasurePolicy(
    private val sizeState: MutableState<IntSize>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first() throws if the layout has no children, and any child after the first is neither
        // measured nor placed.
        val placeable = measurables.first().measure(constraints)

        updateSize(sizeState, IntSize(placeable.width, placeable.height))

        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
