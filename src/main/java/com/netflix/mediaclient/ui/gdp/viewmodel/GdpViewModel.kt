package com.netflix.mediaclient.ui.gdp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.AdvisoryBoard
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryIcon
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ContentRatingInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameSummary
import com.netflix.nfgsdk.internal.graphql.data.type.ScreenOrientation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GdpViewModel(
    private val discoveryRepo: DiscoveryRepo,
    private val gameId: Int,
    private val sharedUUID: String,
    private val sharedMetadataUUID: String?
) : ViewModel() {
    private val _state = MutableStateFlow<Async<GameDetailPageData>>(Async.Uninitialized)
    val state: StateFlow<Async<GameDetailPageData>> = _state

    fun fetchGame() {
        // Set before the launch, so observers see Loading at once; any earlier data is dropped.
        _state.value = Async.Loading()

        viewModelScope.launch {
            // Only the repository call is wrapped; an exception thrown while mapping inside
            // onSuccess does not become Fail.
            runCatching { discoveryRepo.getGameDetails(gameId) }
                .onSuccess {
                    _state.value = Async.Success(mapPinotToGdpData(pinot = it))
                }
                .onFailure { _state.value = Async.Fail(it) }
        }
    }

    private fun mapPinotToGdpData(pinot: PinotGameDetailPageQuery.Game): GameDetailPageData {
        val advisory = pinot.details.summary.toContentAdvisory()

        return GameDetailPageData(
            pinot.details.texts.title?.text ?: "",
            pinot.details.texts.synopsis?.text ?: "",
            pinot.details.image.source?.url ?: "",
            pinot.details.summary.title ?: "",
            pinot.details.summary.credits.developer?.name,
            pinot.details.info.category?.name ?: "",
            pinot.details.info.trailer?.videoId ?: "",
            when (pinot.details.info.orientation) {
                // Screenshots follow the reported orientation; an unrecognised orientation yields
                // an empty list, yet the final orientation field still becomes LANDSCAPE.
                ScreenOrientation.PORTRAIT -> pinot.details.info.portraitScreenshots?.mapNotNull { it.url } ?: emptyList()
                ScreenOrientation.LANDSCAPE -> pinot.details.info.landscapeScreenshots?.mapNotNull { it.url } ?: emptyList()
                else -> listOf()
            },
            pinot.details.info.relatedGames?.map {
                // Null related entries are kept, not dropped: they become a SimilarGame with id -1
                // and empty strings.
                SimilarGame(
                    it?.summary?.id ?: -1,
                    it?.summary?.title ?: "",
                    it?.summary?.artworks?.firstOrNull()?.url ?: "",
                    it?.image?.source?.url ?: "",
                    it?.summary?.link ?: "",
                    sharedMetadataUUID
                )
            } ?: emptyList(),
            advisory,
            advisory.ratingShortDescription,
            MoreGameDetailsData(
                pinot.details.summary.artworks?.firstOrNull()?.url,
                pinot.details.summary.contentRating.rating?.ratingText,
                advisory.getAdditionalValues(),
                advisory.i18nRating,
                advisory,
                advisory.ratingShortDescription,
                pinot.details.info.specs?.features,
                pinot.details.info.specs?.minPlayers,
                pinot.details.info.specs?.maxPlayers?.toInt() ?: 1,
                pinot.details.info.specs?.gameModes,
                pinot.details.info.releaseDate,
                pinot.details.info.tags,
                (pinot.details.info.specs?.controllerSupport ?: "").toBooleanStrictOrNull(),
                pinot.details.info.publisher?.name,
                pinot.details.info.copyright,
                pinot.details.info.sizeInMb
            ),
            pinot.details.links.link!!.url,
            if (pinot.details.info.orientation == ScreenOrientation.PORTRAIT) GameOrientation.PORTRAIT else GameOrientation.LANDSCAPE,
            sharedUUID,
            sharedMetadataUUID
        )
    }

    /**
     * Icon texts win whenever the icon list is non-empty. For example, icons [null, null] give an
     * empty result, and the rating description is not used.
     */
    internal fun ContentAdvisory.getAdditionalValues(): List<String> {
        val iconTexts = icons?.map { it?.text }
        // Without icon texts, the rating description is used instead
        val values = if (iconTexts.isNullOrEmpty()) ratingDescription?.let { listOf(it) } else iconTexts
        return values?.filterNotNull() ?: emptyList()
    }

    companion object {

        /**
         * Returns null when the rating or its board name is missing; the lookup is only called
         * with a non-null board name.
         */
        private fun getAdvisoryBoard(info: ContentRatingInfo.Rating?): AdvisoryBoard? {
            val isoCode = info?.boardName
            return isoCode?.let { AdvisoryBoard.getAdvisoryBoard(it) }
        }

        private fun GameSummary.toContentAdvisory(): ContentAdvisory {
            val info = this.contentRating.rating
            val advisoryBoard = getAdvisoryBoard(info)

            return ContentAdvisory(
                info?.description,
                null,
                null,
                null,
                info?.descriptors?.map {
                    // A null descriptor still produces an icon, with empty name and code, so the
                    // icon count matches the descriptor count.
                    ContentAdvisoryIcon(
                        it?.name ?: "",
                        it?.code?.toString() ?: ""
                    )
                }?.toList() ?: emptyList(),
                null,
                advisoryBoard,
                info?.level?.toString(),
                info?.ratingText,
                null,
                info?.label,
                info?.shortLabel,
                null,
                0.0f,
                0.0f,
                null,
                null
            )
        }
    }
}
