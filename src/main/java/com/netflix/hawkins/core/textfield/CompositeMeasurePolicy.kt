/*
 * Measures and places a text field built from child slots found by layoutId: the input, plus an
 * optional label, hint, leading and trailing pieces, prefix, suffix, message area and a
 * background. measure sizes the side pieces first, so each later piece gets only the width left
 * over. It then fits label, input and hint into the remaining box, combines all sizes through
 * LayoutMetrics.totalWidth and TextFieldHeight.calculate, and sizes the background to the area
 * above the message. Placement branches on whether a label was measured: with one, the label moves
 * between a resting position and the top padding by fraction; without one, content is centered or
 * pinned to the top padding. The intrinsic overrides reuse the same width and height formulas,
 * with child intrinsics in place of measured sizes.
 */
package com.netflix.hawkins.core.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.offset

import com.netflix.hawkins.core.layout.LayoutMetrics
import com.netflix.hawkins.core.layout.MeasureUtils
import com.netflix.hawkins.consumer.component.input.MetricMode
import com.netflix.hawkins.consumer.component.input.MetricSource

import kotlin.math.roundToInt

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0

/**
 * Layout policy for the composite field. centerVertically chooses centering over top-padding
 * alignment. fraction is the label's progress from its resting spot (0) to the top padding (1).
 * padding supplies the top and bottom insets. mode and source pick the resting label offset when
 * not centering. mode, source, fraction and padding are also forwarded to
 * TextFieldHeight.calculate.
 */
internal class CompositeMeasurePolicy(
    private val centerVertically: Boolean,
    private val fraction: Float,
    private val padding: PaddingValues,
    private val mode: MetricMode,
    private val source: MetricSource
) : MeasurePolicy {
    /**
     * Width intrinsics go through the companion helper, which needs no density; each child's
     * intrinsic width for the given height feeds LayoutMetrics.totalWidth.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int = compositeIntrinsic(measurables, height, IntrinsicMeasurable::minIntrinsicWidth)
    /**
     * Height intrinsics need the scope's density for TextFieldHeight.calculate, so they use the
     * scoped extension helper instead.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int = compositeIntrinsicWithScope(measurables, width, IntrinsicMeasurable::minIntrinsicHeight)
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, height: Int): Int = compositeIntrinsic(measurables, height, IntrinsicMeasurable::maxIntrinsicWidth)
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, width: Int): Int = compositeIntrinsicWithScope(measurables, width, IntrinsicMeasurable::maxIntrinsicHeight)

    /**
     * Measurement order matters: leading, trailing, prefix and suffix are measured first, each
     * against the width the earlier ones left. Label, input and hint then share what remains.
     * Message and background come last because their constraints depend on heights computed before
     * them.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val top = padding.calculateTopPadding().roundToPx()
        val bottom = padding.calculateBottomPadding().roundToPx()
        // Side pieces, label and message may shrink to their content, so minimums are cleared; the
        // input and hint below start from the original constraints instead.
        val unbounded = constraints.copy(minWidth = 0, minHeight = 0)

        var consumedWidth = 0
        var middleHeight = 0

        // Leading is measured first and so has first claim on width; middleHeight tracks the
        // tallest piece of the main row so far.
        val leading = measurables.find { it.layoutId == _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`__ۊ۟ۑ۷ۢۘ`(5195) }?.measure(unbounded)
        consumedWidth += MeasureUtils.width(leading)
        middleHeight = maxOf(middleHeight, MeasureUtils.height(leading))

        // Constraints.offset subtracts from both bounds, clamps at zero and leaves Infinity alone,
        // so trailing can use at most the width leading left; e.g. maxWidth 300 with a 48 px
        // leading leaves 252.
        val trailing = measurables.find { it.layoutId == u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5201) }
            ?.measure(unbounded.offset(horizontal = -consumedWidth))
        consumedWidth += MeasureUtils.width(trailing)
        middleHeight = maxOf(middleHeight, MeasureUtils.height(trailing))

        // Prefix gets what leading and trailing left; continuing the example, a 48 px trailing
        // leaves 204.
        val prefix = measurables.find { it.layoutId == _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(5217) }
            ?.measure(unbounded.offset(horizontal = -consumedWidth))
        consumedWidth += MeasureUtils.width(prefix)
        middleHeight = maxOf(middleHeight, MeasureUtils.height(prefix))

        // Suffix comes last among the side pieces and can receive zero width when the earlier ones
        // fill the row.
        val suffix = measurables.find { it.layoutId == _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(5226) }
            ?.measure(unbounded.offset(horizontal = -consumedWidth))
        consumedWidth += MeasureUtils.width(suffix)
        middleHeight = maxOf(middleHeight, MeasureUtils.height(suffix))

        // heightOffset starts at the top padding and then grows by the label height, giving the
        // space above the input.
        var heightOffset = top

        // Only the bottom padding is taken from the label's height bound; its width bound loses
        // all side widths.
        val label = measurables.find { it.layoutId == "Label" }?.measure(
            unbounded.offset(
                horizontal = -consumedWidth,
                vertical = -bottom
            )
        )
        heightOffset += MeasureUtils.height(label)

        // The input is required: first throws NoSuchElementException if no child has this
        // layoutId. It keeps the incoming minWidth less the side widths, so it can be stretched
        // across the field, while its height bound loses the label and both paddings.
        val input = measurables.first { it.layoutId == "TextField" }
            .measure(constraints.copy(minHeight = 0).offset(horizontal = -consumedWidth, vertical = -heightOffset - bottom))

        // The hint gets the same box as the input but with minWidth 0, so it keeps its natural
        // width instead of being stretched.
        val hint = measurables.find { it.layoutId == "Hint" }
            ?.measure(constraints.copy(minHeight = 0).offset(horizontal = -consumedWidth, vertical = -heightOffset - bottom).copy(minWidth = 0))

        // The row height is the taller of the tallest side piece and the stacked column; e.g. top
        // 8 + label 16 + input 24 + bottom 8 gives 56, which beats a 40 px leading.
        middleHeight = maxOf(middleHeight, maxOf(MeasureUtils.height(input), MeasureUtils.height(hint)) + heightOffset + bottom)

        // The message gets only the height left below the main row, with its minimums cleared.
        val messageContainer = measurables.find { it.layoutId == u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(5234) }
            ?.measure(
                unbounded.offset(
                    vertical = -middleHeight
                ).copy(minHeight = 0)
            )

        // Kept apart because the background excludes the message area.
        val message = MeasureUtils.height(messageContainer)

        // All widths are combined together with the incoming constraints; the same call, fed
        // intrinsic widths, answers the width intrinsics.
        val totalWidth = LayoutMetrics.totalWidth(
            leadingWidth = MeasureUtils.width(leading),
            trailingWidth = MeasureUtils.width(trailing),
            prefixWidth = MeasureUtils.width(prefix),
            suffixWidth = MeasureUtils.width(suffix),
            inputWidth = input.width,
            labelWidth = MeasureUtils.width(label),
            hintWidth = MeasureUtils.width(hint),
            constraints = constraints
        )

        // Every child height is combined with mode, source, fraction, density and padding; the
        // same call, fed intrinsic heights, answers the height intrinsics.
        val totalHeight = TextFieldHeight.calculate(
            textfieldHeight = input.height,
            source = source,
            mode = mode,
            labelHeight = MeasureUtils.height(label),
            leadingHeight = MeasureUtils.height(leading),
            trailingHeight = MeasureUtils.height(trailing),
            prefixHeight = MeasureUtils.height(prefix),
            suffixHeight = MeasureUtils.height(suffix),
            hintHeight = MeasureUtils.height(hint),
            messageHeight = MeasureUtils.height(messageContainer),
            fraction = fraction,
            constraints = constraints,
            density = density,
            padding = padding
        )

        // The background covers the field above the message; e.g. a total of 80 with a 24 px
        // message leaves 56.
        val containerHeight = totalHeight - message

        // The background is required (first throws if absent) and is measured to exactly
        // totalWidth by containerHeight. Where a total is Infinity the minimum falls to 0, because
        // a Constraints minimum cannot be infinite.
        val background = measurables.first { it.layoutId == u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5287) }
            .measure(
                Constraints(
                    minWidth = if (totalWidth == Constraints.Infinity) 0 else totalWidth,
                    maxWidth = totalWidth,
                    minHeight = if (containerHeight == Constraints.Infinity) 0 else containerHeight,
                    maxHeight = containerHeight
                )
            )

        // The top padding in pixels is passed as labelOffset, the y the label reaches when
        // fraction is 1.
        return layout(totalWidth, totalHeight) {
            place(
                density = this@measure.density,
                containerWidth = totalWidth,
                containerHeight = totalHeight,
                textfield = input,
                hint = hint,
                leading = leading,
                trailing = trailing,
                prefix = prefix,
                suffix = suffix,
                message = messageContainer,
                background = background,
                label = label,
                labelOffset = top,
                placementScope = this
            )
        }
    }

    /**
     * Picks a placement strategy from whether the label was found and measured; the label branch
     * also needs mode, source and fraction, while the other needs padding.
     */
    private fun place(
        density: Float,
        containerWidth: Int,
        containerHeight: Int,
        textfield: Placeable,
        hint: Placeable?,
        leading: Placeable?,
        trailing: Placeable?,
        prefix: Placeable?,
        suffix: Placeable?,
        message: Placeable?,
        background: Placeable,
        label: Placeable?,
        labelOffset: Int,
        placementScope: Placeable.PlacementScope
    ) =
        if (label != null) {
            placementScope.placeWithLabel(
                density = density,
                containerWidth = containerWidth,
                containerHeight = containerHeight,
                labelOffset = labelOffset,
                textfield = textfield,
                containerMode = mode,
                source = source,
                hint = hint,
                leading = leading,
                trailing = trailing,
                prefix = prefix,
                suffix = suffix,
                message = message,
                background = background,
                label = label,
                centerVertically = centerVertically,
                fraction = fraction
            )
        } else {
            placementScope.placeWithoutLabel(
                centerVertically = centerVertically,
                density = density,
                containerWidth = containerWidth,
                containerHeight = containerHeight,
                padding = padding,
                textfield = textfield,
                hint = hint,
                leading = leading,
                trailing = trailing,
                prefix = prefix,
                suffix = suffix,
                message = message,
                background = background
            )
        }

    /**
     * Places children when there is no label. Leading and trailing are always centered in the row
     * above the message. Prefix, suffix, input and hint are centered too when centerVertically is
     * set; otherwise their tops sit at the top padding.
     */
    private fun Placeable.PlacementScope.placeWithoutLabel(
        centerVertically: Boolean,
        density: Float,
        containerWidth: Int,
        containerHeight: Int,
        padding: PaddingValues,
        textfield: Placeable,
        hint: Placeable?,
        leading: Placeable?,
        trailing: Placeable?,
        prefix: Placeable?,
        suffix: Placeable?,
        message: Placeable?,
        background: Placeable
    ) {
        // The row height excludes the message, which is placed directly below it.
        val middleHeight = containerHeight - MeasureUtils.height(message)
        // Converts the top padding with the passed density, matching roundToPx in measure; e.g. 8
        // dp at density 2.5 gives 20 px.
        val top = (padding.calculateTopPadding().value * density).roundToInt()

        // The background is placed first so later children draw above it; it spans the whole
        // container, so it sits at the origin.
        background.place(IntOffset.Zero)
        // Alignment.CenterVertically.align returns half the free space, rounded; e.g. a 24 px icon
        // in a 56 px row gets y 16.
        leading?.placeRelative(0, Alignment.CenterVertically.align(leading.height, middleHeight))
        trailing?.placeRelative(
            containerWidth - trailing.width,
            Alignment.CenterVertically.align(trailing.height, middleHeight)
        )
        // Prefix starts right after leading; suffix below ends right before trailing.
        prefix?.placeRelative(
            MeasureUtils.width(leading),
            if (centerVertically) Alignment.CenterVertically.align(prefix.height, middleHeight) else top
        )
        suffix?.placeRelative(
            containerWidth - MeasureUtils.width(trailing) - suffix.width,
            if (centerVertically) Alignment.CenterVertically.align(suffix.height, middleHeight) else top
        )

        // Input and hint share this x and the same y rule, so the hint overlays the input.
        val offset = MeasureUtils.width(leading) + MeasureUtils.width(prefix)

        textfield.placeRelative(
            offset,
            if (centerVertically) Alignment.CenterVertically.align(textfield.height, middleHeight) else top
        )
        hint?.placeRelative(
            offset,
            if (centerVertically) Alignment.CenterVertically.align(hint.height, middleHeight) else top
        )
        // The message starts at the left edge, directly under the row.
        message?.placeRelative(0, middleHeight)
    }

    /**
     * Places children when a label exists. Leading and trailing are centered as in the unlabeled
     * case. Prefix, suffix, input and hint sit just below the label's top-padding position
     * regardless of centerVertically, while the label itself moves with fraction.
     */
    private fun Placeable.PlacementScope.placeWithLabel(
        density: Float,
        containerWidth: Int,
        containerHeight: Int,
        labelOffset: Int,
        textfield: Placeable,
        containerMode: MetricMode,
        source: MetricSource,
        hint: Placeable?,
        leading: Placeable?,
        trailing: Placeable?,
        prefix: Placeable?,
        suffix: Placeable?,
        message: Placeable?,
        background: Placeable,
        label: Placeable,
        centerVertically: Boolean,
        fraction: Float
    ) {
        // The top of the input column is top padding plus label height, matching heightOffset in
        // measure.
        val textfieldTop = labelOffset + label.height
        val middleHeight = containerHeight - MeasureUtils.height(message)

        background.place(IntOffset.Zero)
        leading?.placeRelative(0, Alignment.CenterVertically.align(leading.height, middleHeight))
        trailing?.placeRelative(
            containerWidth - trailing.width,
            Alignment.CenterVertically.align(trailing.height, middleHeight)
        )

        // base is the label's resting y: either centered in the row, or a source offset scaled by
        // density, e.g. 16 at density 2.5 gives 40 px. Mode SNAPSHOT selects source.snapshot and
        // any other mode source.standard.
        val base = if (centerVertically) {
            Alignment.CenterVertically.align(label.height, middleHeight)
        } else {
            val top = if (containerMode == MetricMode.SNAPSHOT) source.snapshot else source.standard

            (top * density).roundToInt()
        }

        // Moves the label from its resting position towards the top padding as fraction grows.
        val delta = base - labelOffset

        // Linear interpolation from base to labelOffset: base 20, labelOffset 8 and fraction 0.5
        // give delta 12 and y 20 - 6 = 14; fraction 1 lands on 8.
        label.placeRelative(
            MeasureUtils.width(leading),
            base - (delta * fraction).roundToInt()
        )

        // Prefix and suffix align with the input's top rather than being centered.
        prefix?.placeRelative(MeasureUtils.width(leading), textfieldTop)
        suffix?.placeRelative(
            containerWidth - MeasureUtils.width(trailing) - suffix.width,
            textfieldTop
        )

        val offset = MeasureUtils.width(leading) + MeasureUtils.width(prefix)

        textfield.placeRelative(offset, textfieldTop)
        hint?.placeRelative(offset, textfieldTop)
        message?.placeRelative(0, middleHeight)
    }

    /**
     * Feeds each child's intrinsic height at the given width into TextFieldHeight.calculate with
     * default constraints. Absent optional children count as 0, while a missing textfieldHeight
     * child throws NoSuchElementException.
     */
    private fun IntrinsicMeasureScope.compositeIntrinsicWithScope(
        measurables: List<IntrinsicMeasurable>,
        other: Int,
        intrinsic: IntrinsicMeasurable.(Int) -> Int
    ): Int = TextFieldHeight.calculate(
        textfieldHeight = (measurables.firstOrNull { MeasureUtils.layoutId(it) == u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5228) }
            ?: throw NoSuchElementException(u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(54))).intrinsic(other),
        labelHeight = measurables.find { MeasureUtils.layoutId(it) == _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(5230) }?.intrinsic(other) ?: 0,
        trailingHeight = measurables.find { MeasureUtils.layoutId(it) == _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(5201) }?.intrinsic(other) ?: 0,
        leadingHeight = measurables.find { MeasureUtils.layoutId(it) == _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ےۺ۰_۱`(5195) }?.intrinsic(other) ?: 0,
        prefixHeight = measurables.find { MeasureUtils.layoutId(it) == _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(5217) }?.intrinsic(other) ?: 0,
        suffixHeight = measurables.find { MeasureUtils.layoutId(it) == u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(5226) }?.intrinsic(other) ?: 0,
        hintHeight = measurables.find { MeasureUtils.layoutId(it) == _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(5227) }?.intrinsic(other) ?: 0,
        messageHeight = measurables.find { MeasureUtils.layoutId(it) == _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5234) }?.intrinsic(other) ?: 0,
        source = source,
        mode = mode,
        fraction = fraction,
        constraints = MeasureUtils.defaultConstraints(),
        density = density,
        padding = padding
    )

    /**
     * Kept in the companion because width intrinsics need neither instance state nor density.
     */
    companion object {
        // Mirrors the width path of measure using child intrinsics. The child passed as inputWidth
        // must exist, or first throws NoSuchElementException; every other child counts as 0 when
        // absent.
        private fun compositeIntrinsic(
            measurables: List<IntrinsicMeasurable>,
            other: Int,
            intrinsic: IntrinsicMeasurable.(Int) -> Int
        ): Int = LayoutMetrics.totalWidth(
            inputWidth = measurables.first { MeasureUtils.layoutId(it) == _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(5228) }.intrinsic(other),
            labelWidth = measurables.find { MeasureUtils.layoutId(it) == u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(5230) }?.intrinsic(other) ?: 0,
            trailingWidth = measurables.find { MeasureUtils.layoutId(it) == _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5201) }?.intrinsic(other) ?: 0,
            prefixWidth = measurables.find { MeasureUtils.layoutId(it) == _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(5217) }?.intrinsic(other) ?: 0,
            suffixWidth = measurables.find { MeasureUtils.layoutId(it) == _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(5226) }?.intrinsic(other) ?: 0,
            leadingWidth = measurables.find { MeasureUtils.layoutId(it) == u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(5195) }?.intrinsic(other) ?: 0,
            hintWidth = measurables.find { MeasureUtils.layoutId(it) == _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(5227) }?.intrinsic(other) ?: 0,
            constraints = MeasureUtils.defaultConstraints()
        )
    }
}
