/*
 * Draws an icon centred inside a 24dp circle filled with the theme's icon-background colour.
 * Callers pass the icon to show and can add their own modifier, which is applied before the fixed
 * size and circular background.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.icon.HawkinsIconView
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.compose.ColorResolver
import com.netflix.hawkins.consumer.tokens.definitions.ColorToken

@Composable
fun CollapseChevron(icon: HawkinsIcon, modifier: Modifier = Modifier) {
    // Background comes after size, so the circle is painted over the whole 24dp box rather than a
    // smaller or larger area.
    Box(
        modifier = modifier
            .size(24.dp)
            .background(
                color = ColorResolver.resolve(ColorToken.IconBackground),
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The icon is drawn at the Small size in the centre of the circle.
        HawkinsIconView(icon, null, size = HawkinsIconSize.Small)
    }
}
