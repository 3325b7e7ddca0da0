package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment

/**
 * The landing page's state (written from DiscoveryViewModel and the page's composables): the page
 * loaded so far and where its loading stands.
 */
data class DiscoveryViewState(
    val data: ServerElementPageData.PageData? = null,
    val pageLoadingState: LoadingState = LoadingState.INITIAL,
)

/** INITIAL: nothing asked yet; LOADING: the first page is on its way; IDLE: loaded; ERROR: the fetch failed. */
enum class LoadingState {
    INITIAL,
    LOADING,
    IDLE,
    ERROR,
}

/**
 * The game the SDK runs in, as the page's leading single-item section names it; [game] is that
 * section's game (the game the page's tracking info names), which its billboard's buttons act on.
 */
data class CurrentGame(
    val title: String,
    val section: ServerElementSectionData.SingleItemSectionData? = null,
    val game: PinotAppIconEntityTreatment.OnGame? = null,
)
