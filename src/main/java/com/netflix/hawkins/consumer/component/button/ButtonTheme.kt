/*
 * Two sealed button theme variants: Button requires a putMetric.diff, while ButtonCountdown holds
 * a nullable putMetric.set and writes its own equality, hash and string forms.
 */
package com.netflix.hawkins.consumer.component.button

import com.netflix.hawkins.consumer.tokens.e.putMetric

public sealed class ButtonTheme {
    public data class Button(
        public val theme: putMetric.diff,
    ) : ButtonTheme()

    public class ButtonCountdown protected constructor() : ButtonTheme() {
        public val theme: putMetric.set? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonCountdown) return false
            return theme == other.theme
        }

        /**
         * A null theme hashes to 0, and this stays consistent with equals.
         */
        override fun hashCode(): Int = theme.hashCode()

        override fun toString(): String = "ButtonCountdown(theme=$theme)"
    }

}
