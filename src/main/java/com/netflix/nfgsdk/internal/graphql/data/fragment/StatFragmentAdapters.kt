/*
 * Reads and writes a stat result whose concrete GraphQL type is given by __typename, splitting it
 * into a success shape and two error shapes. StatFragmentAdapter.readMetric first scans the object
 * for the type name alone. It then rewinds and lets each sub-adapter whose type condition holds
 * for that name read the same object again. Writing reverses this: the type name first, then the
 * fields of every non-null sub-object, all into one flat object. The three inner adapters never
 * open or close an object, so they depend on the outer adapter for positioning.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome as StatFragment
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

object StatFragmentAdapters {
    /**
     * Reads only a type name; this shape carries no other data.
     */
    object OnOtherPlainTypeAdapter: Adapter<StatFragment.OnNGPStat_StatValueNotFoundError> {
        /**
         * With a single entry, selectName yields 0 only for that name, and any other result ends
         * the read.
         */
        val typenameFields = listOf(
            StringTableAdapterD.fetch(6510)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatFragment.OnNGPStat_StatValueNotFoundError {
            var typename: String? = null

            while (true) {
                when (reader.selectName(typenameFields)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // typename!! throws NullPointerException if the object had no matching name.
            return StatFragment.OnNGPStat_StatValueNotFoundError(
                __typename = typename!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StatFragment.OnNGPStat_StatValueNotFoundError
        ) {
            // Writes a bare name/value pair with no surrounding object.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    object OnStatProgressAdapter: Adapter<StatFragment.OnNGPStat_StatValueSuccess> {
        /**
         * Index 0 fills statDefinitionName and index 1 fills aggregatedStatValueAsInt in
         * readMetric, so the list and the branches must stay in step.
         */
        val fieldNames = listOf(
        StringTable2.lookup(7030),
        StringTableAdapterA.entry(11201)
    )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = readMetric(reader, customScalarAdapters)

        /**
         * StatFragmentAdapter calls this directly after a rewind, so it starts at the first field
         * of the same object that was already scanned for __typename.
         */
        fun readMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatFragment.OnNGPStat_StatValueSuccess {
            var statDefinitionName: String? = null
            var aggregatedStatValueAsInt: Int? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Both fields are required. The !! throws NullPointerException if either name never
            // appeared.
            return StatFragment.OnNGPStat_StatValueSuccess(
                statDefinitionName = statDefinitionName!!, aggregatedStatValueAsInt = aggregatedStatValueAsInt!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StatFragment.OnNGPStat_StatValueSuccess
        ) {
            // Writes plain name/value pairs with no enclosing object, so writeMetric can merge
            // them into the parent's object.
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
            writer.name("aggregatedStatValueAsInt")
            IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
        }
    }

    /**
     * Same single-field shape as OnOtherPlainTypeAdapter, but it builds the unknown-definition
     * error type.
     */
    object OnPlainTypeAdapter: Adapter<StatFragment.OnNGPStat_UnknownStatDefinitionError> {
        val typenameFields = listOf(
            StringTable7.fetch(6510)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatFragment.OnNGPStat_UnknownStatDefinitionError {
            var typename: String? = null

            while (true) {
                when (reader.selectName(typenameFields)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return StatFragment.OnNGPStat_UnknownStatDefinitionError(
                __typename = typename!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: StatFragment.OnNGPStat_UnknownStatDefinitionError
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    /**
     * Reads one object up to four times: once for the type name, then once for each type condition
     * that holds.
     */
    object StatFragmentAdapter: Adapter<StatFragment> {
        val typenameFields = listOf(
            StringTable1.decode(6510)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatFragment {
            return readMetric(reader, customScalarAdapters)
        }

        fun readMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatFragment {
            var typename: String? = null
            // In the first pass, only the type name is picked out. Other fields are passed over
            // here and read in later passes.
            while (true) {
                when (reader.selectName(typenameFields)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without a type name no condition can be tested, so the read fails with
            // IllegalStateException instead of building an empty result.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Each inline fragment whose type condition matches is read again from the start of the object.
            reader.rewind()
            // The condition is true when typename is among the given possible types. For example,
            // if only this condition holds, onStatProgress is filled and the other two views stay
            // null.
            val onStatProgress = if (possibleTypes(StringTableAdapterF.decode(7027)).evaluate(
                    customScalarAdapters.variables(),
                    typename
                )
            ) {
                OnStatProgressAdapter.readMetric(reader, customScalarAdapters)
            } else {
                null
            }
            // Each condition gets its own rewind, so a matching read above that consumed the
            // fields does not leave this read at the end of the object.
            reader.rewind()
            val onPlainType = if (possibleTypes(StringTable4.resolve(7025)).evaluate(
                    customScalarAdapters.variables(),
                    typename
                )
            ) {
                OnPlainTypeAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            reader.rewind()
            val onOtherPlainType = if (possibleTypes(StringTable4.fetch(7026)).evaluate(
                    customScalarAdapters.variables(),
                    typename
                )
            ) {
                OnOtherPlainTypeAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            // For a type name that matches none of the conditions, all three views are null and
            // only __typename is kept.
            return StatFragment(
                __typename = typename,
                onNGPStat_StatValueSuccess = onStatProgress,
                onNGPStat_UnknownStatDefinitionError = onPlainType,
                onNGPStat_StatValueNotFoundError = onOtherPlainType
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatFragment) {
            return writeMetric(writer, customScalarAdapters, value)
        }

        /**
         * The output is flattened: the type name and the fields of each non-null sub-object go
         * into the same object. This matches the inner toJson methods, which write no object
         * brackets.
         */
        fun writeMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatFragment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Properties are written in the order of these three lines. A null sub-object writes
            // nothing at all.
            value.onNGPStat_StatValueSuccess?.let { OnStatProgressAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPStat_UnknownStatDefinitionError?.let { OnPlainTypeAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPStat_StatValueNotFoundError?.let { OnOtherPlainTypeAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }
}
