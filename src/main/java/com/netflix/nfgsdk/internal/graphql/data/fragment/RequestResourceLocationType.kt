/*
 * Converts a nested response model to and from JSON. MetricsAdapter reads the outer object and
 * hands one member to CompositeMetricAdapter and the other to VerticalArtworkAdapter, which hands
 * its single member on to MetricAdapter. In each read, selectName is checked against that
 * adapter's own names list, and each matched index goes to a nested adapter; write emits fixed key
 * strings in the same order. CompositeMetricAdapter and MetricAdapter read __typename, rewind the
 * reader, and let a fragment adapter read that same object again. Their callers wrap them with
 * obj(true), so the rewind has buffered data to go back to.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotBoxShotEntityTreatment as UnifiedEntityArtwork
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable9
import unnamed.StringTableAdapterF

object RequestResourceLocationType {
    object VerticalArtworkAdapter : Adapter<UnifiedEntityArtwork.ContextualArtwork> {
        /**
         * Branch 0 in read refers to this list's only entry, so adding a key here needs a matching
         * branch there.
         */
        val names = listOf(StringTable6.lookup(10053))

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UnifiedEntityArtwork.ContextualArtwork {
            return read(reader, customScalarAdapters)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnifiedEntityArtwork.ContextualArtwork
        ) {
            // write uses a literal key while read matches against names, so a round trip needs
            // both to denote the same field.
            writer.name("verticalArtwork")
            // obj(true) writes the value as a nested object through MetricAdapter, in the buffered
            // form its read side needs for rewind. nullable() lets a null verticalArtwork be
            // written instead of failing.
            MetricAdapter.obj(true).nullable().toJson(writer,
                customScalarAdapters, value.verticalArtwork)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnifiedEntityArtwork.ContextualArtwork
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader,
                                      customScalarAdapters: CustomScalarAdapters,
        ): UnifiedEntityArtwork.ContextualArtwork {
            var _vertical_artwork: UnifiedEntityArtwork.VerticalArtwork? = null
            // selectName yields the index in names of the key it matches. Only 0 is handled and
            // any other result ends the loop, so an absent key leaves the value null.
            while(true){
                when (reader.selectName(names)) {
                    0 -> _vertical_artwork = MetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing member is not an error here: the result is ContextualArtwork(null).
            return UnifiedEntityArtwork.ContextualArtwork(_vertical_artwork)
        }

    }

    object MetricsAdapter : Adapter<UnifiedEntityArtwork> {
        /**
         * Position 0 is routed to CompositeMetricAdapter and position 1 to VerticalArtworkAdapter
         * in read, so swapping the entries would feed each value to the wrong adapter.
         */
        val names = listOf(StringTableAdapterF.lookup(10046), StringTable6.resolve(10047))

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UnifiedEntityArtwork {
            return read(reader, customScalarAdapters)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnifiedEntityArtwork
        ) {
            writer.name("unifiedEntity")
            // The entity is written in buffered form, matching read, because its adapter rewinds
            // when reading; contextual artwork below uses plain obj() since VerticalArtworkAdapter
            // never rewinds.
            CompositeMetricAdapter.obj(true).nullable().toJson(writer,
                customScalarAdapters, value.unifiedEntity)
            writer.name("contextualArtwork")
            VerticalArtworkAdapter.obj().nullable().toJson(writer,
                customScalarAdapters, value.contextualArtwork)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnifiedEntityArtwork
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UnifiedEntityArtwork {
            var _unified_entity: UnifiedEntityArtwork.UnifiedEntity? = null
            var _contextual_artwork: UnifiedEntityArtwork.ContextualArtwork? = null
            // Keys may arrive in either order and each match overwrites its variable; the first
            // result that is neither 0 nor 1 stops the loop.
            while(true){
                when (reader.selectName(names)) {
                    0 -> _unified_entity = CompositeMetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 -> _contextual_artwork = VerticalArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both members are nullable, so an object with neither key still yields
            // UnifiedEntityArtwork(null, null).
            return UnifiedEntityArtwork(_unified_entity, _contextual_artwork)
        }
    }

    object CompositeMetricAdapter : Adapter<UnifiedEntityArtwork.UnifiedEntity> {
        val names = listOf(StringTable4.lookup(6510))

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UnifiedEntityArtwork.UnifiedEntity {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnifiedEntityArtwork.UnifiedEntity
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun read(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters,
        ): UnifiedEntityArtwork.UnifiedEntity {
            // The value matched at index 0 is required: unlike the adapters above, its absence
            // throws IllegalStateException instead of yielding null.
            var _s_typename:String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> _s_typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            var s_typename =
                _s_typename ?: throw IllegalStateException("__typename was not found")
            // The fragment reads its fields from the same object again.
            reader.rewind()
            // The fragment adapter reads the whole object rather than a nested member, so the
            // typename above and the fragment's fields come from the same JSON object. Without the
            // rewind, it would start after the fields already consumed.
            val fragment = StartDataResponseAdapter.StartDataAdapter.fromJson(reader, customScalarAdapters)
            return UnifiedEntityArtwork.UnifiedEntity(s_typename, fragment)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnifiedEntityArtwork.UnifiedEntity
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go straight into the currently open object after __typename,
            // with no key of their own, giving the flat shape read expects.
            StartDataResponseAdapter.StartDataAdapter.toJson(writer, customScalarAdapters, value.movieOrShowEntity)
        }
    }

    /**
     * Follows the same typename-then-rewind pattern as CompositeMetricAdapter, with
     * LinkFieldsAdapter.Link as the fragment, for VerticalArtwork values.
     */
    object MetricAdapter : Adapter<UnifiedEntityArtwork.VerticalArtwork> {
        val names = listOf(StringTable9.lookup(6510))

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UnifiedEntityArtwork.VerticalArtwork {
            return read(reader, customScalarAdapters)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnifiedEntityArtwork.VerticalArtwork
        ) {
            write(writer, customScalarAdapters, value)
        }

        fun write(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnifiedEntityArtwork.VerticalArtwork
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            LinkFieldsAdapter.Link.toJson(writer, customScalarAdapters, value.basicImage)
        }

        fun read(reader: JsonReader,
                                    customScalarAdapters: CustomScalarAdapters,
        ): UnifiedEntityArtwork.VerticalArtwork {
            var _s_typename:String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> _s_typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Every VerticalArtwork built here therefore carries a non-null typename.
            var s_typename = _s_typename ?: throw IllegalStateException("__typename was not found")
            // The fragment reads its fields from the same object again.
            reader.rewind()
            val fragment = LinkFieldsAdapter.Link.fromJson(reader, customScalarAdapters)
            return UnifiedEntityArtwork.VerticalArtwork(s_typename, fragment)
        }

    }
}
