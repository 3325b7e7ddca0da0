/*
 * Converts this query's JSON response to and from its Kotlin model objects, using one adapter
 * object for each nested type. Reading runs top-down: DataAdapter passes the player object to
 * NgpCurrentPlayerAdapter, which finds __typename, rewinds and lets CurrentPlayerFieldsAdapter
 * read the id and the invitation list. Each invitation's receiver goes through ReceiverAdapter,
 * which does the same typename-then-rewind step before the fragment adapter reads it. Writing
 * follows the same nesting. Adapters that rewind are wrapped with obj(true), so their object is
 * buffered and can be read a second time.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.CurrentPlayerFields
import com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.FriendshipSentInvitation
import com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.NgpCurrentPlayer
import com.netflix.nfgsdk.internal.graphql.data.FriendshipSentInvitationsQuery.Receiver
import com.netflix.nfgsdk.internal.graphql.data.fragment.ReceiverFieldsAdapters
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

internal object FriendshipSentInvitationsQueryAdapter {
    object DataAdapter : Adapter<Data> {
        val names: List<String> = listOf(StringTableAdapterE.decodeString(6577))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data = read(reader, customScalarAdapters)
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            // Stays null unless the listed name is seen, so a missing or null player gives
            // Data(null) and not an error.
            var ngpCurrentPlayer: NgpCurrentPlayer? = null
            while (true) {
                when (reader.selectName(names)) {
                    // obj(true) buffers the nested object, which NgpCurrentPlayerAdapter needs
                    // because it rewinds; nullable() turns a JSON null into Kotlin null.
                    0 -> ngpCurrentPlayer = NgpCurrentPlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(ngpCurrentPlayer)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Writes only the field name and its value; the braces of the surrounding object are not
         * written here.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("ngpCurrentPlayer")
            NgpCurrentPlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
        }
    }



    object FriendshipSentInvitationAdapter : Adapter<FriendshipSentInvitation> {
        val names: List<String> = listOf(StringTable4.decodeString(6573), StringTableAdapterA.decodeLabel(6574))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipSentInvitation = read(reader, customScalarAdapters)
        /**
         * Fields may arrive in either order; the loop fills them by index until selectName returns
         * any other value.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipSentInvitation {
            var createdAt: Any? = null
            var receiver: Receiver? = null
            while (true) {
                when (reader.selectName(names)) {
                    // AnyAdapter keeps createdAt as an untyped value, so its JSON form is passed
                    // through without conversion.
                    0 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
                    // Buffered with obj(true) because ReceiverAdapter reads __typename first and
                    // then rewinds to read the fragment fields.
                    1 -> receiver = ReceiverAdapter.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If either field was absent, !! throws a NullPointerException and the whole parse
            // fails, so no partial invitation is built.
            return FriendshipSentInvitation(createdAt!!, receiver!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipSentInvitation) {
            write(writer, customScalarAdapters, value)
        }

        /**
         * Writes createdAt and then receiver; the receiver's typename and fragment fields go
         * inside one nested object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipSentInvitation) {
            writer.name("createdAt")
            AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("receiver")
            ReceiverAdapter.obj(true).toJson(writer, customScalarAdapters, value.receiver)
        }
    }

    object NgpCurrentPlayerAdapter : Adapter<NgpCurrentPlayer> {
        val names: List<String> = listOf(StringTable5.decodeString3(6510))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlayer = read(reader, customScalarAdapters)
        /**
         * Makes two passes over the same buffered object: the first looks only for __typename, and
         * the second reads the player fields after rewind.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpCurrentPlayer {
            var typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws IllegalStateException when the object has no __typename, before any player
            // fields are read.
            check(typename != null) { "__typename was not found" }
            // The remaining fields are read from the start of the object again
            reader.rewind()
            // The result is stored as metric in NgpCurrentPlayer, next to the typename.
            val metric = CurrentPlayerFieldsAdapter.read(reader, customScalarAdapters)

            return NgpCurrentPlayer(typename, metric)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlayer) {
            NgpCurrentPlayerAdapter.write(writer, customScalarAdapters, value)
        }

        /**
         * __typename and the player fields are written flat into the same JSON object, so the
         * reader's two passes can both find them.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpCurrentPlayer) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            CurrentPlayerFieldsAdapter.write(writer, customScalarAdapters, value.metric)
        }
    }


    object CurrentPlayerFieldsAdapter : Adapter<CurrentPlayerFields> {
        val names: List<String> = listOf(StringTable7.decodeString5(590), StringTable9.decodeLabel(6575))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerFields = read(reader, customScalarAdapters)
        /**
         * Reads from the reader's current position, which after NgpCurrentPlayerAdapter's rewind
         * is the start of the player object.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerFields {
            var id: kotlin.String? = null
            var friendshipSentInvitations: List<FriendshipSentInvitation>? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // List elements use plain obj() without buffering, because
                    // FriendshipSentInvitationAdapter never rewinds.
                    1 -> friendshipSentInvitations = FriendshipSentInvitationAdapter.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both fields are required; an empty JSON array gives an empty list, but a missing
            // field throws.
            return CurrentPlayerFields(id!!, friendshipSentInvitations!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerFields) {
            CurrentPlayerFieldsAdapter.write(writer, customScalarAdapters, value)
        }

        /**
         * Called after __typename has been written, so its two fields are added to the player
         * object that is already open.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerFields) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("friendshipSentInvitations")
            FriendshipSentInvitationAdapter.obj().list().toJson(writer, customScalarAdapters, value.friendshipSentInvitations)
        }
    }

    object ReceiverAdapter : Adapter<Receiver> {
        val names: List<String> = listOf(StringTableAdapterD.lookupLabel(6510))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Receiver = read(reader, customScalarAdapters)
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Receiver {
            var typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Uses the same guard as the player adapter: a receiver without __typename stops the
            // parse with IllegalStateException.
            check(typename != null) { "__typename was not found" }
            // The fragment fields are read from the start of the object again
            reader.rewind()
            // The fragment adapter reads the whole object again from the start, and its result is
            // stored as event in Receiver.
            val event = ReceiverFieldsAdapters.ReceiverFieldsAdapter.read(reader, customScalarAdapters)
            return Receiver(typename, event)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Receiver) {
            ReceiverAdapter.write(writer, customScalarAdapters, value)
        }

        /**
         * Writes __typename and then lets the fragment adapter add its fields to the same object.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Receiver) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.typename)
            ReceiverFieldsAdapters.ReceiverFieldsAdapter.write(writer, customScalarAdapters, value.event)
        }
    }
}
