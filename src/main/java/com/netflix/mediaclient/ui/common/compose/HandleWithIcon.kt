/*
 * Shows a user handle in one row: a small icon in the primary colour, a 4dp gap, then the handle
 * text. The text stays on one line and is cut off with an ellipsis when it is too long. A blank
 * handle shows nothing.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.icon.HawkinsIconImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Tokens

@Composable
internal fun HandleWithIcon(
    handle: String,
    modifier: Modifier = Modifier,
) {
    // isBlank is also true for strings that hold only whitespace, so no row with just an icon is
    // ever drawn.
    if (handle.isBlank()) return

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon's content description is empty, so the text beside it is what carries the
        // handle.
        HawkinsIconImage(
            icon = HawkinsIcon.Handle,
            contentDescription = "",
            modifier = Modifier,
            size = HawkinsIconSize.Small,
            colorToken = Tokens.Color.Primary,
        )
        Spacer(modifier = Modifier.size(4.dp))
        // Because maxLines is 1 and overflow is Ellipsis, a long handle ends in an ellipsis on a
        // single line even though softWrap is true.
        HawkinsText(
            text = handle,
            style = Tokens.Typography.Body,
            color = Tokens.Color.Primary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
        )
    }
}
