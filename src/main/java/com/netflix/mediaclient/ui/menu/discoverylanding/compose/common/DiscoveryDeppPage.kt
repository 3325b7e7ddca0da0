/*
 * Renders a discovery landing screen from a server-described page. It shows a centered loader
 * during the first fetch, and otherwise a full-size background with the page drawn on top by a
 * section-list renderer. Events from the renderer come in two streams: system events (impressions
 * and load-more requests) are handled inline, and user interactions go to onUiEvent. Both streams
 * end in handler.handleEvent, so this code only turns payload types into Event values.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.DataHolder
import com.netflix.depp.api.RendererContext
import com.netflix.depp.impl.ServerDrivenRenderers
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.renderer.PinotSectionListPageRenderer
import com.netflix.hawkins.consumer.component.loader.HawkinsLoader
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Tokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler.Event
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.util.withTag
import kotlin.collections.listOf
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

/**
 * brush lists the gradient colors from top to bottom. The default repeats the page background
 * color, so the fill stays uniform unless a caller passes different colors.
 */
@Composable
internal fun DiscoveryDeppPage(
    state: DiscoveryViewState,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
    brush: List<Color> = listOf(resolveColor(Tokens.ColorToken.PageBackground), resolveColor(Tokens.ColorToken.PageBackground)),
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The loader appears only while loading with no data yet. Once data exists, later loads
        // keep the page on screen, and a non-loading state with null data shows only the
        // background.
        if (state.pageLoadingState == LoadingState.LOADING && state.data == null) {
            // Padding applies here so the loader centers within the padded area, while the
            // background below ignores padding and fills the whole box.
            Box(
                modifier = Modifier.padding(padding).fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                HawkinsLoader(
                    modifier = Modifier.align(Alignment.Center)
                        .withTag(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`__ۊ۟ۑ۷ۢۘ`(124)),
                )
            }

        } else {
            // This is drawn first inside the outer Box, so the page rendered after it sits on top
            // of this background.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(brush = Brush.verticalGradient(brush)),
            )

            // The context is read here during composition because onUiEvent is a plain function
            // and cannot read composition locals, so the click callback captures this value.
            val context = LocalContext.current
            // The data must be a ServerElementPageData, since the cast below throws
            // ClassCastException for any other type.
            state.data?.let { data ->
                with(PinotSectionListPageRenderer()) {
                    ServerElement(
                        ServerDrivenRenderers.createRenderer(),
                        RendererContext(
                            onUserInteraction = {
                                    event ->
                                kotlin.run { onUiEvent(handler, context, event) }
                            },
                            onSystemEvent = {
                                val uiEvent = it
                                when (uiEvent.type()) {
                                    // Only impressions that carry entity data are reported, and
                                    // other payloads are dropped.
                                    UiEvent.DeclaredType.IMPRESSION ->
                                        when (val uiEventPayload = uiEvent.payload()) {
                                            is ServerElementEntityData ->
                                                handler.handleEvent(
                                                    Event.EntityImpression(uiEventPayload),
                                                )

                                            else -> {
                                            }
                                        }

                                    // A section payload asks for more games within that section,
                                    // while page data asks for more sections. Other payloads and
                                    // other event types have no effect.
                                    UiEvent.DeclaredType.LOAD_MORE ->
                                        when (val uiEventPayload = uiEvent.payload()) {
                                            is ServerElementSectionData ->
                                                handler.handleEvent(
                                                    Event.FetchMoreGamesForSection(uiEventPayload),
                                                )

                                            is ServerElementPageData.PageData ->
                                                handler.handleEvent(
                                                    Event.FetchMoreSection(uiEventPayload),
                                                )

                                            else -> {
                                            }
                                        }
                                }
                            },
                        ),
                        data as ServerElementPageData,
                        padding,
                        Modifier.withTag(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(125)),
                    )
                }
            }
        }
    }
}

/**
 * Handles user interactions from the renderer. Only a CLICK whose payload is entity data reaches
 * the handler, as EntityClicked carrying the context captured during composition.
 */
private fun onUiEvent(
    handler: DiscoveryMenuFragmentEventHandler,
    context: Context,
    event: UiEvent<*, DataHolder<*>, UiEvent.Type>,
) {
    when (event.type()) {
        UiEvent.Type.CLICK ->
            when (val uiEventPayload = event.payload()) {
                is ServerElementEntityData ->
                    handler.handleEvent(
                        Event.EntityClicked(
                            event.payload() as ServerElementEntityData,
                            context = context,
                        ),
                    )

                else ->
                    Unit
            }

        // OTHER interactions are ignored.
        UiEvent.Type.OTHER -> Unit
    }
}
