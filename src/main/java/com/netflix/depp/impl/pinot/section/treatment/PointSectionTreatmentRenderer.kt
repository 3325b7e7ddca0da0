/*
 * Routes a section to one of several treatment layouts by matching its treatment's type name, and
 * otherwise falls back to a plain column that draws the content. Each branch forwards the same
 * host, callbacks, data and content, though the callee parameter names differ per treatment.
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
import com.netflix.depp.impl.pinot.section.billboard.PinotBillboardSectionTreatment as PinotCompactSectionTreatment
import com.netflix.depp.impl.pinot.section.headline.PinotMultiHeadlineSectionTreatment
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.mediaclient.util.DebugUtils
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c9u6dbu6c2u6dau6c3

// Picks the section layout by its treatment type; unknown or missing types use the default layout.
@Composable
fun PointSectionTreatmentRenderer(
    context: ElementHost,
    callbacks: RendererContext,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
) {
    // A missing treatment gives a null type name here. Kotlin checks the branches top to bottom
    // and takes the first whose value equals it, so branch order decides the winner if two case
    // values are equal.
    when (data.section.sectionTreatment?.__typename) {
        u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(4935) -> {
            PinotStandardSectionTreatment(
                context = context,
                callbacks = callbacks,
                data = data,
                content = content
            )
        }

        // This treatment takes the host and callbacks under the names sectionContext and
        // sectionConfig.
        _u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4938) -> {
            PinotMultiHeadlineSectionTreatment(
                sectionContext = context,
                sectionConfig = callbacks,
                data = data,
                content = content,
            )
        }

        // The billboard treatment is used here under the imported name
        // PinotCompactSectionTreatment, with the callbacks passed as eventHandler.
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(4936) -> {
            PinotCompactSectionTreatment(
                context = context,
                eventHandler = callbacks,
                data = data,
                content = content,
            )
        }

        else -> PinotDefaultSectionTreatment(
            context = context,
            callbacks = callbacks,
            data = data,
            content = content,
        )
    }
}

@Composable
private fun PinotDefaultSectionTreatment(
    context: ElementHost,
    callbacks: RendererContext,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
) {
    // The default layout adds no title or padding around the content; only debug builds get a
    // label.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        // Labels the section with its treatment type when the flag is on.
        if (DebugUtils.isDebugBuild()) {
            // The label shows the raw type name, or an empty string when the treatment is missing,
            // with top and bottom padding only.
            HawkinsText(
                text = data.section.sectionTreatment?.__typename ?: "",
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 4.dp,
                        end = 0.dp,
                        bottom = 6.dp,
                    )
                    .fillMaxWidth(),
                style = TypographyToken.Title,
            )
        }
        // Content renders in every build, after the debug label when one is shown.
        content()
    }
}
