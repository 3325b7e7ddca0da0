package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkDimension
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkFormat
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkType

/**
 * The image params the discovery queries send (written from the fetchers that call it): the app icon
 * both pages show, the menu page's box art, and the detail page's billboard backgrounds (portrait and
 * landscape, also the current game's billboard) and trailer still. Each asks for WEBP at the width the SDK draws it.
 */
class ProductLifecycle {
    fun sharedParams(): ArtworkParams = params(ArtworkType.GAME_ART_HORIZONTAL, 96)

    fun listParams(): ArtworkParams = params(ArtworkType.GAME_ART_VERTICAL, 342)

    fun detailParams(): ArtworkParams = params(ArtworkType.GAME_ART_VERTICAL, 720)

    fun mediaParams(): ArtworkParams = params(ArtworkType.GAME_ART_HORIZONTAL, 1280)

    fun displayParams(): ArtworkParams = params(ArtworkType.GAME_ART_HORIZONTAL, 640)

    companion object {
        /** The current game's billboard (`c/CompositeMetricsRequest`): the landscape billboard's params. */
        fun defaultInput(): ArtworkParams = ProductLifecycle().mediaParams()
    }

    private fun params(type: ArtworkType, width: Int) = ArtworkParams(
        artworkType = Optional.present(type),
        formats = Optional.present(listOf(ArtworkFormat.WEBP)),
        dimension = Optional.present(ArtworkDimension(width = Optional.present(width))),
    )
}
