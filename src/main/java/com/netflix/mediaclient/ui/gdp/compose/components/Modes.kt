/*
 * Shows one secondary-colored label line listing a game's modes, built by filling a localized
 * template with the mode names joined by a localized separator. A null list renders nothing at
 * all, not even the spacers. An empty list still renders the row, with the template slot filled by
 * an empty string.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as TypeTokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.mediaclient.util.format.MessageFormatter as MetricsBuilder
import com.netflix.nfgsdk.R
import unnamed.StringTable

@Composable
fun Modes(
    modes: List<String>?,
    modifier: Modifier = Modifier
) {
    // The spacers sit outside the Row and are emitted into the caller's layout, so the caller's
    // modifier does not reach them.
    modes?.let {
        Spacer(Modifier.size(8.dp))
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // For the list "Co-op" and "Solo", the slot named by the string-table key receives
            // those two names with the separator between them.
            HawkinsText(
                // Fills the modes label template with the joined mode names
                text = MetricsBuilder.from(stringResource(R.string.modes))
                    .put(StringTable.decodeKey(9557), it.joinToString(stringResource(R.string.gdp_multiple_values_separator)))
                    .format(),
                style = TypeTokens.Typography.Label,
                color = ColorResolver.resolve(TypeTokens.Color.Secondary),
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
        Spacer(Modifier.size(8.dp))
    }
}
