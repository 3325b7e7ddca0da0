/*
 * Converts GraphQL JSON to and from the data classes of two operations: the slot read query types
 * under NgpProgressReadSlotQuery, and the RemoveFriendMutation result types. Each adapter reads an
 * object by calling selectName until it returns -1. It keeps only the keys in its own list and
 * writes the same keys back in a fixed order. Adapters for polymorphic fields first read the type
 * name, then rewind the reader. Each fragment adapter whose possible types include that name then
 * re-reads the whole object, and a fragment that does not match stays null. Rewinding works only
 * because callers wrap these adapters in obj(true), which buffers the object before it is read.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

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
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation
import unnamed.StringTable1
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

/**
 * Groups the adapters as nested singletons whose only state is an immutable key list each, so one
 * instance can serve every parse.
 */
object MetricAdapters {
    /**
     * Reads a CurrentSnapshot as a type name plus one fragment read from the same JSON object. It
     * calls rewind, so it must be reached through obj(true), as SlotSnapshotAdapter does.
     */
    object ResetSetAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot> {
        /**
         * Key list for selectName; a match at index 0 is read into the type name.
         */
        val typeNameKeys = listOf(u6c9u6dbu6c2u6dau6c3.`_۴ۙہ۰ۚۅۓ`(6510))
        override fun fromJson(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot = readSet(reader, scalar)
        override fun toJson(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot) = writeSet(writeTo, scalar, request)
        
        fun readSet(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot {
            var __typename: String? = null
            // selectName skips keys not in the list and returns -1 once the object has no more
            // entries. The loop therefore leaves the reader past every field, which is why the
            // rewind below is needed.
            while(true) {
                when (reader.selectName(typeNameKeys)) {
                    0 -> __typename = StringAdapter.fromJson(reader, scalar)
                    else -> break
                }
            }
            // A missing type name fails here with IllegalStateException before any fragment is
            // read.
            check(__typename != null) { "__typename was not found" }
            // Rewind so the fragment adapter reads the same object from the start.
            reader.rewind()
            // The fragment adapter is called directly rather than through obj(), because the
            // object is already open and has just been rewound to its first field.
            val metric = com.netflix.nfgsdk.internal.graphql.data.fragment.AddContextAdapters.AddContextAdapter.fromJson(reader, scalar)
            return com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot(__typename, metric)
        }

        fun writeSet(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot) {
            // No object is opened here; the obj(true) wrapper that calls this method opens it, and
            // the fragment adapter gets the writer while that object is still open, after the type
            // name.
            writeTo.name("__typename")
            StringAdapter.toJson(writeTo, scalar, request.__typename)
            com.netflix.nfgsdk.internal.graphql.data.fragment.AddContextAdapters.AddContextAdapter.toJson(writeTo, scalar, request.snapshot)
        }
    }

    /**
     * Top-level Data adapter for the slot read query: one optional field, parsed by
     * ResetGetAdapter.
     */
    object ProgressSlotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data> {
        val fieldNames = listOf(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7183))
        override fun fromJson(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data = readProgressSlot(reader, scalar)
        override fun toJson(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data) = writeProgressSlot(writeTo, scalar, request)
        
        fun readProgressSlot(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data {
            var metric: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // nullable() turns a JSON null into a null slot, and obj(true) buffers the
                    // object so ResetGetAdapter can rewind inside it. If the key never appears,
                    // the field simply stays null and nothing fails.
                    0 -> metric = ResetGetAdapter.obj(true).nullable().fromJson(reader, scalar)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data(metric)
        }

        fun writeProgressSlot(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.Data) {
            // The key is written even when the slot is null; nullable() then emits a JSON null.
            writeTo.name("ngpProgress_slot")
            ResetGetAdapter.obj(true).nullable().toJson(writeTo, scalar, request.ngpProgress_slot)
        }
    }

    /**
     * Reads the polymorphic slot result. The type name decides which of two fragments, slot data
     * or a validation error, is filled; a fragment whose possible types do not include the type
     * name is left null.
     */
    object ResetGetAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot> {
        val typeNameKeys = listOf(u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6510))
        override fun fromJson(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot = readResetGet(reader, scalar)
        override fun toJson(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot) = writeResetGet(writeTo, scalar, request)
        
        fun readResetGet(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot {
            var __typename: String? = null
            while(true) {
                when (reader.selectName(typeNameKeys)) {
                    0 -> __typename = StringAdapter.fromJson(reader, scalar)
                    else -> break
                }
            }
            check(__typename != null) { "__typename was not found" }
            // Each type condition reads the object again from its start.
            reader.rewind()
            // If the type name is in the first possibleTypes set, readSlotSnapshot reads the slot
            // fields from the start of the object. Otherwise metrics is null and the reader is not
            // moved.
            val metrics = if (possibleTypes(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(7175)).evaluate(scalar.variables(), __typename)) SlotSnapshotAdapter.readSlotSnapshot(reader, scalar) else null
            // Without this second rewind, the validation-error fragment would start at the end of
            // the object, where readSlotSnapshot left it, and would read nothing.
            reader.rewind() 
            val valid = if (possibleTypes(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۥۖ۴`(6674)).evaluate(scalar.variables(), __typename)) DescriptionAdapter.readDescription(reader, scalar) else null
            return com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot(__typename, metrics, valid)
        }

        /**
         * Each fragment that is non-null is written; if both are set, their fields go into the
         * same object after the type name.
         */
        fun writeResetGet(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.NgpProgress_slot) {
            writeTo.name("__typename")
            StringAdapter.toJson(writeTo, scalar, request.__typename)
            if (request.onNGPProgress_Slot != null) {
                SlotSnapshotAdapter.writeSlotSnapshot(writeTo, scalar, request.onNGPProgress_Slot)
            }
            if (request.onNGPProgress_ValidationError != null) {
                DescriptionAdapter.writeDescription(writeTo, scalar, request.onNGPProgress_ValidationError)
            }
        }
    }

    /**
     * Reads the slot fragment's two required fields: a client id string and a nested snapshot
     * object.
     */
    object SlotSnapshotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot> {
        /**
         * Order matters: index 0 is the client id and index 1 the snapshot, matching the when
         * branches below.
         */
        val slotFields = listOf(
            _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(6668),
            u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6667)
        )
        override fun fromJson(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot = readSlotSnapshot(reader, scalar)
        override fun toJson(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot) = writeSlotSnapshot(writeTo, scalar, request)
        
        fun readSlotSnapshot(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot {
            var slotClientId: String? = null
            var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.CurrentSnapshot? = null
            while (true) {
                when (reader.selectName(slotFields)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, scalar)
                    // obj(true) buffers the nested snapshot because ResetSetAdapter rewinds within
                    // it.
                    1 -> currentSnapshot = ResetSetAdapter.obj(true).fromJson(reader, scalar)
                    else -> break
                }
            }
            // If either key is absent, !! throws NullPointerException.
            return com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot(slotClientId!!, currentSnapshot!!)
        }

        /**
         * Keys are written in the same order they are read, each name before its value.
         */
        fun writeSlotSnapshot(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_Slot) {
            writeTo.name("slotClientId")
            StringAdapter.toJson(writeTo, scalar, request.slotClientId)
            writeTo.name("currentSnapshot")
            ResetSetAdapter.obj(true).toJson(writeTo, scalar, request.currentSnapshot)
        }
    }

    /**
     * Reads the validation-error fragment, whose only field is an optional description.
     */
    object DescriptionAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError> {
        val descriptionKeys = listOf(_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6533))
        override fun fromJson(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError = readDescription(reader, scalar)
        override fun toJson(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError) = writeDescription(writeTo, scalar, request)

        fun readDescription(reader: JsonReader, scalar: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError {
            var description: String? = null
            while(true) {
                when (reader.selectName(descriptionKeys)) {
                    // NullableStringAdapter maps a JSON null to null, and an absent key also
                    // leaves description null, so this adapter never fails on a missing field.
                    0 -> description = NullableStringAdapter.fromJson(reader, scalar)
                    else -> break
                }
            }
            return com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError(description)
        }

        fun writeDescription(writeTo: JsonWriter, scalar: CustomScalarAdapters, request: com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery.OnNGPProgress_ValidationError) {
            writeTo.name("description")
            NullableStringAdapter.toJson(writeTo, scalar, request.description)
        }   
    }

    /**
     * Top-level Data adapter for RemoveFriendMutation: one required field holding the polymorphic
     * remove-friend result.
     */
    object RemoveFriendAdapter : Adapter<RemoveFriendMutation.Data> {
        val RESPONSE_NAMES = listOf<String>(StringTableAdapterC.lookupLabel(6855))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RemoveFriendMutation.Data {
            var removeFriend: RemoveFriendMutation.RemoveFriend? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // There is no nullable() wrapper here. obj(true) buffers the result so that
                    // RemoveFriendResultAdapter can rewind inside it.
                    0 -> removeFriend = RemoveFriendResultAdapter.obj(true).fromJson(reader, adapters)
                    else -> break
                }
            }

            // If the key is absent, removeFriend!! throws NullPointerException.
            return RemoveFriendMutation.Data(
                removeFriend!!
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RemoveFriendMutation.Data) {
            writer.name("ngpFriendship_removeFriend")
            RemoveFriendResultAdapter.obj(true).toJson(writer, adapters, value.removeFriend)
        }
    }

    /**
     * Uses the same type-name-then-fragments scheme as ResetGetAdapter, but with three fragments:
     * a success carrying a player id, a friendship-not-found error and a remove-friend error. Each
     * possibleTypes test is made on its own, so more than one fragment can be set.
     */
    object RemoveFriendResultAdapter : Adapter<RemoveFriendMutation.RemoveFriend> {
        val RESPONSE_NAMES = listOf<String>(StringTable9.decodeString4(6510))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RemoveFriendMutation.RemoveFriend {
            var typename: String? = null
            // Runs until selectName returns -1 at the end of the object, skipping every key but
            // the type name.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break@loop
                }
            }
            // A missing type name throws IllegalStateException, and no fragment is read.
            check(typename != null) {
                "__typename was not found"
            }
            // Each fragment is read again from the start of the object
            reader.rewind()
            val playerIdSame = if (possibleTypes(StringTable5.decodeString2(6852)).evaluate(adapters.variables(), typename)){
                PlayerIdAdapter.fromJson(reader, adapters)
            }else{
                null
            }
            // Each rewind returns to the object's first field, because the previous fragment
            // adapter read to the end of the object.
            reader.rewind()
            val descriptionSame = if (possibleTypes(StringTableAdapterF.lookupLabel(6853)).evaluate(adapters.variables(), typename)) {
                FriendshipNotFoundAdapter.fromJson(reader, adapters)
            } else {
                null
            }
            reader.rewind()
            val descriptionOnlySame = if (possibleTypes(StringTableAdapterB.lookupLabel(6854)).evaluate(adapters.variables(), typename)) {
                DescriptionOnlyAdapter.fromJson(reader, adapters)
            } else {
                null
            }

            return RemoveFriendMutation.RemoveFriend(
                typename,
                playerIdSame,
                descriptionSame,
                descriptionOnlySame
            )
        }

        /**
         * The is checks act as null checks; each fragment that is present writes its fields after
         * the type name, in the same order as they are read.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RemoveFriendMutation.RemoveFriend) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            if (value.onNGPFriendship_RemoveFriendSuccess is RemoveFriendMutation.RemoveFriendSuccess) {
                PlayerIdAdapter.toJson(writer, adapters, value.onNGPFriendship_RemoveFriendSuccess)
            }
            if (value.onNGPFriendship_FriendshipNotFoundError is RemoveFriendMutation.FriendshipNotFoundError) {
                FriendshipNotFoundAdapter.toJson(writer, adapters, value.onNGPFriendship_FriendshipNotFoundError)
            }
            if (value.onNGPFriendship_RemoveFriendError is RemoveFriendMutation.RemoveFriendError) {
                DescriptionOnlyAdapter.toJson(writer, adapters, value.onNGPFriendship_RemoveFriendError)
            }
        }
    }

    /**
     * Reads the success fragment. Its player id is optional and stays null when the key is absent
     * or its value is JSON null.
     */
    object PlayerIdAdapter : Adapter<RemoveFriendMutation.RemoveFriendSuccess> {
        val RESPONSE_NAMES = listOf<String>(StringTable8.decodeString5(4194))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RemoveFriendMutation.RemoveFriendSuccess {
            var playerId: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The object is shared with the type name and the other fragments, so
                    // selectName skips their fields and only this one key is read.
                    0 -> playerId = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return RemoveFriendMutation.RemoveFriendSuccess(
                playerId
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RemoveFriendMutation.RemoveFriendSuccess) {
            writer.name("playerId")
            NullableStringAdapter.toJson(writer, adapters, value.playerId)
        }
    }

    /**
     * Reads the not-found error fragment, whose only field is an optional description; a missing
     * key leaves it null.
     */
    object FriendshipNotFoundAdapter : Adapter<RemoveFriendMutation.FriendshipNotFoundError> {
        val RESPONSE_NAMES = listOf<String>(StringTable1.decodeString3(6533))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RemoveFriendMutation.FriendshipNotFoundError {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return RemoveFriendMutation.FriendshipNotFoundError(
                description
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RemoveFriendMutation.FriendshipNotFoundError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }
    }

    /**
     * Same shape as FriendshipNotFoundAdapter but for the third fragment. Both write their value under
     * the name "description".
     */
    object DescriptionOnlyAdapter : Adapter<RemoveFriendMutation.RemoveFriendError> {
        /**
         * Only one key is listed, so fields that belong to the type name or to other fragments in
         * the shared object are skipped.
         */
        val RESPONSE_NAMES = listOf<String>(StringTableAdapterF.lookupLabel2(6533))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RemoveFriendMutation.RemoveFriendError {
            var description: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> description = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            return RemoveFriendMutation.RemoveFriendError(
                description
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: RemoveFriendMutation.RemoveFriendError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }
    }
}
