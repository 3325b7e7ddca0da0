package com.netflix.hawkins.consumer.component.icon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The four icon sizes; each draws the icon's drawable of that size (small, standard, large, jumbo). */
enum class HawkinsIconSize(val dimension: Dp) {
    Small(16.dp),
    Medium(24.dp),
    Large(32.dp),
    ExtraLarge(48.dp);

    companion object {
        val Default: HawkinsIconSize = Medium
        val Standard: HawkinsIconSize = Medium
    }
}
