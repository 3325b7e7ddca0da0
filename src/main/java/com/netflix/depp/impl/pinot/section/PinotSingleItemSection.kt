/*
 * Renders a single-item section by handing it to the treatment dispatcher with no body content of
 * its own.
 */
package com.netflix.depp.impl.pinot.section

import androidx.compose.runtime.Composable
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.section.treatment.PointSectionTreatmentRenderer

@Composable
fun PinotSingleItemSection(
    context: ElementHost,
    callbacks: RendererContext,
    data: ServerElementSectionData.SingleItemSectionData,
) {
    // The empty content lambda means only what the chosen treatment draws by itself, such as a
    // title, appears.
    PointSectionTreatmentRenderer(
        context = context,
        callbacks = callbacks,
        data = data,
        content = {},
    )
}
