/*
 * Converts between JSON and the response model of the query imported here under the alias
 * DeviceBatteryMetricsCollector. PageAdapter reads the top-level data, handing the home-page
 * object to TypenameAdapter and each global asset to ArtworkAdapter, which hands its artwork to
 * UrlAdapter. Every fromJson keeps one local per field, fills it whenever selectName matches an
 * entry of RESPONSE_NAMES by index, and builds the model once the loop ends. TypenameAdapter alone
 * reads its object twice: once for __typename, then again after a rewind for the section-list
 * fragment, which is why that object is read with obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkMenuPageNewQuery as DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionsDataAdapters
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

internal object DeviceBatteryMetricsCollectorResponseAdapter {
    object PageAdapter : Adapter<DeviceBatteryMetricsCollector.Data> {

        /**
         * Order matters here, because selectName returns a position in this list: entry 0 feeds
         * pinotGamesSdkHomePage and entry 1 feeds globalAssets in the when below.
         */
        val RESPONSE_NAMES = listOf(
                StringTableAdapterE.decodeString5(7017),
                StringTable4.decodeString4(7020)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector.Data {
            var pinotGamesSdkHomePage: DeviceBatteryMetricsCollector.PinotGamesSdkHomePage? = null
            var globalAssets: List<DeviceBatteryMetricsCollector.GlobalAsset>? = null

            // The loop ends once selectName yields an index with no branch, and any field not seen
            // by then stays null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the home-page object so that TypenameAdapter can rewind
                    // and read it a second time.
                    0 -> pinotGamesSdkHomePage =
                            TypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // The list may be null; its elements are read as the data class holds them.
                    1 -> globalAssets =
                            ArtworkAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both fields are nullable, so an object with neither field yields Data with two nulls
            // rather than an error.
            return DeviceBatteryMetricsCollector.Data(
                    pinotGamesSdkHomePage = pinotGamesSdkHomePage, globalAssets = globalAssets
            )
        }

        /**
         * Mirrors fromJson: each name is written before its value, and null values go through the
         * nullable adapters instead of being skipped.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceBatteryMetricsCollector.Data) {
            writer.name("pinotGamesSdkHomePage")
            TypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pinotGamesSdkHomePage)
            writer.name("globalAssets")
            ArtworkAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
        }
    }

    object ArtworkAdapter : Adapter<DeviceBatteryMetricsCollector.GlobalAsset> {

        /**
         * Index 0 maps to unifiedEntityId and index 1 maps to artwork in the when below.
         */
        val RESPONSE_NAMES = listOf(
                StringTable6.decodeString7(5392),
                StringTableAdapterB.lookupLabel(7007)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector.GlobalAsset {
            var unifiedEntityId: String? = null
            var artwork: DeviceBatteryMetricsCollector.Artwork? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> artwork = UrlAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // unifiedEntityId is required, so if the object lacks it, !! throws
            // NullPointerException; a missing artwork simply stays null.
            return DeviceBatteryMetricsCollector.GlobalAsset(
                    unifiedEntityId = unifiedEntityId!!, artwork = artwork
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceBatteryMetricsCollector.GlobalAsset) {
            writer.name("unifiedEntityId")
            StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
            writer.name("artwork")
            UrlAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
        }
    }

    object UrlAdapter : Adapter<DeviceBatteryMetricsCollector.Artwork> {

        val RESPONSE_NAMES = listOf(
                StringTable3.decodeString3(1261)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector.Artwork {
            var url: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A url that is JSON null and a url that is absent both leave the Artwork with
                    // a null url.
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return DeviceBatteryMetricsCollector.Artwork(
                    url = url
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceBatteryMetricsCollector.Artwork) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object TypenameAdapter : Adapter<DeviceBatteryMetricsCollector.PinotGamesSdkHomePage> {

        val RESPONSE_NAMES = listOf(
                StringTable2.decodeString6(6510)
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceBatteryMetricsCollector.PinotGamesSdkHomePage {
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing __typename throws IllegalStateException here, with a message taken from
            // the string table, before any rewind happens.
            val __typename1 = checkNotNull(__typename) { StringTable6.decodeString6(7882).toString() }
            // Rewinding returns the reader to the start of this object so that the fragment
            // adapter sees every field, including those the loop above skipped.
            reader.rewind()

            // The fragment is read only when __typename is one of its possible types
            val fragment = possibleTypes(
                    StringTable5.decodeString2(6992), StringTable7.decodeString3(6993), StringTable5.decodeString4(6994), StringTable8.decodeString5(6995), StringTable2.decodeString5(6996), StringTableAdapterC.decodeString3(6997), StringTable3.decodeString8(6998), StringTable2.decodeString6(7002), StringTableAdapterE.lookupLabel(7003), StringTable7.decodeString7(7004), "PinotDefaultQuerySearchPage", "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage"
            ).evaluate(
                    customScalarAdapters.variables(),
                    __typename1
            ).let {
                // For example, a __typename of PinotMessagingDefaultPage makes this true and the
                // section-list fragment is parsed from the rewound reader, while an unlisted
                // typename gives a null fragment.
                if (it) {
                    SectionsDataAdapters.SectionsDataAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
            }

            return DeviceBatteryMetricsCollector.PinotGamesSdkHomePage(__typename = __typename1, pinotSectionListPage = fragment)
        }

        /**
         * The fragment is written into the same JSON object as __typename, with no field name of
         * its own, and is left out entirely when it is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeviceBatteryMetricsCollector.PinotGamesSdkHomePage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.pinotSectionListPage?.let {
                SectionsDataAdapters.SectionsDataAdapter.toJson(writer, customScalarAdapters, it)
            }
        }
    }
}
