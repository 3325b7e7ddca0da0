package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import java.util.UUID

/** What the game details screen shows of one game (written from GdpFragment's and GameDetailPage's reads). */
data class GameDetailPageData(
    val gameName: String,
    val subGameName: String?,
    val synopsis: String,
    val supplementalMessage: String?,
    val portraitBillboardImageUrl: String,
    val landscapeBillboardImageUrl: String,
    val appIconImageUrl: String,
    val mediaList: List<String>,
    val relatedGames: List<SimilarGame>,
    val advisory: ContentAdvisory,
    val certificationDescription: String?,
    val moreGameDetails: MoreGameDetailsData,
    val packageName: String,
    val orientation: GameOrientation,
    val sharedUuid: String,
    val sharedMetadataUUID: String?,
)

/** The rows of the "more details" block (written from MoreGameDetails' reads). */
data class MoreGameDetailsData(
    val genre: String?,
    val certification: String?,
    val advisory: ContentAdvisory,
    val certificationDescriptions: List<String>?,
    val certificationContentDescription: String?,
    val certificationDescription: String?,
    val modes: List<String>?,
    val minNumberOfPlayers: Int?,
    val maxNumberOfPlayers: Int?,
    val connectivityRequirements: String?,
    val compatibilityRequirements: String?,
    val allLanguages: List<String>?,
    val controllerSupport: Boolean?,
    val developer: String?,
    val version: String?,
    val releaseYear: Int?,
)

/** A game of the related games row; a click opens its own details page. */
data class SimilarGame(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val sharedMetadataUUID: String?,
)

enum class GameOrientation { PORTRAIT, LANDSCAPE }

/**
 * Makes the screen's view model for one game. Each details page opened gets its own shared id, which
 * the game it launches receives with the launch intent.
 */
class GdpViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedMetadataUUID: String?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        GdpViewModel(discoveryRepo, gameId, UUID.randomUUID().toString(), sharedMetadataUUID) as T
}
