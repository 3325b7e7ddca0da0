/*
 * Converts JSON to and from the CpuMetricsCollector response types, with one stateless Apollo
 * Adapter object per type. At the top of the nesting, NgpPlayersAdapter reads a nullable list of
 * players and buffers each element. NgpPlayerAdapter reads the element's __typename and then
 * passes the same object to each fragment adapter whose type condition matches. The fragment
 * adapters hand nested objects to PresenceAdapter, AppAdapter, LocalizedDescriptionAdapter and
 * CompositeMetrics, and leaf values to Apollo's scalar and enum adapters. Each fromJson maps a
 * field to a branch by its index in its own RESPONSE_NAMES list, and each toJson writes the fields
 * back in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.ApiRequestCached
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateChanged
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AppStateChangedAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.InterfaceProxyHelper
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Groups the adapters. Only NgpPlayerAdapter needs the reader to be rewindable; all the others
 * read their fields in a single pass.
 */
object NoConnectionError {
    /**
     * Builds an NgpPlayer from one polymorphic list element. Its fromJson relies on the reader
     * being buffered, which the obj(true) wrapper in NgpPlayersAdapter provides.
     */
    object NgpPlayerAdapter : Adapter<CpuMetricsCollector.NgpPlayer> {
        /**
         * Holds the single name whose index 0 the loop below treats as __typename. The same
         * index-to-branch rule holds for every RESPONSE_NAMES list in this object, so reordering a
         * list means renumbering its when branches.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(6510))

        // Reads __typename first, then rewinds and parses every fragment whose type condition matches it.
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuMetricsCollector.NgpPlayer {
            var __typename: String? = null;
            // Runs until selectName returns something other than 0, so only the typename field is
            // captured in this pass.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters);
                    else -> break;
                }
            }
            // Stops with an IllegalStateException carrying this message when the element has no
            // typename, because every type condition below is evaluated against it.
            check(__typename != null) { "__typename was not found" };
            // Moves back to the start of the buffered object so the fragment adapter sees all
            // fields, including those the first pass went over. Without the buffering from
            // obj(true), there would be nothing to rewind to.
            reader.rewind();
            // For example, if __typename matches only this condition, the result has
            // playerPresence set and both description fields null.
            var playerPresence = if (possibleTypes(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6511)).evaluate(adapters.variables(), __typename)) PlayerPresenceAdapter.fromJson(reader, adapters) else null;
            // Rewinds again because the previous fragment adapter read to the end of the object.
            // Each fragment needs its own pass from the start.
            reader.rewind();
            var playerDescription = if (possibleTypes(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`__ۊ۟ۑ۷ۢۘ`(6513)).evaluate(adapters.variables(), __typename)) PlayerDescriptionAdapter.fromJson(reader, adapters) else null;
            reader.rewind();
            var otherPlayerDescription = if (possibleTypes(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6514)).evaluate(adapters.variables(), __typename)) OtherPlayerDescriptionAdapter.fromJson(reader, adapters) else null;
            // A fragment whose condition did not match stays null, so up to all three fragment
            // fields can be null for one element.
            return CpuMetricsCollector.NgpPlayer(__typename, playerPresence, playerDescription, otherPlayerDescription);
        }

        /**
         * Writes no object start or end itself. The obj wrapper around this adapter supplies them,
         * and each fragment adapter adds its fields into that same object.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuMetricsCollector.NgpPlayer) {
            writer.name("__typename");
            StringAdapter.toJson(writer, adapters, value.__typename);
            // A null fragment contributes no fields at all. It is left out rather than written as
            // a JSON null.
            value.playerPresence?.let { target -> PlayerPresenceAdapter.toJson(writer, adapters, target) }
            value.playerDescription?.let { target -> PlayerDescriptionAdapter.toJson(writer, adapters, target) }
            value.otherPlayerDescription?.let { target -> OtherPlayerDescriptionAdapter.toJson(writer, adapters, target) }
        }
    }

    /**
     * Reads the presence fragment: a required id plus an optional nested presence object.
     */
    object PlayerPresenceAdapter : Adapter<CpuMetricsCollector.PlayerPresence> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
                _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(590),
                u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۥۖ۴`(6772),
                );

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuMetricsCollector.PlayerPresence {
            var id: String? = null
            var presence: CpuMetricsCollector.Presence? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    // A JSON null or an absent field leaves presence null. The obj wrapper opens
                    // and closes the nested object around PresenceAdapter.
                    1 -> presence = PresenceAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break;
                }
            }
            // The id field must appear. If it is missing, the !! throws a NullPointerException
            // instead of building a partial object.
            return CpuMetricsCollector.PlayerPresence(
                    id!!,
                    presence
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuMetricsCollector.PlayerPresence) {
            writer.name("id");
            StringAdapter.toJson(writer, adapters, value.id);
            writer.name("presence");
            // Unlike the fragments in NgpPlayerAdapter.toJson, a null presence is written out as
            // an explicit null field.
            PresenceAdapter.obj().nullable().toJson(writer, adapters, value.presence);
        }
    }

    /**
     * Reads the other-player description fragment. It has the same shape as
     * PlayerDescriptionAdapter but produces different model classes.
     */
    object OtherPlayerDescriptionAdapter : Adapter<CpuMetricsCollector.OtherPlayerDescription> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
                _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6510),
                u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4194),
                _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6512),
                );

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuMetricsCollector.OtherPlayerDescription {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: CpuMetricsCollector.OtherLocalizedDescription? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    1 -> playerId = StringAdapter.fromJson(reader, adapters)
                    // The nested description goes through CompositeMetrics, whose output type is
                    // OtherLocalizedDescription.
                    2 -> localizedDescription = CompositeMetrics.obj().nullable().fromJson(reader, adapters)
                    else -> break;
                }
            }
            // Both __typename and playerId must be present, or the !! throws. localizedDescription
            // may be missing or null.
            return CpuMetricsCollector.OtherPlayerDescription(
                    __typename!!,
                    playerId!!,
                    localizedDescription
            )
        }

        /**
         * Writes all three fields, with a null description written as JSON null.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuMetricsCollector.OtherPlayerDescription) {
            writer.name("__typename");
            StringAdapter.toJson(writer, adapters, value.__typename);
            writer.name("playerId");
            StringAdapter.toJson(writer, adapters, value.playerId);
            writer.name("localizedDescription");
            CompositeMetrics.obj().nullable().toJson(writer, adapters, value.localizedDescription);
        }
    }

    /**
     * Reads the description fragment, delegating its nested text object to
     * LocalizedDescriptionAdapter.
     */
    object PlayerDescriptionAdapter : Adapter<CpuMetricsCollector.PlayerDescription> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
                u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(6510),
                _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(4194),
                _u6e3u6d0u6f7u6cdu6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6512),
                );

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuMetricsCollector.PlayerDescription {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: CpuMetricsCollector.LocalizedDescription? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    1 -> playerId = StringAdapter.fromJson(reader, adapters)
                    // Missing or null localizedDescription is allowed and yields null.
                    2 -> localizedDescription = LocalizedDescriptionAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break;
                }
            }
            // Applies the same required-field rule as OtherPlayerDescriptionAdapter: __typename
            // and playerId must appear.
            return CpuMetricsCollector.PlayerDescription(
                    __typename!!,
                    playerId!!,
                    localizedDescription
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuMetricsCollector.PlayerDescription) {
            writer.name("__typename");
            StringAdapter.toJson(writer, adapters, value.__typename);
            writer.name("playerId");
            StringAdapter.toJson(writer, adapters, value.playerId);
            writer.name("localizedDescription");
            LocalizedDescriptionAdapter.obj().nullable().toJson(writer, adapters, value.localizedDescription);
        }
    }

    /**
     * Reads a player's presence details. Every field is optional, so an empty object gives
     * Presence(null, null, null, null).
     */
    object PresenceAdapter : Adapter<CpuMetricsCollector.Presence> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
                u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(856),
                _u6dbu6cbu6f3u6edu6d6.`_۴ۙہ۰ۚۅۓ`(6764),
                u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۵_ۇۚ۷۵_`(6770),
                u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6771),
                );

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuMetricsCollector.Presence {
            var status: AppStateChanged? = null
            var activeAt: Any? = null
            var app: CpuMetricsCollector.App? = null
            var isPlayingSameGame: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The status value is converted by AppStateChangedAdapter into the
                    // AppStateChanged type, and a JSON null becomes null.
                    0 -> status = AppStateChangedAdapter.nullable().fromJson(reader, adapters)
                    // activeAt is kept as whatever untyped value NullableAnyAdapter produces, with
                    // no conversion to a specific type here.
                    1 -> activeAt = NullableAnyAdapter.fromJson(reader, adapters)
                    // The nested app object is read through AppAdapter wrapped in obj, and null is
                    // allowed.
                    2 -> app = AppAdapter.obj().nullable().fromJson(reader, adapters)
                    3 -> isPlayingSameGame = NullableBooleanAdapter.fromJson(reader, adapters)
                    else -> break;
                }
            }
            return CpuMetricsCollector.Presence(
                    status,
                    activeAt,
                    app,
                    isPlayingSameGame
            )
        }

        /**
         * Always writes all four names, using JSON null for absent values, so a round trip keeps
         * every field present.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuMetricsCollector.Presence) {
            writer.name("status");
            AppStateChangedAdapter.nullable().toJson(writer, adapters, value.status);
            writer.name("activeAt");
            NullableAnyAdapter.toJson(writer, adapters, value.activeAt);
            writer.name("app");
            AppAdapter.obj().nullable().toJson(writer, adapters, value.app);
            writer.name("isPlayingSameGame");
            NullableBooleanAdapter.toJson(writer, adapters, value.isPlayingSameGame);
        }
    }

    /**
     * Reads the app a presence refers to: an optional type and an optional title.
     */
    object AppAdapter : Adapter<CpuMetricsCollector.App> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
                _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(934),
                _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(57),
                );

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuMetricsCollector.App {
            var type: ApiRequestCached? = null
            var title: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // type is converted by InterfaceProxyHelper into ApiRequestCached, and null
                    // passes through unchanged.
                    0 -> type = InterfaceProxyHelper.nullable().fromJson(reader, adapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break;
                }
            }
            return CpuMetricsCollector.App(
                    type,
                    title
            )
        }

        /**
         * Writes type and then title. Each may be null.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuMetricsCollector.App) {
            writer.name("type");
            InterfaceProxyHelper.nullable().toJson(writer, adapters, value.type);
            writer.name("title");
            NullableStringAdapter.toJson(writer, adapters, value.title);
        }
    }

    /**
     * Reads a single optional text value into LocalizedDescription.
     */
    object LocalizedDescriptionAdapter : Adapter<CpuMetricsCollector.LocalizedDescription> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
                _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(1255),
                );

        /**
         * An object without the listed field yields LocalizedDescription(null).
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuMetricsCollector.LocalizedDescription {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break;
                }
            }
            return CpuMetricsCollector.LocalizedDescription(
                    value
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuMetricsCollector.LocalizedDescription) {
            writer.name("value");
            NullableStringAdapter.toJson(writer, adapters, value.value);
        }
    }

    /**
     * Handles the nested description for OtherPlayerDescriptionAdapter. It has the same
     * single-field shape as LocalizedDescriptionAdapter but builds OtherLocalizedDescription.
     */
    object CompositeMetrics : Adapter<CpuMetricsCollector.OtherLocalizedDescription> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
                u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1255),
                );

        /**
         * Like LocalizedDescriptionAdapter.fromJson, a missing field leaves value null.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuMetricsCollector.OtherLocalizedDescription {
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break;
                }
            }
            return CpuMetricsCollector.OtherLocalizedDescription(
                    value
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuMetricsCollector.OtherLocalizedDescription) {
            writer.name("value");
            NullableStringAdapter.toJson(writer, adapters, value.value);
        }
    }

    /**
     * Reads the outer object holding the player list and produces a
     * CpuMetricsCollector.CompositeMetrics.
     */
    object NgpPlayersAdapter : Adapter<CpuMetricsCollector.CompositeMetrics> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(
                _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6776),
                );

        /**
         * If the list field is absent, ngpPlayers stays null rather than becoming an empty list.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuMetricsCollector.CompositeMetrics {
            var ngpPlayers: List<CpuMetricsCollector.NgpPlayer>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each element so NgpPlayerAdapter can rewind it, list reads
                    // the array, and nullable accepts a JSON null list. For example, an array of
                    // two objects yields a list of two NgpPlayer values. The elements themselves
                    // are not wrapped as nullable.
                    0 -> ngpPlayers = NgpPlayerAdapter.obj(true).list().nullable().fromJson(reader, adapters)
                    else -> break;
                }
            }
            return CpuMetricsCollector.CompositeMetrics(
                    ngpPlayers
            )
        }

        /**
         * Writes the list with the same wrapper chain used for reading, so the element and null
         * handling match fromJson.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CpuMetricsCollector.CompositeMetrics) {
            writer.name("ngpPlayers");
            NgpPlayerAdapter.obj(true).list().nullable().toJson(writer, adapters, value.ngpPlayers);
        }
    }
}
