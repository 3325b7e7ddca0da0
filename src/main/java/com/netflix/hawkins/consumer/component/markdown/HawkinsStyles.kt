/*
 * Builds a MarkdownMetrics whose text and heading styles come from typography tokens and whose
 * link style is the color token of the given LinkVariant, resolved in the given theme and
 * underlined. Each value is resolved once per call and captured by an anonymous object, so each
 * getter except strong() returns the same instance every time. strong() builds a new TextStyle on
 * each call. The result is the kind of object parseAsMarkdown reads for each node it styles.
 */
package com.netflix.hawkins.consumer.component.markdown

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.component.link.LinkVariant
import com.netflix.hawkins.consumer.component.link.LinkVariants
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.resolver.ColorResolver
import com.netflix.hawkins.consumer.tokens.resolver.TextStyleResolver
import com.netflix.hawkins.consumer.tokens.typography.TypographyToken

object HawkinsStyles {
    /**
     * Nothing here is wrapped in remember, so every recomposition that calls this resolves all six
     * text styles and the link color again.
     */
    @Composable
    fun hawkinsMetrics(
        theme: Theme,
        metric: LinkVariant,
        text: TextStyle,
        heading2: TextStyle,
        heading3: TextStyle,
        heading4: TextStyle,
        heading5: TextStyle,
        heading6: TextStyle,
        globalStrongTextStyle: SpanStyle?
    ): MarkdownMetrics {
        // The heading styles are resolved from the Hawkins typography tokens.
        val textStyle = TextStyleResolver.resolveTextStyle(TypographyToken.Heading1)
        val heading2Style = TextStyleResolver.resolveTextStyle(TypographyToken.Heading2)
        val heading3Style = TextStyleResolver.resolveTextStyle(TypographyToken.Heading3)
        val heading4Style = TextStyleResolver.resolveTextStyle(TypographyToken.Heading4)
        val heading5Style = TextStyleResolver.resolveTextStyle(TypographyToken.Heading5)
        val heading6Style = TextStyleResolver.resolveTextStyle(TypographyToken.Heading6)
        // Only color and underline are set, so size, family and weight of link text come from the
        // enclosing heading or strong span.
        val linkSpanStyle = SpanStyle(
            color = ColorResolver.resolveColor(LinkVariants.colorToken(metric), theme),
            textDecoration = TextDecoration.Underline
        )
        return object : MarkdownMetrics {
            // text() carries the Heading1 token style; parseAsMarkdown uses it for level-1
            // headings, both setext and ATX.
            override fun text(): TextStyle {
                return textStyle
            }

            override fun heading2(): TextStyle {
                return heading2Style
            }

            override fun heading3(): TextStyle {
                return heading3Style
            }

            override fun heading4(): TextStyle {
                return heading4Style
            }

            override fun heading5(): TextStyle {
                return heading5Style
            }

            override fun heading6(): TextStyle {
                return heading6Style
            }

            // Null when no global strong style is supplied, so STRONG text is rendered with FontWeight.Bold alone;
            // a supplied style is laid over Bold, so one without a weight stays bold.
            override fun strong(): TextStyle? {
                // TextStyle.merge lets non-null values of its argument win, so a supplied weight
                // replaces Bold: a global style with FontWeight.Medium yields Medium, not Bold.
                return globalStrongTextStyle?.let { TextStyle(fontWeight = FontWeight.Bold).merge(it) }
            }

            override fun linkStyle(): SpanStyle {
                return linkSpanStyle
            }
        }
    }
}
