package com.netflix.hawkins.consumer.component.divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver

/** The design system's divider (written from its callers, the game details rows): a 1 dp line in the border colour. */
@Composable
fun HawkinsDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = ColorResolver.resolve(HawkinsTokens.Color.Border))
}
