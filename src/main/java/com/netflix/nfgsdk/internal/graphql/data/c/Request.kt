/*
 * Converts the JSON of the slots list query to and from the ProgressSlotsQuery types. DataAdapter
 * reads a required list whose elements SlotAdapter parses. Each slot holds a required client id
 * and a required nested snapshot, which CurrentSnapshotAdapter reads as a single id. None of these
 * adapters rewinds, so they are wrapped with obj(false), which streams fields without buffering. A
 * missing required key makes the matching !! throw NullPointerException.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CpuMetrics as ProgressSlotsQuery
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterF

object Request {
    object DataAdapter : Adapter<ProgressSlotsQuery.Data> {
        val RESPONSE_NAMES = listOf<String>(StringTableAdapterA.lookupLabel(7138))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProgressSlotsQuery.Data {
            var slots: List<ProgressSlotsQuery.Slot>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and applies the element adapter to each entry;
                    // obj(false) opens and closes each element object without buffering it.
                    0 -> slots = SlotAdapter.obj(false).list().fromJson(reader, adapters)
                    else -> break
                }
            }

            return ProgressSlotsQuery.Data(
                slots!!
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProgressSlotsQuery.Data) {
            writer.name("ngpProgress_slots")
            // filterNotNull drops any null entries before the list is written.
            SlotAdapter.obj(false).list().toJson(writer, adapters, value.ngpProgress_slots.filterNotNull())
        }
    }

    object SlotAdapter : Adapter<ProgressSlotsQuery.Slot> {
        /**
         * Index 0 maps to the client id and index 1 to the snapshot, matching the when branches
         * below.
         */
        val RESPONSE_NAMES = listOf<String>(
            StringTableAdapterF.lookupLabel3(6668),
            StringTable7.decodeString1(6667)
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProgressSlotsQuery.Slot {
            var slotClientId: String? = null
            var currentSnapshot: ProgressSlotsQuery.CurrentSnapshot? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> slotClientId = StringAdapter.fromJson(reader, adapters)
                    // The snapshot needs no rewind, so it is streamed with obj(false).
                    1 -> currentSnapshot = CurrentSnapshotAdapter.obj(false).fromJson(reader, adapters)
                    else -> break@loop
                }
            }

            return ProgressSlotsQuery.Slot(
                slotClientId!!,
                currentSnapshot!!
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProgressSlotsQuery.Slot) {
            writer.name("slotClientId")
            StringAdapter.toJson(writer, adapters, value.slotClientId)

            writer.name("currentSnapshot")
            CurrentSnapshotAdapter.obj(false).toJson(writer, adapters, value.currentSnapshot)
        }
    }

    object CurrentSnapshotAdapter : Adapter<ProgressSlotsQuery.CurrentSnapshot> {
        /**
         * A single key, read into the snapshot's required id.
         */
        val RESPONSE_NAMES = listOf<String>(StringTable6.decodeString2(590))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProgressSlotsQuery.CurrentSnapshot {
            var id: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // id!! throws NullPointerException when the key is absent from the object.
            return ProgressSlotsQuery.CurrentSnapshot(
                id!!
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ProgressSlotsQuery.CurrentSnapshot) {
            writer.name("id")
            StringAdapter.toJson(writer, adapters, value.id)
        }
    }
}
