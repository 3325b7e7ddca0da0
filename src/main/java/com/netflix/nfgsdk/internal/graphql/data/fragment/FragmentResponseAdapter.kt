/*
 * Converts between JSON and the PinotAppIconEntityTreatment model and its nested types, in both
 * directions, with one adapter object per type. FragmentAdapter is the entry point, and it hands
 * each nested object to UnifiedEntityAdapter, OnPressAdapter or IconAdapter through the obj() and
 * nullable() wrappers. Adapters that read a __typename first rewind the reader and then read the
 * same object again with fragment adapters, so the obj(true) buffered wrapper is needed to make
 * the rewind possible. For writing, the wrapper opens and closes each object, and the adapters
 * here only write names and values into it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment as Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment.ContextualArtwork as Icon
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment.Icon as Metric
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment.OnGame as Details
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment.OnPress
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment.Tag as Artwork
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotAppIconEntityTreatment.UnifiedEntity
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPageType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DetailsPageTypeAdapter
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

object FragmentResponseAdapter {

    object IconAdapter : Adapter<Icon> {
        /**
         * selectName returns an index into this list, so the order of entries must match the
         * numbered branches in fromJson.
         */
        val names: List<String> = listOf(StringTable4.decodeString2(4803))

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Icon {
            var metric: Metric? = null

            // Any result from selectName that is not a listed index ends the loop. If a name
            // appears twice, the later value overwrites the earlier one.
            while (true) {
                when (reader.selectName(names)) {
                    // The buffered obj(true) wrapper is needed because MetricAdapter calls rewind
                    // on the reader it receives.
                    0 -> metric =
                        MetricAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // An empty object yields an Icon whose icon is null, because this field is never
            // required.
            return Icon(
                icon = metric,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Icon,
        ) {
            // No beginObject call is made here, because the obj() wrapper in the caller writes the
            // enclosing braces.
            writer.name("icon")
            MetricAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.icon)
        }
    }
    /**
     * Reads __typename first, then rewinds and reads the same object again with
     * LinkFieldsAdapter.Link to get basicImage.
     */
    object MetricAdapter : Adapter<Metric> {
        val names: List<String> = listOf(StringTable4.readString(6510))

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Metric {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // If __typename is absent, this throws IllegalStateException with the given message
            // before any rewind happens.
            checkNotNull(__typename) {
                "__typename was not found"
            }

            // The fragment fields are read from the start of the object again.
            reader.rewind()
            // Link reads from the start of the same object, so it sees __typename and every other
            // field again.
            val data =
                LinkFieldsAdapter.Link.fromJson(reader, customScalarAdapters)
            return Metric(
                __typename = __typename,
                basicImage = data,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Metric,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Link writes its fields into the object already opened by the wrapper, next to
            // __typename, and does not nest them under a name.
            LinkFieldsAdapter.Link.toJson(writer, customScalarAdapters, value.basicImage)
        }
    }
    /**
     * Reads the onGame fragment fields. UnifiedEntityAdapter calls it on a rewound reader, so it
     * starts at the first field of the enclosing object.
     */
    object DetailsAdapter : Adapter<Details> {
        val names: List<String> =
            listOf(
                StringTableAdapterC.lookupLabel(4230),
                StringTable2.decodeString2(10635),
                StringTable3.decodeString2(5392),
                StringTableAdapterF.lookupLabel(57),
                StringTableAdapterF.lookupLabel(10014),
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Details {
            // Every field starts as null so the code can detect which required ones never
            // appeared.
            var gameId: Int? = null
            var detailsPageType: DetailsPageType? = null
            var unifiedEntityId: String? = null
            var title: String? = null
            var tags: List<Artwork>? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> detailsPageType = DetailsPageTypeAdapter.fromJson(reader, customScalarAdapters)
                    2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The tags list may be null, but its elements are not nullable. ArtworkAdapter
                    // never rewinds, so the unbuffered obj() is enough.
                    4 ->
                        tags =
                            ArtworkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else ->
                        break
                }
            }

            // The !! operators throw NullPointerException if gameId, detailsPageType or
            // unifiedEntityId never appeared. title and tags may stay null.
            return Details(
                gameId = gameId!!,
                detailsPageType = detailsPageType!!,
                unifiedEntityId = unifiedEntityId!!,
                title = title,
                tags = tags,
            )
        }

        /**
         * All five names are always written, and null values for title and tags are written as
         * JSON null.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Details,
        ) {
            writer.name("gameId")
            IntAdapter.toJson(writer, customScalarAdapters, value.gameId)

            writer.name("detailsPageType")
            DetailsPageTypeAdapter.toJson(writer, customScalarAdapters, value.detailsPageType)

            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)

            writer.name("title")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("tags")
            ArtworkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.tags)
        }
    }
    /**
     * Reads __typename, then rewinds and lets CompositeMetricsCollector.Data read the same object
     * into anyAction.
     */
    object OnPressAdapter : Adapter<OnPress> {
        val names: List<String> = listOf(StringTable9.decodeString2(6510))

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): OnPress {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // A missing __typename throws IllegalStateException here, so
            // CompositeMetricsCollector.Data is never reached.
            checkNotNull(__typename) {
                "__typename was not found"
            }

            // The fragment fields are read from the start of the object again.
            reader.rewind()
            val data =
                CompositeMetricsCollector.Data.fromJson(reader, customScalarAdapters)
            return OnPress(
                __typename = __typename,
                anyAction = data,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnPress,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The anyAction fields are written into the same object as __typename.
            CompositeMetricsCollector.Data.toJson(writer, customScalarAdapters, value.anyAction)
        }
    }
    /**
     * Entry adapter for the whole fragment. Each of its three fields is a nullable nested object
     * handled by its own adapter.
     */
    object FragmentAdapter : Adapter<Fragment> {
        val names: List<String> =
            listOf(
                StringTableAdapterA.lookupLabel(10046),
                StringTable7.decodeString2(9810),
                StringTableAdapterF.lookupText(10047),
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Fragment {
            var unifiedEntity: UnifiedEntity? = null
            var onPress: OnPress? = null
            var contextualArtwork: Icon? = null

            while (true) {
                when (reader.selectName(names)) {
                    // unifiedEntity and onPress use obj(true) because their adapters rewind.
                    // contextualArtwork uses plain obj() because IconAdapter does not rewind.
                    0 ->
                        unifiedEntity =
                            UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    1 ->
                        onPress =
                            OnPressAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 ->
                        contextualArtwork =
                            IconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else ->
                        break
                }
            }

            // Keys that never appeared leave their field null, so an empty object gives a Fragment
            // with three nulls.
            return Fragment(
                unifiedEntity = unifiedEntity,
                onPress = onPress,
                contextualArtwork = contextualArtwork,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Fragment,
        ) {
            writer.name("unifiedEntity")
            UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.unifiedEntity)

            writer.name("onPress")
            OnPressAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.onPress)

            writer.name("contextualArtwork")
            IconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contextualArtwork)
        }
    }
    /**
     * Every field is nullable, so a missing key gives null rather than an exception, and an empty
     * object gives an Artwork with three nulls.
     */
    object ArtworkAdapter : Adapter<Artwork> {
        val names: List<String> =
            listOf(
                StringTableAdapterD.lookupLabel(590),
                StringTableAdapterD.lookupString(5783),
                StringTableAdapterF.lookupString(10621),
            )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): Artwork {
            var id: Int? = null
            var displayName: String? = null
            var isDisplayable: Boolean? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else ->
                        break
                }
            }

            return Artwork(
                id = id,
                displayName = displayName,
                isDisplayable = isDisplayable,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Artwork,
        ) {
            writer.name("id")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)

            writer.name("isDisplayable")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDisplayable)
        }
    }
    /**
     * Reads __typename, then reads the fragment data twice from the rewound object, once for
     * onGame and once for subGameInfo.
     */
    object UnifiedEntityAdapter : Adapter<UnifiedEntity> {
        val names: List<String> = listOf(StringTable1.decodeString2(6510))

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): UnifiedEntity {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            checkNotNull(__typename) {
                "__typename was not found"
            }

            // Each fragment is read only when the typename matches its type condition.
            reader.rewind()
            // possibleTypes builds a condition that is true when __typename is one of the given
            // types. evaluate checks it against the request variables and the typename that was
            // read.
            val typeCondition = StringTable9.decodeString2(6758)
            var details: Details? = null
            if (possibleTypes(typeCondition).evaluate(customScalarAdapters.variables(), __typename)) {
                details = DetailsAdapter.fromJson(reader, customScalarAdapters)
            }

            // DetailsAdapter has moved the reader forward, so the reader must be rewound again
            // before the second fragment can read from the start.
            reader.rewind()
            // Both fragments are guarded by the same typeCondition, so for a given __typename they
            // are either both read or both left null.
            var context: SubGameInfo? = null
            if (possibleTypes(typeCondition).evaluate(customScalarAdapters.variables(), __typename)) {
                context = SubGameFragmentAdapters.SubGameFragmentAdapter.fromJson(reader, customScalarAdapters)
            }

            // onGame and subGameInfo are null when the typename does not match the condition.
            return UnifiedEntity(
                __typename = __typename,
                onGame = details,
                subGameInfo = context,
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UnifiedEntity,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Fragment fields are written only when present, flattened into the same object after
            // __typename, mirroring how they were read from that one object.
            if (value.onGame != null) {
                DetailsAdapter.toJson(writer, customScalarAdapters, value.onGame)
            }
            if (value.subGameInfo != null) {
                SubGameFragmentAdapters.SubGameFragmentAdapter.toJson(writer, customScalarAdapters, value.subGameInfo)
            }
        }
    }
}
