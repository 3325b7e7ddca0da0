package com.netflix.hawkins.consumer.component.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * Represents the different types of icons that can be displayed within an input field.
 *
 * @property text Optional text attached to the icon.
 */
sealed class InputIcon(
    val text: String?,
) {
    /**
     * Shows the [HawkinsIcon.getMetrics] icon.
     */
    class Metrics(text: String) : InputIcon(text)

    /**
     * Shows the [HawkinsIcon.getReader] icon.
     */
    class Reader(text: String) : InputIcon(text)

    /**
     * Shows the [HawkinsIcon.setIsValid] icon.
     */
    class Valid : InputIcon(null)

    /**
     * Draws nothing.
     */
    class Blank(text: String) : InputIcon(text)

    /**
     * Renders the shared icon component at standard size with its defaults.
     */
    class Hidden : InputIcon(null)

    /**
     * Prints only the variant name; text is left out.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }

    /**
     * Draws this icon; the visible icons are tinted by [colors] for the given state.
     */
    @Composable
    fun Render(
        enabled: Boolean,
        selected: Boolean,
        source: MutableInteractionSource,
        colors: com.netflix.hawkins.c.e.diff,
        modifier: Modifier = Modifier,
    ) = when (this) {
        is Metrics -> {
            // Decorative icon: a null contentDescription keeps it out of accessibility
            // announcements, and text is never drawn.
            Icon(
                painter = painterResource(HawkinsIcon.getMetrics.getMetric()),
                contentDescription = null,
                modifier = modifier,
                tint = colors.isValid(enabled, selected, source).value,
            )
        }

        is Reader -> {
            // Uses the same tint rule as Metrics, so both icons change colour together with state.
            Icon(
                painter = painterResource(HawkinsIcon.getReader.getMetric()),
                contentDescription = null,
                modifier = modifier,
                tint = colors.isValid(enabled, selected, source).value,
            )
        }

        is Valid -> {
            // Valid always carries null text; its tint follows the same enabled, selected and
            // interaction state as the others.
            Icon(
                painter = painterResource(HawkinsIcon.setIsValid.getMetric()),
                contentDescription = null,
                modifier = modifier,
                tint = colors.isValid(enabled, selected, source).value,
            )
        }

        is Blank -> {}
        is Hidden -> {
            // Gets no tint from colors; only the modifier and a fixed Standard size are passed.
            com.netflix.hawkins.consumer.component.i
                .getMetric(
                    modifier = modifier,
                    size = com.netflix.hawkins.consumer.component.i.diff.Standard,
                )
        }
    }
}
