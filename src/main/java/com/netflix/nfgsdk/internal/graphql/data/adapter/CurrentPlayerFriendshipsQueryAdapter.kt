/*
 * Converts the current-player friendships GraphQL response between JSON and the query's data
 * classes, in both directions. DataAdapter handles the top-level Data and passes its one field to
 * NgpCurrentPlayerAdapter. That adapter reads __typename, rewinds, and lets
 * CurrentPlayerDetailsAdapter read id and the friendships list. Each list element goes through
 * FriendshipAdapter, whose player field goes to PlayerAdapter, which rewinds again so two fragment
 * adapters can read the same object. The order of each names list must match the indices in its
 * when branches.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipFriendsQuery as CurrentPlayerFriendshipsQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapter
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

object CurrentPlayerFriendshipsQueryAdapter {
    object DataAdapter : Adapter<CurrentPlayerFriendshipsQuery.Data> {
        /**
         * Has a single entry, so selectName can only return index 0 for the field this adapter
         * keeps.
         */
        val names = listOf(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6577))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerFriendshipsQuery.Data {
            var ngpCurrentPlayer: CurrentPlayerFriendshipsQuery.NgpCurrentPlayer? = null
            while (true) {
                // The loop stops on any index outside the list, so the field stays null if it
                // never appears.
                when (reader.selectName(names)) {
                    // It is wrapped with obj(true) so the nested object is buffered, because
                    // NgpCurrentPlayerAdapter rewinds the reader. With nullable(), a JSON null
                    // yields a null ngpCurrentPlayer instead of an error.
                    0 -> ngpCurrentPlayer = NgpCurrentPlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CurrentPlayerFriendshipsQuery.Data(
                ngpCurrentPlayer = ngpCurrentPlayer
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerFriendshipsQuery.Data) {
            // No beginObject or endObject appears here; the caller's obj() wrapper writes them
            // around these name and value pairs.
            writer.name("ngpCurrentPlayer")
            NgpCurrentPlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
        }
    }

    object FriendshipAdapter : Adapter<CurrentPlayerFriendshipsQuery.Friendship> {
        /**
         * The positions are 0 for createdAt, 1 for readAt and 2 for player, matching the when
         * branches below.
         */
        val names = listOf(
            _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6573),
            u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6582),
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(4192)
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerFriendshipsQuery.Friendship {
            var createdAt: Any? = null
            var readAt: Any? = null
            var player: CurrentPlayerFriendshipsQuery.Player? = null
            while (true) {
                when (reader.selectName(names)) {
                    // AnyAdapter takes any JSON value without a specific scalar type.
                    // NullableAnyAdapter below also accepts null, and readAt is the only optional
                    // field here.
                    0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    1 -> readAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    // This is buffered with obj(true) because PlayerAdapter rewinds the reader to
                    // read fragments.
                    2 -> player = PlayerAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If createdAt or player is absent from the JSON, the !! throws a
            // NullPointerException. A missing readAt simply stays null.
            return CurrentPlayerFriendshipsQuery.Friendship(
                createdAt = createdAt!!,
                readAt = readAt,
                player = player!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerFriendshipsQuery.Friendship) {
            writer.name("createdAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("readAt")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
            writer.name("player")
            PlayerAdapter.obj(true).toJson(writer, customScalarAdapters, value.player)
        }
    }

    /**
     * Reads only __typename in its own pass and takes every other field from
     * CurrentPlayerDetailsAdapter after a rewind.
     */
    object NgpCurrentPlayerAdapter : Adapter<CurrentPlayerFriendshipsQuery.NgpCurrentPlayer> {
        val names = listOf(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6510))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerFriendshipsQuery.NgpCurrentPlayer {
            var __typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // This throws IllegalStateException when __typename is missing, before any rewind or
            // fragment read happens.
            check(__typename != null) { "__typename was not found" }

            // The remaining fields are read from the same object again
            reader.rewind()
            // It starts at the beginning of the buffered object, so it sees every key again and
            // skips __typename.
            val currentPlayerDetails = CurrentPlayerDetailsAdapter.fromJson(reader, customScalarAdapters)
            return CurrentPlayerFriendshipsQuery.NgpCurrentPlayer(
                __typename = __typename,
                onNGPCurrentPlayer = currentPlayerDetails
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerFriendshipsQuery.NgpCurrentPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Its fields are written straight into the same object after __typename, not as a
            // nested object.
            CurrentPlayerDetailsAdapter.toJson(writer, customScalarAdapters, value.onNGPCurrentPlayer)
        }
    }

    /**
     * Reads the fields that follow __typename for the current player: index 0 fills id and index 1
     * fills friendships.
     */
    object CurrentPlayerDetailsAdapter : Adapter<CurrentPlayerFriendshipsQuery.OnNGPCurrentPlayer> {
        val names = listOf(
            _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(590),
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7207)
        )
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerFriendshipsQuery.OnNGPCurrentPlayer {
            var id: kotlin.String? = null
            var friendships: kotlin.collections.List<CurrentPlayerFriendshipsQuery.Friendship>? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // It uses obj() without buffering, since FriendshipAdapter never rewinds.
                    // list() maps each array element through it, so an empty array gives an empty
                    // list.
                    1 -> friendships = FriendshipAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required, so a missing id or friendships throws a
            // NullPointerException here.
            return CurrentPlayerFriendshipsQuery.OnNGPCurrentPlayer(
                id = id!!,
                friendships = friendships!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerFriendshipsQuery.OnNGPCurrentPlayer) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("friendships")
            FriendshipAdapter.obj().list().toJson(writer, customScalarAdapters, value.friendships)
        }
    }

    /**
     * Reads __typename first and then rebuilds the player from two fragment adapters over the same
     * JSON object.
     */
    object PlayerAdapter : Adapter<CurrentPlayerFriendshipsQuery.Player> {
        val names = listOf(_u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6510))
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerFriendshipsQuery.Player {
            var __typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Fails the read if __typename is missing, before either fragment read runs.
            check(__typename != null) { "__typename was not found" }

            // Each fragment reads its fields from the same object
            reader.rewind()
            // The second rewind below is needed because this read leaves the reader at the end of
            // the object, and UserPresenceAdapter must start from the first key.
            val playerFragment = PlayerFieldsAdapter.PlayerFields.readValue(reader, customScalarAdapters)
            reader.rewind()
            val playerInfoFragment = ExtLogger.UserPresenceAdapter.fromJson(reader, customScalarAdapters)
            return CurrentPlayerFriendshipsQuery.Player(
                __typename = __typename,
                playerFields = playerFragment,
                presenceFields = playerInfoFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerFriendshipsQuery.Player) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Both fragments write their fields into the single object that already holds
            // __typename, so their field names must not clash.
            PlayerFieldsAdapter.PlayerFields.writeValue(writer, customScalarAdapters, value.playerFields)
            ExtLogger.UserPresenceAdapter.toJson(writer, customScalarAdapters, value.presenceFields)
        }
    }
}
