/*
 * Builds the GameListInput sent with game-list requests, one builder per UI context. queryConfig,
 * mutationConfig and uploadConfig choose the page size from the metric level of the MetricsSource,
 * and uploadConfig also reads its filterFlag. sdpConfig, billboardConfig and the static
 * defaultConfig use fixed page sizes. Every builder sends the personalization list V1, V2, leaves
 * the second field absent and reads the metrics source on each call.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import android.content.Context
import com.apollographql.apollo3.api.Optional
import com.netflix.mediaclient.util.SystemMetrics
import com.netflix.nfgsdk.internal.graphql.api.MetricsSource
import com.netflix.nfgsdk.internal.graphql.data.type.GameFilterInput
import com.netflix.nfgsdk.internal.graphql.data.type.GameFilterMode
import com.netflix.nfgsdk.internal.graphql.data.type.GameListInput
import com.netflix.nfgsdk.internal.graphql.data.type.PageInput
import com.netflix.nfgsdk.internal.graphql.data.type.PersonalizationVersion
import com.netflix.nfgsdk.internal.graphql.data.type.UiContext

class RequestConfigs(private val metrics: MetricsSource, private val context: Context) {

    fun queryConfig(): GameListInput {
        // Page size follows the reported metric level
        val pageSize = when (metrics.metric) {
            // For example, MEDIUM gives 150; any value not matched falls back to 110, the same as
            // LOW.
            SystemMetrics.LOW -> 110
            SystemMetrics.MEDIUM -> 150
            SystemMetrics.HIGH -> 300
            else -> 110
        }

        // The arguments are positional, so their order must match the GameListInput constructor.
        // This filter sets DEFAULT mode fourth and true as the last of its eight arguments.
        return GameListInput(
            Optional.Present(UiContext.QUERY),
            Optional.Absent,
            Optional.Present(listOf(PersonalizationVersion.V1, PersonalizationVersion.V2)),
            Optional.Present(PageInput(Optional.Present(pageSize))),
            Optional.Present(
                GameFilterInput(
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Present(GameFilterMode.DEFAULT),
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Present(true)
                )
            )
        )
    }

    /**
     * Unlike queryConfig, an unmatched metric here gives 300 (the HIGH size), and no filter is
     * sent.
     */
    fun mutationConfig(): GameListInput {
        // Page size follows the reported metric level
        val pageSize = when (metrics.metric) {
            SystemMetrics.LOW -> 100
            SystemMetrics.MEDIUM -> 150
            SystemMetrics.HIGH -> 300
            else -> 300
        }

        return GameListInput(
            Optional.Present(UiContext.MUTATION),
            Optional.Absent,
            Optional.Present(listOf(PersonalizationVersion.V1, PersonalizationVersion.V2)),
            Optional.Present(PageInput(Optional.Present(pageSize))),
            Optional.Absent
        )
    }

    fun uploadConfig(): GameListInput {
        // Page size follows the reported metric level
        val pageSize = when (metrics.metric) {
            // LOW gives 408, MEDIUM gives 562, and HIGH or any other value gives 1000.
            SystemMetrics.LOW -> 408
            SystemMetrics.MEDIUM -> 562
            SystemMetrics.HIGH -> 1000
            else -> 1000
        }

        // This GameFilterInput takes fourteen positional arguments, against eight in queryConfig,
        // with FULL mode fourth. The last argument is present only when filterFlag() returns
        // exactly true, so both false and null leave it absent.
        return GameListInput(
            Optional.Present(UiContext.UPLOAD),
            Optional.Absent,
            Optional.Present(listOf(PersonalizationVersion.V1, PersonalizationVersion.V2)),
            Optional.Present(PageInput(Optional.Present(pageSize))),
            Optional.Present(
                GameFilterInput(
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Present(GameFilterMode.FULL),
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    Optional.Absent,
                    if (metrics.filterFlag() == true) Optional.Present(true) else Optional.Absent
                )
            )
        )
    }

    fun sdpConfig(): GameListInput {
        // The page size is fixed at 600 whatever the metric level.
        return GameListInput(
            Optional.Present(UiContext.SDP),
            Optional.Absent,
            Optional.Present(listOf(PersonalizationVersion.V1, PersonalizationVersion.V2)),
            Optional.Present(PageInput(Optional.Present(600))),
            Optional.Absent
        )
    }

    fun billboardConfig(): GameListInput {
        // The page size is fixed at 450 whatever the metric level.
        return GameListInput(
            Optional.Present(UiContext.GAME_BILLBOARD),
            Optional.Absent,
            Optional.Present(listOf(PersonalizationVersion.V1, PersonalizationVersion.V2)),
            Optional.Present(PageInput(Optional.Present(450))),
            Optional.Absent
        )
    }

    companion object {
        /**
         * Same GAME_BILLBOARD context as billboardConfig but with a page size of 640. It needs no
         * metrics source, and JvmStatic lets Java call it as a static method.
         */
        @JvmStatic
        fun defaultConfig(): GameListInput {
            return GameListInput(
                Optional.Present(UiContext.GAME_BILLBOARD),
                Optional.Absent,
                Optional.Present(listOf(PersonalizationVersion.V1, PersonalizationVersion.V2)),
                Optional.Present(PageInput(Optional.Present(640))),
                Optional.Absent
            )
        }
    }
}
