/*
 * Renders a section header for a server-driven section, then the caller's content below it, in a
 * full-width column. The public entry point reads the device orientation and picks the portrait or
 * landscape section. Each pulls the multi-headline treatment out of the section data and looks up
 * the metadata entry for its orientation. If that entry's flag is set, it draws a background layer
 * behind Header. When the treatment is absent, no header is drawn, but the content is still shown.
 */
package com.netflix.depp.impl.pinot.section.headline

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Token
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.mediaclient.util.testTagV2WithElementId
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotMultiHeadlineSectionTreatment as MultiHeadlineFragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData.SectionTreatment as SectionTreatmentFragment
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation as HeadlineOrientation
import unnamed.StringBank
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

/**
 * Fixed sample fragment built from string lookups. It holds one metadata entry each for portrait
 * and landscape, both flagged true, plus banner artwork.
 */
private val mockMultiHeadline: MultiHeadlineFragment = MultiHeadlineFragment(
    StringPool.decode(987),
    StringVault.decode(4977),
    StringStore.decode(4978),
    listOf(
        MultiHeadlineFragment.OrientationMetadatum(HeadlineOrientation.PORTRAIT, true),
        MultiHeadlineFragment.OrientationMetadatum(HeadlineOrientation.LANDSCAPE, true),
    ),
    MultiHeadlineFragment.Banner(MultiHeadlineFragment.Artwork(StringTable.decode(1261))),
)

/**
 * Wraps the sample headline in a section treatment in the third slot, with the other two optional
 * slots null.
 */
private val mockTreatment = SectionTreatmentFragment(
    StringBank.decode(4938),
    null,
    mockMultiHeadline,
    null,
)

/**
 * Takes the BoxScope explicitly so matchParentSize and align resolve against the caller's Box.
 * Both children are drawn in call order, so the image paints over the colour fill.
 */
@Composable
private fun BackgroundHeader(
    scope: BoxScope,
) {
    with(scope) {
        // matchParentSize lets the fill cover the whole header without taking part in measuring
        // the Box, so the Box's height still comes from Header.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(color = ColorResolver.resolve(Token.Color.BackgroundSurface)),
        )
        // Pinned to the top-start corner and capped at 76dp tall. It is scaled to the full width,
        // so a tall header shows the image only across its top band.
        Image(
            painter = painterResource(id = R.drawable.discovery_home_content_background),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopStart)
                .heightIn(max = 76.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
private fun PortraitMultiHeadlineSection(
    sectionData: ServerElementSectionData,
) {
    // Returns before drawing anything when the data has no treatment or the treatment has no
    // multi-headline part.
    val multiHeadline = sectionData.treatment()?.pinotMultiHeadlineSectionTreatment ?: return
    // If the metadata list is null or has no PORTRAIT entry, headlineItem is null and the
    // background is skipped. With duplicate entries, only the first one counts.
    val headlineItem = multiHeadline.orientationMetadata?.firstOrNull { it.orientation == HeadlineOrientation.PORTRAIT }
    Box(
        Modifier.fillMaxWidth(),
    ) {
        // only show the background header when the headline item for this orientation enables it
        if (headlineItem != null && headlineItem.showGradient) {
            BackgroundHeader(scope = this)
        }
        // Width comes from the screen width in dp, not the parent's width. The test tag joins a
        // fixed prefix with the section's element id.
        Header(
            multiHeadline = multiHeadline,
            modifier =
                Modifier
                    .width(LocalConfiguration.current.screenWidthDp.dp)
                    .testTagV2WithElementId("PinotMultiHeadlineSectionTreatment_s:${sectionData.elementId()}"),
        )
    }
}

/**
 * Same flow as the portrait section, except the metadata lookup matches LANDSCAPE.
 */
@Composable
private fun LandScapeMultiHeadlineSection(
    sectionData: ServerElementSectionData,
) {
    val multiHeadline = sectionData.treatment()?.pinotMultiHeadlineSectionTreatment ?: return

    val headlineItem = multiHeadline.orientationMetadata?.firstOrNull { it.orientation == HeadlineOrientation.LANDSCAPE }
    Box(
        Modifier.fillMaxWidth(),
    ) {
        // only show the background header when the headline item for this orientation enables it
        if (headlineItem != null && headlineItem.showGradient) {
            BackgroundHeader(scope = this)
        }
        Header(
            multiHeadline = multiHeadline,
            modifier =
                Modifier
                    .width(LocalConfiguration.current.screenWidthDp.dp)
                    .testTagV2WithElementId("PinotMultiHeadlineSectionTreatment_s:${sectionData.elementId()}"),
        )
    }
}

/**
 * Stacks an icon-and-title row above a subtitle. Each piece is skipped when its text is null, so
 * with both null the column is empty.
 */
@Composable
private fun Header(
    multiHeadline: MultiHeadlineFragment,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = multiHeadline.headline
        title?.let {
            // The 12dp top and 4dp bottom padding keeps the subtitle close under the title.
            Row(
                modifier = Modifier.padding(
                    start = 12.dp,
                    end = 12.dp,
                    top = 12.dp,
                    bottom = 4.dp,
                ),
                verticalAlignment = Alignment.Top,
            ) {
                // The controller icon is vertically centred against the title text beside it.
                Image(
                    painter = painterResource(id = R.drawable.game_controller_small),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                )
                HawkinsText(
                    text = it,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically),
                    style = Token.Typography.Title,
                )
            }
        }

        multiHeadline.subHeadline?.let {
            // Top padding is 0 because the title row's 4dp bottom supplies the gap. Without a
            // title, the subtitle sits flush with the column top.
            HawkinsText(
                text = it,
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        end = 12.dp,
                        top = 0.dp,
                        bottom = 12.dp,
                    )
                    .fillMaxWidth(),
                color = Token.Color.TextSecondary,
                style = Token.Typography.Body,
            )
        }
    }
}

/**
 * The content lambda is placed under the header in both branches, so callers get the same stacking
 * whatever the orientation.
 */
@Composable
fun PinotMultiHeadlineSectionTreatment(
    sectionContext: ElementHost,
    sectionConfig: RendererContext,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    // Only ORIENTATION_PORTRAIT takes this branch. Landscape and undefined orientations both fall
    // through to the landscape section.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        Column(modifier = modifier.fillMaxWidth()) {
            PortraitMultiHeadlineSection(
                sectionData = data,
            )
            content()
        }
    } else {
        Column(modifier = modifier.fillMaxWidth()) {
            LandScapeMultiHeadlineSection(
                sectionData = data,
            )
            content()
        }
    }
}
