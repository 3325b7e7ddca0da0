/*
 * Draws a full-width, single-line section heading that accessibility services treat as a heading.
 * Passing onClick makes the row clickable and adds a leading icon chosen from isExpanded; the
 * caller owns that state and must flip it inside onClick.
 */
package com.netflix.games.social.ui.components.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.components.common.IconImage
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.typography.TypographyToken

@Composable
internal fun ExpandableSectionHeading(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    isExpanded: Boolean = false,
    trailingContent: @Composable (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .semantics {
                // Lets screen readers jump between section headings.
                heading()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The expand/collapse indicator is only shown when the heading is clickable
        if (onClick != null) {
            // While expanded the Collapse icon is shown, and while collapsed the Expand icon.
            if (isExpanded) {
                IconImage(HawkinsIcon.Collapse)
            } else {
                IconImage(HawkinsIcon.Expand)
            }
            Spacer(modifier = Modifier.width(8.dp))
        }

        // The weight is measured after the icon and trailing content, so a long title cannot push
        // the trailing content off the row.
        HawkinsText(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            style = TypographyToken.Heading,
            maxLines = 1
        )

        // Without trailing content no gap is added after the text.
        trailingContent?.let {
            Spacer(modifier = Modifier.width(8.dp))
            it()
        }
    }
}
