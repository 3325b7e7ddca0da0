/*
 * Lays out a section as a top-aligned column with an optional title taken from the section's
 * display string, followed by caller-supplied content. The caller's modifier styles the column
 * only, while the title builds its own padding and test tag.
 */
package com.netflix.depp.impl.pinot.section.treatment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.mediaclient.util.ModifierTags as TestTags

@Composable
fun PinotStandardSectionTreatment(
    context: ElementHost,
    callbacks: RendererContext,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // A null display string skips the title entirely, so content starts at the column's top.
        // The tag embeds the id, so id 42 gives "PinotStandardSectionTreatment_s:42".
        data.section.displayString?.let { title ->
            HawkinsText(
                text = title,
                modifier = TestTags.tagged(
                    Modifier
                        .padding(
                            start = 12.dp,
                            top = 14.dp,
                            end = 12.dp,
                            bottom = 6.dp,
                        )
                        .fillMaxWidth(),
                    "PinotStandardSectionTreatment_s:${data.id}",
                ),
                style = TypographyToken.Title,
            )
        }
        // Content is always drawn, below the title when one exists.
        content()
    }
}
