/*
 * Describes one GraphQL query for the Apollo Kotlin runtime. It takes a game id and four
 * ImageParams values as variables and reads its reply into Data, a nullable list of Game entries.
 * Each Game holds its type name, an entity id and an OnGame block that bundles six fragment
 * objects such as GameArtwork and GameTrailer. serializeVariables writes the five constructor
 * values, adapter() parses the response, and rootField() supplies the selection tree from
 * RootSelections. Because document() throws, no query text can be read from this class. All types
 * compare and hash by every field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.getBatteryIntent as RootSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameArtwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.SystemMetricsLoggerDelegate as GameBillboard
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetrics as GameDetails
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameInstallationInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuFrequencyMetricsCollector as GameSummary
import com.netflix.nfgsdk.internal.graphql.data.fragment.GameTrailer
import com.netflix.nfgsdk.internal.graphql.data.c.endSession as PinotGameDetailPageQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotGameDetailPageQuery_VariablesAdapter as PinotGameDetailPageQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams as ImageParams
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import unnamed.StringTable1

/**
 * Each of the four ImageParams is its own variable, so the icon, both billboard backgrounds and
 * the trailer still can each take different values.
 */
class PinotGameDetailPageQuery(
    val gameId: Int,
    val imageParamsForGamesIcon: ImageParams,
    val imageParamsForGamesBillboardBackground: ImageParams,
    val imageParamsForLandscapeGamesBillboardBackground: ImageParams,
    val imageParamsForGamesTrailerStillImage: ImageParams
) : Query<PinotGameDetailPageQuery.Data> {

    /**
     * Uses the set member of PinotGameDetailPageQueryResponseAdapter, and obj() wraps it to read
     * the JSON object at the response root.
     */
    override fun adapter(): Adapter<Data> = PinotGameDetailPageQueryResponseAdapter.set.obj()

    /**
     * Throws IllegalStateException on every call, the same as the mutation's document().
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    /**
     * The id is fixed for the class, whatever the gameId or image parameters.
     */
    override fun id(): String = "2dfe3ba4-7ea3-494e-8f52-6aa27ba5eabd"

    override fun name(): String = "pinotGameDetailPage"

    /**
     * The root field is rebuilt on each call: its name comes from StringTable1 entry 2837, its
     * type from QueryType.type and its children from RootSelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = StringTable1.getString(2837),
      type = QueryType.type
    ).selections(RootSelections.selections()).build()

    /**
     * Hands this query to the variables adapter, which reads gameId and the four ImageParams from
     * it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        PinotGameDetailPageQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun toString(): String = "PinotGameDetailPageQuery(gameId=$gameId, imageParamsForGamesIcon=$imageParamsForGamesIcon, imageParamsForGamesBillboardBackground=$imageParamsForGamesBillboardBackground, imageParamsForLandscapeGamesBillboardBackground=$imageParamsForLandscapeGamesBillboardBackground, imageParamsForGamesTrailerStillImage=$imageParamsForGamesTrailerStillImage)"

    /**
     * The ImageParams checks use ==, so their outcome rests on ImageParams' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PinotGameDetailPageQuery &&
            gameId == other.gameId &&
            imageParamsForGamesIcon == other.imageParamsForGamesIcon &&
            imageParamsForGamesBillboardBackground == other.imageParamsForGamesBillboardBackground &&
            imageParamsForLandscapeGamesBillboardBackground == other.imageParamsForLandscapeGamesBillboardBackground &&
            imageParamsForGamesTrailerStillImage == other.imageParamsForGamesTrailerStillImage
    }

    /**
     * Int.hashCode() is the value itself, so the fold starts at gameId. For example, gameId 7
     * gives 31 * 7 = 217 plus the icon params' hash at the next step.
     */
    override fun hashCode(): Int {
        var __result = gameId.hashCode()
        __result = 31 * __result + imageParamsForGamesIcon.hashCode()
        __result = 31 * __result + imageParamsForGamesBillboardBackground.hashCode()
        __result = 31 * __result + imageParamsForLandscapeGamesBillboardBackground.hashCode()
        __result = 31 * __result + imageParamsForGamesTrailerStillImage.hashCode()
        return __result
    }

    /**
     * games may be null. A null list and an empty list are different values and hash to 0 and 1.
     */
    class Data(
        val games: List<Game>?
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Data &&
                games == other.games
        }

        override fun hashCode(): Int = games.hashCode()

        override fun toString(): String = "Data(games=$games)"
    }

    /**
     * __typename holds the GraphQL type name of the entry. onGame is non-null, so every Game in
     * the list carries a full OnGame block.
     */
    class Game(
        val __typename: String,
        val unifiedEntityId: String,
        val onGame: OnGame
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Game &&
                __typename == other.__typename &&
                unifiedEntityId == other.unifiedEntityId &&
                onGame == other.onGame
        }

        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + unifiedEntityId.hashCode()
            __result = 31 * __result + onGame.hashCode()
            return __result
        }

        override fun toString(): String = "Game(__typename=$__typename, unifiedEntityId=$unifiedEntityId, onGame=$onGame)"
    }

    /**
     * This class repeats __typename beside the six fragments. Each fragment is compared and hashed
     * through its own equals and hashCode.
     */
    class OnGame(
        val __typename: String,
        val gameDetails: GameDetails,
        val gameSummary: GameSummary,
        val gameBillboard: GameBillboard,
        val gameTrailer: GameTrailer,
        val gameInstallationInfo: GameInstallationInfo,
        val gameArtwork: GameArtwork
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is OnGame &&
                __typename == other.__typename &&
                gameDetails == other.gameDetails &&
                gameSummary == other.gameSummary &&
                gameBillboard == other.gameBillboard &&
                gameTrailer == other.gameTrailer &&
                gameInstallationInfo == other.gameInstallationInfo &&
                gameArtwork == other.gameArtwork
        }

        /**
         * Folds in declaration order, so swapping two fragment values of the same type changes the
         * hash even when the set of values is the same.
         */
        override fun hashCode(): Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + gameDetails.hashCode()
            __result = 31 * __result + gameSummary.hashCode()
            __result = 31 * __result + gameBillboard.hashCode()
            __result = 31 * __result + gameTrailer.hashCode()
            __result = 31 * __result + gameInstallationInfo.hashCode()
            __result = 31 * __result + gameArtwork.hashCode()
            return __result
        }

        override fun toString(): String = "OnGame(__typename=$__typename, gameDetails=$gameDetails, gameSummary=$gameSummary, gameBillboard=$gameBillboard, gameTrailer=$gameTrailer, gameInstallationInfo=$gameInstallationInfo, gameArtwork=$gameArtwork)"
    }

    /**
     * The companion object is empty, but it gives a target for extension members declared on
     * PinotGameDetailPageQuery.Companion.
     */
    companion object
}
