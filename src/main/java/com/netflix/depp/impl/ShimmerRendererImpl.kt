/*
 * Maps server element data to shimmer placeholders by recursing down a page, section and entity
 * hierarchy. A page reduces to its last section; a row section becomes a scrolling strip of six
 * copies of its last entity's placeholder; other sections draw one generic section shimmer;
 * entities pick featured or standard shimmers. The caller's modifier reaches the entity
 * placeholders.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.ServerElementData
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.shimmer.EntityShimmer
import com.netflix.depp.impl.shimmer.FeaturedEntityShimmer

internal class ShimmerRendererImpl internal constructor() : ShimmerRenderer {
    @Composable
    override fun <T : Fragment.Data> ServerElement(element: ServerElementData<T>?, modifier: Modifier) {
        // Null input matches no branch and draws nothing; likewise a page without sections passes
        // lastOrNull() = null to the recursive call.
        when (element) {
            is ServerElementPageData -> {
                // A page is represented by its last section
                ServerElement(
                    when (element) {
                        is ServerElementPageData.PageData -> element.sections().lastOrNull()
                    }, modifier
                )
            }

            is ServerElementSectionData -> {
                // Four section kinds share one placeholder; a row with no entities skips the let
                // block and draws nothing.
                when (element) {
                    is ServerElementSectionData.DefaultSectionData,
                    is ServerElementSectionData.StandardSectionData,
                    is ServerElementSectionData.BasicSectionData,
                    is ServerElementSectionData.SingleItemSectionData -> {
                        SectionShimmer()
                    }

                    is ServerElementSectionData.RowSectionData -> {
                        // A row repeats the placeholder of its last entity six times
                        element.entities.lastOrNull()?.let {
                            // The column gets its own 12dp start padding rather than the caller's
                            // modifier, which is instead passed to each entity placeholder below.
                            ShimmerColumn(
                                modifier = Modifier.padding(start = 12.dp)
                            ) {
                                // Six copies plus spacers can exceed the screen width, so the row
                                // scrolls horizontally; rememberScrollState keeps its offset
                                // across recompositions.
                                Row(
                                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // Spacing totals 12dp before the first copy plus 8dp in each
                                    // of five gaps: 12 + 5 × 8 = 52dp.
                                    Spacer(modifier = Modifier.size(12.dp))
                                    // Each copy recurses with the entity itself, so the strip's
                                    // look follows the last entity's kind.
                                    ServerElement(it, modifier = modifier)
                                    Spacer(modifier = Modifier.size(8.dp))
                                    ServerElement(it, modifier = modifier)
                                    Spacer(modifier = Modifier.size(8.dp))
                                    ServerElement(it, modifier = modifier)
                                    Spacer(modifier = Modifier.size(8.dp))
                                    ServerElement(it, modifier = modifier)
                                    Spacer(modifier = Modifier.size(8.dp))
                                    ServerElement(it, modifier = modifier)
                                    Spacer(modifier = Modifier.size(8.dp))
                                    ServerElement(it, modifier = modifier)
                                }
                            }
                        }
                    }
                }
            }

            is ServerElementEntityData -> {
                // Standard and compact entities share EntityShimmer; only featured ones get a
                // distinct placeholder.
                when (element) {
                    is ServerElementEntityData.FeaturedEntityData -> {
                        FeaturedEntityShimmer(modifier = modifier)
                    }

                    is ServerElementEntityData.StandardEntityData -> {
                        EntityShimmer(modifier = modifier)
                    }

                    is ServerElementEntityData.CompactEntityData -> {
                        EntityShimmer(modifier = modifier)
                    }
                }
            }
        }
    }
}
