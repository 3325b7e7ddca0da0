/*
 * Loads one game's detail page through the discovery repository and publishes it to the UI as an
 * Async state flow. fetchGame sets Loading, then a viewModelScope coroutine fetches the game and
 * sets either Success with the mapped page data or Fail with the thrown error. Mapping flattens
 * the GraphQL game into GameDetailPageData, building one ContentAdvisory from the summary and
 * reusing it for every certification field. The two UUIDs given at construction are passed through
 * into the page data.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollector as GameSummary
import com.netflix.nfgsdk.internal.graphql.data.type.Orientation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUUID: String,
    private val sharedMetadataUUID: String?
) : ViewModel() {
    /**
     * Stays Uninitialized until fetchGame is first called; state exposes it read-only.
     */
    private val _state = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = _state

    /**
     * Each call drops to Loading without the earlier value. Calls are not deduplicated, so
     * overlapping calls each write a result and the last to finish decides the state.
     */
    fun fetchGame() {
        _state.value = Async.Loading()

        viewModelScope.launch {
            runCatching { discoveryRepo.fetchGame(gameId) }
                .onSuccess {
                    _state.value = Async.Success(mapPinotToGdpData(pinot = it))
                }
                .onFailure { _state.value = Async.Fail(it) }
        }
    }

    /**
     * Missing strings become empty strings and missing lists become empty lists, while optional
     * fields stay null. The Android installation is required: the !! throws when it is absent.
     */
    private fun mapPinotToGdpData(pinot: PinotGameDetailPageQuery.Game): GameDetailPageData {
        val game = pinot.onGame
        val details = game.gameDetails
        val summary = game.gameSummary
        val advisory = summary.toContentAdvisory()
        // Any orientation other than PORTRAIT, including unknown values, is treated as landscape.
        val portrait = details.orientation == Orientation.PORTRAIT

        // Genre uses only the first tag. Controller support comes from toBooleanStrictOrNull, so
        // only exactly "true" or "false" gives a value, while "TRUE" or "yes" gives null.
        return GameDetailPageData(
            gameName = summary.title ?: "",
            subGameName = summary.subGameInfo.subGame?.displaySubtitle,
            synopsis = details.contextualSynopsis?.text ?: "",
            supplementalMessage = details.taglineMessage?.tagline,
            portraitBillboardImageUrl = game.gameBillboard.heroImageAsset?.url ?: "",
            landscapeBillboardImageUrl = game.gameBillboard.landscapeHeroImageAsset?.url ?: "",
            appIconImageUrl = game.gameArtwork.artwork?.url ?: "",
            // Screenshots follow the reported orientation.
            mediaList = if (portrait) {
                // Entries with a null url are dropped, so three artworks with one missing url
                // yield two items.
                details.verticalArtworks?.mapNotNull { it.url } ?: emptyList()
            } else {
                details.horizontalArtworks?.mapNotNull { it.url } ?: emptyList()
            },
            relatedGames = details.similarGames?.map {
                // Related games carry the metadata UUID, not sharedUUID.
                SimilarGame(
                    it.gameSummary.gameId,
                    it.gameSummary.title ?: "",
                    it.gameArtwork.artwork?.url ?: "",
                    sharedMetadataUUID
                )
            } ?: emptyList(),
            advisory = advisory,
            certificationDescription = advisory.ratingShortDescription,
            moreGameDetails = MoreGameDetailsData(
                genre = summary.tags?.firstOrNull()?.displayName,
                certification = advisory.ratingValue,
                advisory = advisory,
                certificationDescriptions = advisory.getAdditionalValues(),
                certificationContentDescription = advisory.i18nRating,
                certificationDescription = advisory.ratingShortDescription,
                modes = details.features?.modes,
                minNumberOfPlayers = details.features?.minimumPlayers,
                maxNumberOfPlayers = details.features?.maximumPlayers,
                connectivityRequirements = details.features?.requiresConnectivity,
                compatibilityRequirements = details.deviceCompatibility,
                allLanguages = details.supportedLanguages,
                controllerSupport = details.features?.hasControllerSupport?.toBooleanStrictOrNull(),
                developer = details.developer?.name,
                version = details.version,
                releaseYear = details.releaseYear,
            ),
            packageName = game.gameInstallationInfo.androidInstallation!!.packageName,
            orientation = if (portrait) GameOrientation.PORTRAIT else GameOrientation.LANDSCAPE,
            sharedUuid = sharedUUID,
            sharedMetadataUUID = sharedMetadataUUID
        )
    }

    /**
     * Icon texts win whenever at least one icon exists, and null texts are then filtered out, so
     * icons that all lack text give an empty list instead of falling back to the rating
     * description.
     */
    internal fun ContentAdvisory.getAdditionalValues(): List<String> {
        val iconTexts = icons?.map { it?.text }
        // Without icon texts, the rating description is used instead
        val values = if (iconTexts.isNullOrEmpty()) ratingDescription?.let { listOf(it) } else iconTexts
        return values?.filterNotNull() ?: emptyList()
    }

    companion object {

        /**
         * When the advisory block is null, every field is null and the icon list is empty.
         * Arguments are positional, so their order must match ContentAdvisory's constructor.
         */
        private fun GameSummary.toContentAdvisory(): ContentAdvisory {
            val info = this.gameContentAdvisory.contentAdvisory

            return ContentAdvisory(
                info?.certificationValue,
                info?.maturityDescription,
                info?.shortDescription,
                info?.i18nRating,
                info?.maturityLevel,
                info?.reasons?.map {
                    // A null reason text still produces an icon, so the icon count matches the
                    // reason count.
                    ContentAdvisoryIcon(
                        it.text ?: "",
                        it.iconId?.toString() ?: ""
                    )
                } ?: emptyList(),
                info?.boardName?.let { AdvisoryBoard.getAdvisoryBoard(it) }
            )
        }
    }
}
