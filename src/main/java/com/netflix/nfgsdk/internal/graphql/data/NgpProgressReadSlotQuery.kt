/*
 * Describes a GraphQL query that reads one progress save slot by name. serializeVariables writes
 * slotName into the request, adapter parses the response into Data, and rootField supplies the
 * root type and selection set, while the companion constants give the id and name. The returned
 * slot is either a found slot with its current snapshot or a validation error, told apart by
 * __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.reset as NgpProgressReadSlotQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.c.MetricAdapters as NgpProgressReadSlotQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpProgressReadSlotQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as RootQuery
import unnamed.StringTable4

/**
 * slotName is the only variable and the only input to equality, hashing and toString.
 */
class NgpProgressReadSlotQuery(val slotName: String) : Query<NgpProgressReadSlotQuery.Data> {
    /**
     * This field is nullable, so a response without a slot object still yields a Data whose field
     * is null.
     */
    data class Data(val ngpProgress_slot: NgpProgress_slot?) : Query.Data

    data class NgpProgress_slot(
        val __typename: String,
        val onNGPProgress_Slot: OnNGPProgress_Slot?,
        val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
    )

    /**
     * currentSnapshot is non-null, so a parsed slot always carries a snapshot.
     */
    data class OnNGPProgress_Slot(
        val slotClientId: String,
        val currentSnapshot: CurrentSnapshot,
    )

    data class OnNGPProgress_ValidationError(
        val description: String?,
    )

    data class CurrentSnapshot(
        val __typename: String,
        val snapshot: Snapshot,
    )

    override fun id(): String = OPERATION_ID

    /**
     * This always throws IllegalStateException, so any path that needs the query text fails.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NgpProgressReadSlotQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * Uses ProgressSlotAdapter from the aliased response adapter holder, wrapped by obj() to read
     * a JSON object.
     */
    override fun adapter(): Adapter<Data> = NgpProgressReadSlotQueryResponseAdapter.ProgressSlotAdapter.obj()

    // The root field name is read from the string table.
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = StringTable4.getString(2837),
        type = RootQuery.type as CompiledType
    )
        .selections(NgpProgressReadSlotQuerySelections.putMetric())
        .build()

    /**
     * Two instances with the same slotName are equal and hash alike, so they collapse into one
     * entry in sets or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpProgressReadSlotQuery) return false
        return slotName == other.slotName
    }

    override fun hashCode(): Int = slotName.hashCode()

    override fun toString(): String = "NgpProgressReadSlotQuery(slotName=$slotName)"

    companion object {
        const val OPERATION_ID: String = "04c6466c-d301-4d25-a0d1-f7cab0c1a15a"

        const val OPERATION_NAME: String = "NgpProgressReadSlot"
    }
}
