package com.netflix.hawkins.c.e.a

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Theme definitions related to corner shape.
 */
enum class getMetric {
    /**
     * Every entry gets the same shape: a 4.dp radius on all four corners.
     */
    CornerExtraSmall,
    CornerExtraSmallTop;

    /**
     * The corner shape for the current token.
     */
    val shape: RoundedCornerShape = RoundedCornerShape(4.dp)
}
