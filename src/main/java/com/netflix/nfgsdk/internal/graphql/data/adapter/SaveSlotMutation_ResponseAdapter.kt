/*
 * Converts the JSON result of a slot-save mutation to and from typed objects, with one adapter
 * object per nested selection. Parsing enters at Data, which reads the nullable top-level result
 * through NgpProgress_saveSlot. That adapter reads __typename first, then rewinds and lets
 * OnCurrentSnapshot, OnSlot and OnDescription each reread the same object when the typename
 * matches their possible types. OnSlot descends into Slot and SlotSnapshot, and OnCurrentSnapshot
 * descends into CurrentSnapshot; both snapshot adapters hand the whole object to a shared fragment
 * adapter after their own typename pass. Writing mirrors this by flattening the fields of every
 * present fragment into the enclosing object.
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
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressSaveSlotMutation as SaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AddContextAdapters as CurrentSnapshotFieldsImpl_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SessionAdapters as SlotSnapshotFieldsImpl_ResponseAdapter
import unnamed.KeyDecoder
import unnamed.LabelDecoder
import unnamed.NameDecoder
import unnamed.StringDecoder
import unnamed.SymbolDecoder
import unnamed.TextDecoder
import unnamed.TokenDecoder

object SaveSlotMutation_ResponseAdapter {
    /**
     * Reads only __typename itself, then rewinds so the fragment adapter can parse the same object
     * from its start; both results end up in one CurrentSnapshot.
     */
    object CurrentSnapshot : Adapter<SaveSlotMutation.CurrentSnapshot> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode(6510))

        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotMutation.CurrentSnapshot {
            var typename: String? = null
            // selectName yields 0 when the next name is the single listed one, which stores the
            // typename; any other result ends the loop, so typename stays null if the name never
            // appeared.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException here, before the fragment adapter
            // is ever called.
            check(typename != null) { "__typename was not found" }
            // Rewinding works because callers wrap this adapter with obj(true), which buffers the
            // object; without that, the fragment adapter would start after the fields already
            // consumed.
            reader.rewind()
            val currentSnapshotFields = CurrentSnapshotFieldsImpl_ResponseAdapter.AddContextAdapter.fromJson(reader, adapters)
            return SaveSlotMutation.CurrentSnapshot(typename, currentSnapshotFields)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotMutation.CurrentSnapshot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // The fragment's fields go into the same object right after __typename rather than
            // under a nested name, mirroring how fromJson reread that object.
            CurrentSnapshotFieldsImpl_ResponseAdapter.AddContextAdapter.toJson(writer, adapters, value.snapshot)
        }
    }

    /**
     * Follows the same typename-then-rewind pattern as CurrentSnapshot, but the fragment is parsed
     * by SessionAdapter and stored as snapshotLite.
     */
    object SlotSnapshot : Adapter<SaveSlotMutation.CurrentSnapshot1> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(TextDecoder.decodeString(6510))

        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotMutation.CurrentSnapshot1 {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            check(typename != null) { "__typename was not found" }
            reader.rewind()
            val slotSnapshotFields = SlotSnapshotFieldsImpl_ResponseAdapter.SessionAdapter.fromJson(reader, adapters)
            return SaveSlotMutation.CurrentSnapshot1(typename, slotSnapshotFields)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotMutation.CurrentSnapshot1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            SlotSnapshotFieldsImpl_ResponseAdapter.SessionAdapter.toJson(writer, adapters, value.snapshotLite)
        }
    }

    object Data : Adapter<SaveSlotMutation.Data> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(NameDecoder.resolve(6675))

        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotMutation.Data {
            var ngpProgress_saveSlot: SaveSlotMutation.NgpProgress_saveSlot? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true).nullable() turns JSON null into a null result and buffers a
                    // non-null object so NgpProgress_saveSlot can rewind it; if the field never
                    // appears at all, the result is also null.
                    0 -> ngpProgress_saveSlot = NgpProgress_saveSlot.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            return SaveSlotMutation.Data(ngpProgress_saveSlot)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotMutation.Data) {
            writer.name("ngpProgress_saveSlot")
            NgpProgress_saveSlot.obj(true).nullable().toJson(writer, adapters, value.ngpProgress_saveSlot)
        }
    }

    object NgpProgress_saveSlot : Adapter<SaveSlotMutation.NgpProgress_saveSlot> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(LabelDecoder.unmask(6510))

        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotMutation.NgpProgress_saveSlot {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            check(typename != null) { "__typename was not found" }
            // Each inline fragment is read only when the typename matches its possible types.
            reader.rewind()
            // For example, a typename that matches only this first set of possible types yields
            // onCurrentSnapshot filled and the other two null; a typename that matches none gives
            // a value holding only the typename.
            val onCurrentSnapshot = if (possibleTypes(KeyDecoder.lookup(6670)).evaluate(adapters.variables(), typename)) OnCurrentSnapshot.fromJson(reader, adapters) else null
            // Each fragment read consumes the buffered object, so the reader is rewound before
            // every check to give the next fragment a fresh start.
            reader.rewind()
            val onSlot = if (possibleTypes(TextDecoder.decodeText(6671)).evaluate(adapters.variables(), typename)) OnSlot.fromJson(reader, adapters) else null
            reader.rewind()
            val onDescription = if (possibleTypes(SymbolDecoder.reveal(6674)).evaluate(adapters.variables(), typename)) OnDescription.fromJson(reader, adapters) else null
            return SaveSlotMutation.NgpProgress_saveSlot(typename, onCurrentSnapshot, onSlot, onDescription)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotMutation.NgpProgress_saveSlot) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
            // Only non-null fragments are written, each adding its fields to this same object
            // after __typename, so a value holding several fragments produces their fields side by
            // side.
            if (value.onNGPProgress_SlotConflictError != null) {
                OnCurrentSnapshot.toJson(writer, adapters, value.onNGPProgress_SlotConflictError)
            }
            if (value.onNGPProgress_SaveSlotSuccess != null) {
                OnSlot.toJson(writer, adapters, value.onNGPProgress_SaveSlotSuccess)
            }
            if (value.onNGPProgress_ValidationError != null) {
                OnDescription.toJson(writer, adapters, value.onNGPProgress_ValidationError)
            }
        }
    }

    object OnSlot : Adapter<SaveSlotMutation.OnNGPProgress_SaveSlotSuccess> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(KeyDecoder.lookupEntry(6669))

        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotMutation.OnNGPProgress_SaveSlotSuccess {
            var slot: SaveSlotMutation.Slot? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slot = Slot.obj().fromJson(reader, adapters)
                    else -> break
                }
            }
            // slot!! throws NullPointerException when the success shape lacks its slot field,
            // because the success value cannot hold null.
            return SaveSlotMutation.OnNGPProgress_SaveSlotSuccess(slot!!)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotMutation.OnNGPProgress_SaveSlotSuccess) {
            writer.name("slot")
            Slot.obj().toJson(writer, adapters, value.slot)
        }
    }

    object OnCurrentSnapshot : Adapter<SaveSlotMutation.OnNGPProgress_SlotConflictError> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(TokenDecoder.restore(6667))

        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotMutation.OnNGPProgress_SlotConflictError {
            var currentSnapshot: SaveSlotMutation.CurrentSnapshot? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Unlike the success branch, a missing or null currentSnapshot is accepted and
                    // kept as null.
                    0 -> currentSnapshot = CurrentSnapshot.obj(true).nullable().fromJson(reader, adapters)
                    else -> break
                }
            }
            return SaveSlotMutation.OnNGPProgress_SlotConflictError(currentSnapshot)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotMutation.OnNGPProgress_SlotConflictError) {
            writer.name("currentSnapshot")
            CurrentSnapshot.obj(true).nullable().toJson(writer, adapters, value.currentSnapshot)
        }
    }

    object OnDescription : Adapter<SaveSlotMutation.OnNGPProgress_ValidationError> {
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(KeyDecoder.lookupValue(6533))

        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotMutation.OnNGPProgress_ValidationError {
            var description: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // description may be absent or JSON null; in either case the validation value
                    // carries null.
                    0 -> description = NullableStringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }
            return SaveSlotMutation.OnNGPProgress_ValidationError(description)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotMutation.OnNGPProgress_ValidationError) {
            writer.name("description")
            NullableStringAdapter.toJson(writer, adapters, value.description)
        }
    }

    object Slot : Adapter<SaveSlotMutation.Slot> {
        /**
         * Index 0 of this list maps to slotClientId and index 1 maps to currentSnapshot, matching
         * the when branches below; reordering the list would swap which adapter reads which field.
         */
        @JvmField
        val RESPONSE_NAMES: List<String> = listOf(TextDecoder.decodeString(6668), TokenDecoder.restore(6667))

        @JvmField
        val MARKER: Int = 8

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotMutation.Slot {
            var slotClientId: String? = null
            var currentSnapshot: SaveSlotMutation.CurrentSnapshot1? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, adapters)
                    // There is no nullable() wrapper here, unlike the conflict branch's
                    // currentSnapshot, so this snapshot is treated as required.
                    1 -> currentSnapshot = SlotSnapshot.obj(true).fromJson(reader, adapters)
                    else -> break
                }
            }
            // Both fields are required; if either is missing from the JSON, its !! throws
            // NullPointerException after the loop, with slotClientId checked first.
            return SaveSlotMutation.Slot(slotClientId!!, currentSnapshot!!)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotMutation.Slot) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, adapters, value.slotClientId)
            writer.name("currentSnapshot")
            SlotSnapshot.obj(true).toJson(writer, adapters, value.currentSnapshot)
        }
    }
}
