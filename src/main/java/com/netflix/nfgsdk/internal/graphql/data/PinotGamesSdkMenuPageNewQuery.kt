/*
 * Models a paged GraphQL query for a games menu page and yields Data. It is built from an optional
 * options value, an optional row cursor and two required image parameter sets. serializeVariables
 * hands the whole instance to the variables adapter, and rootField() names the root by a string
 * table lookup with the GamesSdkHomePage selections. The PageAdapter object adapter reads the
 * reply into Data, which holds an optional home page carrying a PinotSectionListPage fragment and
 * an optional list of GlobalAsset entries, each with optional Artwork. The query and all of its
 * result classes compare and hash by every property.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.a.GamesSdkHomePageSelections as PinotGamesSdkMenuPageNewSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.DeviceBatteryMetricsCollectorResponseAdapter as PinotGamesSdkMenuPageNewResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.DeviceBatteryMetricsCollector_VariablesAdapter as PinotGamesSdkMenuPageNewVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryCl
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams as ImageParamsInput
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import unnamed.StringTable2

class PinotGamesSdkMenuPageNewQuery(
    val options: DiscoveryCl?,
    val rowCursor: kotlin.String?,
    val imageParamsForBoxart: ImageParamsInput,
    val imageParamsForAppIcon: ImageParamsInput,
) : Query<PinotGamesSdkMenuPageNewQuery.Data> {
    /**
     * Always throws IllegalStateException, so the operation must be described through id() and
     * rootField() rather than query text.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "pinotGamesSdkMenuPageNew"

    override fun id(): String = "39f627e4-a1b4-4a1f-b1ca-1d0eae7a28eb"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this query object itself, not single values, to the variables adapter together
        // with the writer and scalar adapters.
        PinotGamesSdkMenuPageNewVariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = PinotGamesSdkMenuPageNewResponseAdapter.PageAdapter.obj()

    override fun rootField(): CompiledField {
        // The root name comes from an index lookup on each call, and the cast throws
        // ClassCastException if QueryType.type is not a CompiledType.
        return CompiledField.Builder(
            name = StringTable2.decodeString(2837),
            type = QueryType.type as CompiledType,
        )
            .selections(PinotGamesSdkMenuPageNewSelections.selections())
            .build()
    }

    // Fixed paging and version values; the constructor does not take them.
    val rows: kotlin.Int = 10

    val cols: kotlin.Int = 10

    val entityCursor: kotlin.String? = null

    val pageVersion: kotlin.String? = null

    val sectionVersion: kotlin.String? = null

    /**
     * rows, cols and the three null fields hold the same values in every instance, so two queries
     * can differ in equality only through options, rowCursor or the two image parameter sets.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is PinotGamesSdkMenuPageNewQuery) return false

        if (options != other.options) return false
        if (rows != other.rows) return false
        if (cols != other.cols) return false
        if (rowCursor != other.rowCursor) return false
        if (entityCursor != other.entityCursor) return false
        if (pageVersion != other.pageVersion) return false
        if (sectionVersion != other.sectionVersion) return false
        if (imageParamsForBoxart != other.imageParamsForBoxart) return false
        if (imageParamsForAppIcon != other.imageParamsForAppIcon) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var __result = 0
        // options and the cursors are nullable, and Kotlin's hashCode returns 0 on a null
        // receiver. With options and rowCursor null, the running value goes 0, 10, 320, 9920,
        // 307520, 9533120, 295526720. The next step, 31 * 295526720 = 9161328320, wraps in Int to
        // 571393728 before the boxart hash is added.
        __result = 31 * __result + options.hashCode()
        __result = 31 * __result + rows.hashCode()
        __result = 31 * __result + cols.hashCode()
        __result = 31 * __result + rowCursor.hashCode()
        __result = 31 * __result + entityCursor.hashCode()
        __result = 31 * __result + pageVersion.hashCode()
        __result = 31 * __result + sectionVersion.hashCode()
        __result = 31 * __result + imageParamsForBoxart.hashCode()
        __result = 31 * __result + imageParamsForAppIcon.hashCode()
        return __result
    }

    override fun toString(): kotlin.String {
        return "PinotGamesSdkMenuPageNewQuery(" + "options=$options, " + "rows=$rows, " + "cols=$cols, " +
            "rowCursor=$rowCursor, " +
            "entityCursor=$entityCursor, " +
            "pageVersion=$pageVersion, " +
            "sectionVersion=$sectionVersion, " +
            "imageParamsForBoxart=$imageParamsForBoxart, " +
            "imageParamsForAppIcon=$imageParamsForAppIcon" + ")"
    }

    /**
     * Both fields may be null. Equality needs both to match, and hashCode counts each null as 0,
     * so the hash is 31 times the home page hash plus the asset list hash.
     */
    class Data(
        val pinotGamesSdkHomePage: PinotGamesSdkHomePage?,
        val globalAssets: List<GlobalAsset>?,
    ) : Query.Data {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Data) return false

            return pinotGamesSdkHomePage == other.pinotGamesSdkHomePage && globalAssets == other.globalAssets
        }

        override fun hashCode(): kotlin.Int {
            var __result = pinotGamesSdkHomePage?.hashCode() ?: 0
            __result = 31 * __result + (globalAssets?.hashCode() ?: 0)
            return __result
        }

        override fun toString(): kotlin.String {
            return "Data(" + "pinotGamesSdkHomePage=$pinotGamesSdkHomePage, " + "globalAssets=$globalAssets" + ")"
        }
    }

    /**
     * __typename takes part in equality and the hash, so the same section page under another type
     * name compares unequal. A null pinotSectionListPage hashes as 0.
     */
    class PinotGamesSdkHomePage(
        val __typename: kotlin.String,
        val pinotSectionListPage: PinotSectionListPage?,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is PinotGamesSdkHomePage) return false

            return __typename == other.__typename && pinotSectionListPage == other.pinotSectionListPage
        }

        override fun hashCode(): kotlin.Int {
            var __result = __typename.hashCode()
            __result = 31 * __result + (pinotSectionListPage?.hashCode() ?: 0)
            return __result
        }

        override fun toString(): kotlin.String {
            return "PinotGamesSdkHomePage(" + "__typename=$__typename, " + "pinotSectionListPage=$pinotSectionListPage" +
                ")"
        }
    }

    /**
     * unifiedEntityId is non-null and seeds the hash. Two assets with the same id but different
     * artwork are therefore unequal.
     */
    class GlobalAsset(
        val unifiedEntityId: String,
        val artwork: Artwork?,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is GlobalAsset) return false

            return unifiedEntityId == other.unifiedEntityId && artwork == other.artwork
        }

        override fun hashCode(): kotlin.Int {
            var __result = unifiedEntityId.hashCode()
            __result = 31 * __result + (artwork?.hashCode() ?: 0)
            return __result
        }

        override fun toString(): kotlin.String {
            return "GlobalAsset(" + "unifiedEntityId=$unifiedEntityId, " + "artwork=$artwork" + ")"
        }
    }

    /**
     * url may be null. Such an Artwork still exists and compares equal to any other Artwork with a
     * null url, and its hash is 0.
     */
    class Artwork(
        val url: kotlin.String?,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Artwork) return false

            return url == other.url
        }

        override fun hashCode(): kotlin.Int {
            return url?.hashCode() ?: 0
        }

        override fun toString(): kotlin.String {
            return "Artwork(" + "url=$url" + ")"
        }
    }

    companion object
}
