/*
 * Two sealed kinds of button content: Content carries an optional composable lambda, and Icon
 * carries a HawkinsIcon.
 */
package com.netflix.hawkins.consumer.component.button

import androidx.compose.runtime.Composable
import com.netflix.hawkins.consumer.icons.HawkinsIcon

public sealed class CompositeMetrics {
    public class Content protected constructor() : CompositeMetrics() {
        public val content: (@Composable () -> Unit)? = null
    }

    public class Icon(
        public val icon: HawkinsIcon,
    ) : CompositeMetrics()
}
