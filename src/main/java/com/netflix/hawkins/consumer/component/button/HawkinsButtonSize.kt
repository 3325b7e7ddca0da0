package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public enum class HawkinsButtonSize(private val value: Dp) {
    /**
     * Small button
     */
    Small(16.dp),

    /**
     * Medium button
     */
    Medium(24.dp),

    /**
     * Large button
     */
    Large(36.dp);

    /**
     * Exposes the private size: Small is 16dp, Medium 24dp and Large 36dp.
     */
    public val dimension: Dp
        get() = value
}
