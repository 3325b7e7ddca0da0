/*
 * Converts the JSON response of CpuFrequencyMetrics to and from nested Kotlin objects: Data holds
 * an optional NgpCurrentPlayer, whose fields are read through PlayerInvitations, which holds a
 * list of FriendshipReceivedInvitation, each with a Sender. Each fromJson reads field names in a
 * loop into local variables and then builds the result. NgpCurrentPlayer and Sender first read
 * __typename, then rewind the reader and read the same JSON object again for their inner parts.
 * For that reason the callers wrap them with obj(true), which buffers the object. Each toJson
 * writes name and value pairs into an object opened by the caller's obj wrapper.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipInvitationsReceivedQuery as CpuFrequencyMetrics
import com.netflix.nfgsdk.internal.graphql.data.fragment.BlockFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFieldsAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFragmentResponseAdapter
import unnamed.FieldNames
import unnamed.KeyStrings
import unnamed.LabelTable
import unnamed.NameTable
import unnamed.StringTable2
import unnamed.StringTable8
import unnamed.StringTableAdapterE
import unnamed.TextTable

object CpuFrequencyMetrics_ResponseAdapter {

    object Data :
		Adapter<CpuFrequencyMetrics.Data> {
        /**
         * A name's position in this list is the index selectName returns, and it must match the
         * numbered branches of fromJson, so reordering the list changes which field gets which
         * value.
         */
        val RESPONSE_NAMES = listOf(FieldNames.decodeName(6577))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetrics.Data{
            var ngpCurrentPlayer: CpuFrequencyMetrics.NgpCurrentPlayer? = null

            // The JSON fields may come in any order; any result other than a listed index,
            // including the end of the object, ends the loop.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The obj(true) wrapper buffers the player object so that NgpCurrentPlayer can
                    // rewind it, and nullable() turns a JSON null into a null ngpCurrentPlayer.
                    0 -> ngpCurrentPlayer = NgpCurrentPlayer.obj(true).nullable().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return CpuFrequencyMetrics.Data(
                ngpCurrentPlayer
            )
        }

        override fun toJson(writer: JsonWriter,
                            adapters: CustomScalarAdapters,
                            value: CpuFrequencyMetrics.Data
        ) {
                // Only the name and value are written here; the braces around them come from the
                // obj wrapper that calls this adapter.
                writer.name("ngpCurrentPlayer")
                NgpCurrentPlayer.obj(true).nullable().toJson(writer, adapters, value.ngpCurrentPlayer)
        }
    }

    object FriendshipReceivedInvitation :
		Adapter<CpuFrequencyMetrics.FriendshipReceivedInvitation> {
        val RESPONSE_NAMES = listOf(StringTable2.decodeName(6573),
                                    KeyStrings.decodeName(6582),
                                    StringTableAdapterE.decodeName(4680))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetrics.FriendshipReceivedInvitation{
            // AnyAdapter keeps the JSON value as it is, with no custom scalar conversion, so
            // createdAt is typed as Any.
            var createdAt: Any? = null
            var readAt: Any? = null
            var sender: CpuFrequencyMetrics.Sender? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> createdAt = AnyAdapter.fromJson(reader, adapters)
                    1 -> readAt = NullableAnyAdapter.fromJson(reader, adapters)
                    // Sender rewinds its object four times, so it needs the buffered obj(true)
                    // wrapper.
                    2 -> sender = Sender.obj(true).fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // If createdAt or sender is missing, the !! throws NullPointerException, while a
            // missing readAt just stays null.
            return CpuFrequencyMetrics.FriendshipReceivedInvitation(
                createdAt!!,
                readAt,
                sender!!
            )
        }

        override fun toJson(writer: JsonWriter,
                            adapters: CustomScalarAdapters,
                            value: CpuFrequencyMetrics.FriendshipReceivedInvitation
        ) {
                writer.name("createdAt")
                AnyAdapter.toJson(writer, adapters, value.createdAt)
                writer.name("readAt")
                NullableAnyAdapter.toJson(writer, adapters, value.readAt)
                writer.name("sender")
                Sender.obj(true).toJson(writer, adapters, value.sender)
        }
    }

    object NgpCurrentPlayer :
		Adapter<CpuFrequencyMetrics.NgpCurrentPlayer> {
        val RESPONSE_NAMES = listOf(NameTable.decodeName(6510))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetrics.NgpCurrentPlayer{
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // A response without __typename fails here with IllegalStateException, before any
            // player fields are read.
            check(__typename != null) { "__typename was not found" }

            // The player fields are read again from the start of the object
            reader.rewind()
            // rewind works only because Data reads this object through obj(true), so a
            // non-buffered wrapper would break this step.
            val playerInvitations = PlayerInvitations.fromJson(reader, adapters)

            return CpuFrequencyMetrics.NgpCurrentPlayer(
                __typename,
                playerInvitations
            )
        }

        override fun toJson(writer: JsonWriter,
                            adapters: CustomScalarAdapters,
                            value: CpuFrequencyMetrics.NgpCurrentPlayer
        ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, adapters, value.__typename)
                // The OnNGPCurrentPlayer fields go into the same JSON object right after
                // __typename, not into a nested object, which mirrors how fromJson read them back.
                PlayerInvitations.toJson(writer, adapters, value.onNGPCurrentPlayer)
        }
    }

    object PlayerInvitations :
		Adapter<CpuFrequencyMetrics.OnNGPCurrentPlayer> {
        val RESPONSE_NAMES = listOf(StringTable8.decodeName(590),
                                    TextTable.decodeName(6583))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetrics.OnNGPCurrentPlayer{
            var id: String? = null
            var friendshipReceivedInvitations: List<CpuFrequencyMetrics.FriendshipReceivedInvitation>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    // The items never rewind, so obj() without buffering is enough; list() reads a
                    // JSON array, and an empty array gives an empty list.
                    1 -> friendshipReceivedInvitations = FriendshipReceivedInvitation.obj().list().fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // Both fields are required: a missing id or invitation list throws
            // NullPointerException here.
            return CpuFrequencyMetrics.OnNGPCurrentPlayer(
                id!!,
                friendshipReceivedInvitations!!
            )
        }

        override fun toJson(writer: JsonWriter,
                            adapters: CustomScalarAdapters,
                            value: CpuFrequencyMetrics.OnNGPCurrentPlayer
        ) {
                writer.name("id")
                StringAdapter.toJson(writer, adapters, value.id)
                writer.name("friendshipReceivedInvitations")
                FriendshipReceivedInvitation.obj().list().toJson(writer, adapters, value.friendshipReceivedInvitations)
        }
    }

    object Sender :
		Adapter<CpuFrequencyMetrics.Sender> {
        val RESPONSE_NAMES = listOf(LabelTable.decodeName(6510))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CpuFrequencyMetrics.Sender{
            var __typename: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            // The check runs before the rewinds, so an object without __typename never reaches the
            // four part readers.
            check(__typename != null) { "__typename was not found" }

            // Each fragment reads the same object again from its start
            reader.rewind()
            // PlayerFields is read through readValue, not fromJson, and written back through the
            // matching writeValue in toJson.
            val senderInfo = PlayerFieldsAdapter.PlayerFields.readValue(reader, adapters)
            reader.rewind()
            val senderProfile = ExtLogger.UserPresenceAdapter.fromJson(reader, adapters)
            reader.rewind()
            val senderStatus = SocialEvidenceFragmentResponseAdapter.SocialEvidenceFragmentAdapter.fromJson(reader, adapters)
            reader.rewind()
            val senderDetails = BlockFieldsAdapter.FieldsAdapter.fromJson(reader, adapters)

            // Each of the four parts comes from a full pass over the same object, so a field read
            // by one pass can also be seen by the others.
            return CpuFrequencyMetrics.Sender(
                __typename,
                senderInfo,
                senderProfile,
                senderStatus,
                senderDetails
            )
        }

        override fun toJson(writer: JsonWriter,
                            adapters: CustomScalarAdapters,
                            value: CpuFrequencyMetrics.Sender
        ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, adapters, value.__typename)
                // The four parts write their fields one after another into the one object opened
                // by the caller.
                PlayerFieldsAdapter.PlayerFields.writeValue(writer, adapters, value.playerFields)
                ExtLogger.UserPresenceAdapter.toJson(writer, adapters, value.presenceFields)
                SocialEvidenceFragmentResponseAdapter.SocialEvidenceFragmentAdapter.toJson(writer, adapters, value.socialEvidenceFields)
                BlockFieldsAdapter.FieldsAdapter.toJson(writer, adapters, value.blockFields)
        }
    }
}
