/*
 * Renders a numeric badge: the count as text on a fully rounded background in the badge colour. A
 * layout modifier measures the content once with the incoming constraints, then measures again
 * with a raised minimum width. That width is at least as wide as the content is tall, plus one
 * extra height for counts of 10 or more. drawBehind then paints the rounded rectangle at the final
 * size, so a single-digit count sits in a circle and larger counts sit in a pill, with the text
 * centred on top.
 */
package com.netflix.games.social.ui.components.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.compose.ColorResolver
import com.netflix.hawkins.consumer.tokens.definitions.ColorToken
import com.netflix.hawkins.consumer.tokens.definitions.TypographyToken
import com.netflix.mediaclient.util.withTag
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5

@Composable
fun IncomingInviteCount(count: Int, modifier: Modifier = Modifier) {
    // The colour is resolved once here and captured by the drawBehind lambda, which only reads the
    // plain value.
    val color = ColorResolver.resolve(ColorToken.BadgeBackground)
    Box(
        modifier = modifier
            .heightIn(min = 19.dp)
            .widthIn(min = 19.dp)
            .layout { measurable, constraints ->
                val default =
                    measurable.measure(constraints) // First measurement with the incoming constraints.
                // Two-digit counts get extra width so the badge becomes a pill instead of a circle.
                val padding = if (count < 10) 0 else default.measuredHeight
                // If the first pass measures 12 wide by 19 high, a count of 7 gives max(12, 19) +
                // 0 = 19 (a circle), and a count of 12 gives 19 + 19 = 38 wide by 19 high (a
                // pill).
                val minWidth =
                    default.width.coerceAtLeast(default.measuredHeight) + padding

                val modifiedConstraints = constraints.copy(minWidth = minWidth)
                val placeable = measurable.measure(modifiedConstraints)

                layout(placeable.measuredWidth, placeable.measuredHeight) {
                    placeable.place(0, 0)
                }
            }
            .drawBehind {
                drawRoundRect(
                    color = color,
                    topLeft = Offset.Zero,
                    size = size,
                    cornerRadius = CornerRadius(size.height / 2, size.height / 2)
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        HawkinsText(
            text = count.toString(),
            style = TypographyToken.BadgeLabel,
            modifier = Modifier
                .padding(horizontal = 2.dp)
                .align(Alignment.Center)
                .withTag(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(7791))
        )
    }
}
