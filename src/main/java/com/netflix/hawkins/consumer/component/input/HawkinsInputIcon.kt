/*
 * Describes which trailing icon a Hawkins input shows, and draws it. Each subtype carries an
 * optional label. The Icon composable switches on the subtype: Unset shows an inline indicator,
 * Disabled draws nothing, and the three symbol subtypes paint a drawable tinted by the input's
 * colors.
 */
package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.netflix.hawkins.consumer.component.indicator.HawkinsIndicator
import com.netflix.hawkins.consumer.component.indicator.IndicatorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon

import com.netflix.hawkins.compose.input.InputColors

/**
 * Icon states of a Hawkins input, each with an optional label.
 */
sealed class HawkinsInputIcon(val label: String?) {

    class Unset protected constructor() : HawkinsInputIcon(label = null)
    class ValueMetrics(label: String) : HawkinsInputIcon(label)

    class NumberedMetrics(label: String) : HawkinsInputIcon(label)

    class StatusIcon protected constructor() : HawkinsInputIcon(label = null)

    /**
     * Draws nothing.
     */
    class Disabled(label: String) : HawkinsInputIcon(label)

    /**
     * Every painted symbol gets its tint from colors.iconColor, which is given the enabled, error
     * and interaction state. The tint can therefore change with any of them. The modifier is
     * passed straight to whatever is drawn.
     */
    @Composable
    fun Icon(
        enabled: Boolean,
        isError: Boolean,
        source: MutableInteractionSource,
        colors: InputColors,
        modifier: Modifier = Modifier
    ) {
        when (this) {
            is Unset -> {
                HawkinsIndicator(modifier = modifier, style = IndicatorStyle.Inline)
            }
            is Disabled -> {
            }
            is ValueMetrics -> {
                // contentDescription is null, so the symbol is treated as decorative, and the
                // label is not read here.
                Icon(
                    painter = painterResource(id = HawkinsIcon.ValueSymbol.drawableRes),
                    contentDescription = null,
                    modifier = modifier,
                    tint = colors.iconColor(enabled, isError, source).value
                )
            }
            is NumberedMetrics -> {
                Icon(
                    painter = painterResource(id = HawkinsIcon.NumberSymbol.drawableRes),
                    contentDescription = null,
                    modifier = modifier,
                    tint = colors.iconColor(enabled, isError, source).value
                )
            }
            is StatusIcon -> {
                Icon(
                    painter = painterResource(id = HawkinsIcon.StatusSymbol.drawableRes),
                    contentDescription = null,
                    modifier = modifier,
                    tint = colors.iconColor(enabled, isError, source).value
                )
            }
        }
    }

    /**
     * Returns only the subtype name, so the label never appears in string output.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
