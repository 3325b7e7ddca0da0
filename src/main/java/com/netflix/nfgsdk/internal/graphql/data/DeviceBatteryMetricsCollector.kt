/*
 * Defines an Apollo GraphQL query whose caller supplies options, a row cursor and two image
 * parameter sets. The query itself fixes rows and cols at 10 and sets the other cursors and
 * versions to null. Writing variables is delegated to an outside serializer, and the response is
 * parsed into Data, which holds an optional home page and an optional list of global assets.
 * Because this is not a data class, equals, hashCode and toString are written by hand over all
 * nine properties, so two queries with the same inputs compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.c.getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryCl

class DeviceBatteryMetricsCollector(
        val options: DiscoveryCl?,
        val rowCursor : String?,
        val imageParamsForBoxart: com.netflix.nfgsdk.internal.graphql.data.type.getProcessorCountFromProc,
        val imageParamsForAppIcon: com.netflix.nfgsdk.internal.graphql.data.type.getProcessorCountFromProc,
) : Query<DeviceBatteryMetricsCollector.Data> {
    // Page size and cursors are fixed for this query.
    val rows = 10
    val cols = 10
    /**
     * entityCursor, pageVersion and sectionVersion are always null, as are rows and cols always
     * 10, so these fields never make two instances differ in equals or hashCode.
     */
    val entityCursor : String? = null
    val pageVersion : String? = null
    val sectionVersion: String? = null

    override fun id(): String = "39f627e4-a1b4-4a1f-b1ca-1d0eae7a28eb"

    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun name(): String = "pinotGamesSdkMenuPageNew"

    override fun adapter(): Adapter<Data> = getAllSnapshotsToSend.set.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The serializer receives the whole query object, so which properties become request
        // variables is decided there rather than in this class.
        cancelSession.putMetric(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
                    type = AchievementsRepo.type
    ).selections(com.netflix.nfgsdk.internal.graphql.data.a.isCharging.set())
            .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceBatteryMetricsCollector) return false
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

    /**
     * Fields are folded in the same order as in equals, using multiplier 31 and 0 for nulls. For
     * example, with options null the result starts at 0, becomes 31*0+10 = 10 after rows, and then
     * 31*10+10 = 320 after cols, because an Int hashes to its own value.
     */
    override fun hashCode(): Int {
        var result = options?.hashCode() ?: 0
        result = 31 * result + rows.hashCode()
        result = 31 * result + cols.hashCode()
        result = 31 * result + (rowCursor?.hashCode() ?: 0)
        result = 31 * result + (entityCursor?.hashCode() ?: 0)
        result = 31 * result + (pageVersion?.hashCode() ?: 0)
        result = 31 * result + (sectionVersion?.hashCode() ?: 0)
        result = 31 * result + imageParamsForBoxart.hashCode()
        result = 31 * result + imageParamsForAppIcon.hashCode()
        return result
    }

    override fun toString(): String =
            "PinotGamesSdkMenuPageNewQuery(options=" + options + ", rows=" + rows + ", cols=" + cols +
                    ", rowCursor=" + rowCursor + ", entityCursor=" + entityCursor + ", pageVersion=" + pageVersion +
                    ", sectionVersion=" + sectionVersion + ", imageParamsForBoxart=" + imageParamsForBoxart +
                    ", imageParamsForAppIcon=" + imageParamsForAppIcon + ")"

    data class Data(
            val pinotGamesSdkHomePage: PinotGamesSdkHomePage?,
            val globalAssets: List<GlobalAsset>?,
    ) : Query.Data {
        companion object {
            const val SIZE = 8
        }
    }
    /**
     * pinotSectionListPage may be null even when the home page itself is present.
     */
    data class PinotGamesSdkHomePage(
            val __typename: String,
            val pinotSectionListPage : JSONException?
    ) {
        companion object {
            const val SIZE = 8
        }
    }
    /**
     * Each asset always has an id, but both its artwork and that artwork's url may be null, so
     * reading an image URL needs two null checks.
     */
    data class GlobalAsset(
            val unifiedEntityId: String,
            val artwork: Artwork?,
    )
    data class Artwork(
            val url: String?,
    )
    companion object {
    }
}
