package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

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

/** The game the SDK runs in, as the page's leading single-item section names it. */
data class CurrentGame(
    val title: String,
    val section: ServerElementSectionData.SingleItemSectionData? = null,
)
