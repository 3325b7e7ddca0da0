/*
 * Converts the JSON response of NgpPlayerOperation to and from its Kotlin data classes through
 * Apollo adapter singletons. Parsing starts at NgpPlayerAdapter, which hands the nested object to
 * PlayerAdapter wrapped in a buffered object adapter. PlayerAdapter reads the typename, rewinds,
 * and runs PlayerDetailsAdapter, DescriptionAdapter or LocalizedAdapter over the same object for
 * each possible-type check the typename passes. PlayerDetailsAdapter rewinds before each of five
 * fragment adapters, and the two described-player adapters hand their nested field to ValueAdapter
 * or ValueHolderAdapter. Each fromJson keeps its state in local variables, so the adapters share
 * nothing mutable besides the RESPONSE_NAMES lists built once per object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerOperation
import unnamed.StringArchive
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault
import unnamed.TextPool
import unnamed.TextStore
import unnamed.TextTable
import unnamed.TextVault

/**
 * Groups the adapters for one operation; the top-level entry point is NgpPlayerAdapter, and the
 * rest are reached only through it or each other.
 */
object NgpPlayerOperationResponseAdapter {

    /**
     * Reads and writes the root Data object holding the single nullable ngpPlayer field.
     */
    object NgpPlayerAdapter : Adapter<NgpPlayerOperation.Data> {
        /**
         * The position of each name in this list is the index that selectName returns, so index 0
         * here drives the ngpPlayer branch below.
         */
        val RESPONSE_NAMES = listOf(
            TextTable.decode(6515)
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpPlayerOperation.Data {
            var ngpPlayer: NgpPlayerOperation.NgpPlayer? = null

            // Each matched name is handled, and the first result other than 0 ends the loop; if
            // the name never appears, ngpPlayer stays null.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the nested object so PlayerAdapter can rewind over it
                    // several times, and nullable() yields null for a JSON null without calling
                    // PlayerAdapter.
                    0 -> ngpPlayer = PlayerAdapter.obj(true).nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return NgpPlayerOperation.Data(
                ngpPlayer = ngpPlayer
            )
        }

        /**
         * Writes the field name first so the nested adapter's value lands under it; a null
         * ngpPlayer is written as JSON null by the nullable wrapper.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpPlayerOperation.Data) {
            writer.name("ngpPlayer")
            PlayerAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpPlayer)
        }
    }

    /**
     * Holds one nullable string; used as the nested value of DescribedPlayer.
     */
    object ValueAdapter : Adapter<NgpPlayerOperation.Value> {
        val RESPONSE_NAMES = listOf(
            TextStore.decrypt(1255)
        )

        /**
         * A missing or null field leaves value null rather than failing, because
         * NullableStringAdapter accepts JSON null.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpPlayerOperation.Value {
            var value: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value =
                    NullableStringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return NgpPlayerOperation.Value(
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpPlayerOperation.Value) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, adapters, value.value)
        }
    }

    /**
     * Same single nullable string as ValueAdapter but builds ValueHolder; LocalizedAdapter is its
     * only user here.
     */
    object ValueHolderAdapter : Adapter<NgpPlayerOperation.ValueHolder> {
        val RESPONSE_NAMES = listOf(
            StringStore.reveal(1255)
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpPlayerOperation.ValueHolder {
            var value: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> value =
                    NullableStringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return NgpPlayerOperation.ValueHolder(
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpPlayerOperation.ValueHolder) {
            writer.name("value")
            NullableStringAdapter.toJson(writer, adapters, value.value)
        }
    }

    /**
     * Reads a player whose shape depends on its typename. It has no beginObject of its own because
     * the buffered obj wrapper from NgpPlayerAdapter opens the object and allows rewind.
     */
    object PlayerAdapter : Adapter<NgpPlayerOperation.NgpPlayer> {
        val RESPONSE_NAMES = listOf(
            StringArchive.unscramble(6510)
        )

        /**
         * Two passes over one buffered object: first find the typename, then re-read the object
         * once per matching type branch.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpPlayerOperation.NgpPlayer {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename =
                    StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // The typename is needed to choose branches, so a response without it fails here
            // instead of building a player with no branch data.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Each branch is read only when the typename is one of its possible types.
            reader.rewind()
            // evaluate checks the typename against the looked-up possible types with the current
            // variables; a branch that does not match stays null. For example, a typename matching
            // only the second check yields describedPlayer set and the other two null.
            val playerDetails = if (possibleTypes(StringVault.lookup(6511)).evaluate(adapters.variables(), __typename)) {
                PlayerDetailsAdapter.fromJson(reader, adapters)
            } else {
                null
            }

            reader.rewind()
            // Checks are independent, so a typename passing several of them fills several
            // branches, each read from the start of the object.
            val describedPlayer = if (possibleTypes(StringPool.lookup(6513)).evaluate(adapters.variables(), __typename)) {
                DescriptionAdapter.fromJson(reader, adapters)
            } else {
                null
            }

            reader.rewind()
            val localizedPlayer = if (possibleTypes(TextVault.resolve(6514)).evaluate(adapters.variables(), __typename)) {
                LocalizedAdapter.fromJson(reader, adapters)
            } else {
                null
            }

            return NgpPlayerOperation.NgpPlayer(
                __typename = __typename,
                playerDetails = playerDetails,
                describedPlayer = describedPlayer,
                localizedPlayer = localizedPlayer
            )
        }

        /**
         * Each present branch adapter writes its own fields straight into this object with no
         * field name of its own, so the output is one flat object rather than nested ones.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpPlayerOperation.NgpPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            if (value.playerDetails != null) {
                PlayerDetailsAdapter.toJson(writer, adapters, value.playerDetails)
            }
            if (value.describedPlayer != null) {
                DescriptionAdapter.toJson(writer, adapters, value.describedPlayer)
            }
            if (value.localizedPlayer != null) {
                LocalizedAdapter.toJson(writer, adapters, value.localizedPlayer)
            }
        }
    }

    /**
     * Builds PlayerDetails by reading the typename and then five fragments, all from the same
     * object.
     */
    object PlayerDetailsAdapter : Adapter<NgpPlayerOperation.PlayerDetails> {
        val RESPONSE_NAMES = listOf(
            StringPool.decrypt(6510)
        )

        /**
         * Like PlayerAdapter, this relies on the caller's buffered reader, since rewind needs it.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpPlayerOperation.PlayerDetails {
            var __typename: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename =
                    StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // A missing typename fails here before any fragment is read.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // Every fragment is read from the same object, so the reader is rewound before each one.
            reader.rewind()
            // Fragment results are non-null; each fragment adapter decides for itself how it
            // treats fields it does not find.
            val playerIdentity = com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerIdentityResponseAdapter.PlayerIdentityAdapter.fromJson(reader, adapters)
            reader.rewind()
            val playerProfile = com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileResponseAdapter.PlayerProfileAdapter.fromJson(reader, adapters)
            reader.rewind()
            val playerStats = com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerStatsResponseAdapter.PlayerStatsAdapter.fromJson(reader, adapters)
            reader.rewind()
            val playerPresence = com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerPresenceResponseAdapter.PlayerPresenceAdapter.fromJson(reader, adapters)
            reader.rewind()
            val playerSettings = com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerSettingsResponseAdapter.PlayerSettingsAdapter.fromJson(reader, adapters)
            // Fragments were read in a fixed order, but because of the rewinds that order does not
            // change which fields each one sees.
            return NgpPlayerOperation.PlayerDetails(
                __typename = __typename,
                playerIdentity = playerIdentity,
                playerProfile = playerProfile,
                playerStats = playerStats,
                playerPresence = playerPresence,
                playerSettings = playerSettings
            )
        }

        /**
         * The fragments write their fields into the current object in the same order they were
         * read, after the typename.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpPlayerOperation.PlayerDetails) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerIdentityResponseAdapter.PlayerIdentityAdapter.toJson(writer, adapters, value.playerIdentity)
            com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerProfileResponseAdapter.PlayerProfileAdapter.toJson(writer, adapters, value.playerProfile)
            com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerStatsResponseAdapter.PlayerStatsAdapter.toJson(writer, adapters, value.playerStats)
            com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerPresenceResponseAdapter.PlayerPresenceAdapter.toJson(writer, adapters, value.playerPresence)
            com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerSettingsResponseAdapter.PlayerSettingsAdapter.toJson(writer, adapters, value.playerSettings)
        }
    }

    /**
     * Player variant whose description is a ValueHolder.
     */
    object LocalizedAdapter : Adapter<NgpPlayerOperation.LocalizedPlayer> {
        /**
         * Index 0 fills __typename, 1 fills playerId and 2 fills localizedDescription in the loop
         * below.
         */
        val RESPONSE_NAMES = listOf(
            StringArchive.decode(6510),
            TextTable.reveal(4194),
            StringStore.decrypt(6512)
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpPlayerOperation.LocalizedPlayer {
            var __typename: String? = null
            var playerId: String? = null
            var localizedDescription: NgpPlayerOperation.ValueHolder? = null

            // Names may come in any order; if a name repeats, the later value overwrites the
            // earlier one.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename =
                    StringAdapter.fromJson(reader, adapters)
                    1 -> playerId =
                    StringAdapter.fromJson(reader, adapters)
                    2 -> localizedDescription =
                    ValueHolderAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // The !! turns a missing typename or playerId into a NullPointerException, while
            // localizedDescription may stay null.
            return NgpPlayerOperation.LocalizedPlayer(
                __typename = __typename!!,
                playerId = playerId!!,
                localizedDescription = localizedDescription
            )
        }

        /**
         * Writes all three fields under literal names; the nested description is written as an
         * object or as JSON null.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpPlayerOperation.LocalizedPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            writer.name("playerId")
            StringAdapter.toJson(writer, adapters, value.playerId)
            writer.name("localizedDescription")
            // obj() here is unbuffered, since ValueHolderAdapter reads its object in one pass and
            // never rewinds.
            ValueHolderAdapter.obj().nullable().toJson(writer, adapters, value.localizedDescription)
        }
    }

    /**
     * Same layout as LocalizedAdapter, but the nested description is read as Value and the result
     * is DescribedPlayer.
     */
    object DescriptionAdapter : Adapter<NgpPlayerOperation.DescribedPlayer> {
        val RESPONSE_NAMES = listOf(
            TextPool.restore(6510),
            StringTable.restore(4194),
            StringPool.unscramble(6512)
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpPlayerOperation.DescribedPlayer {
            var __typename: String? = null
            var playerId: String? = null
            // Only the type of this field differs from LocalizedAdapter; the parsing steps are the
            // same.
            var localizedDescription: NgpPlayerOperation.Value? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename =
                    StringAdapter.fromJson(reader, adapters)
                    1 -> playerId =
                    StringAdapter.fromJson(reader, adapters)
                    // A JSON null gives a null description without calling ValueAdapter.
                    2 -> localizedDescription =
                    ValueAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // Missing __typename or playerId fails here with a NullPointerException, just as in
            // LocalizedAdapter.
            return NgpPlayerOperation.DescribedPlayer(
                __typename = __typename!!,
                playerId = playerId!!,
                localizedDescription = localizedDescription
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NgpPlayerOperation.DescribedPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            writer.name("playerId")
            StringAdapter.toJson(writer, adapters, value.playerId)
            writer.name("localizedDescription")
            // Uses ValueAdapter to match the Value type read in fromJson, so writing then reading
            // keeps the same nested class.
            ValueAdapter.obj().nullable().toJson(writer, adapters, value.localizedDescription)
        }
    }
}
