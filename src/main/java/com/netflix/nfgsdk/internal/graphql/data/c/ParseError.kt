/*
 * Converts the JSON response of DeleteSlotMutation to and from its Kotlin model classes through
 * six Apollo adapters. Parsing starts at DataAdapter, which reads the single top-level field
 * through DeleteSlotAdapter. That adapter reads __typename first, then rewinds so that each
 * variant adapter whose possible types match can re-read the same object. CurrentSnapshotAdapter
 * nests SnapshotAdapter, which rewinds again and hands the object to the AddContextAdapter
 * fragment adapter. The two rewinding adapters are only reached through obj(true), which buffers
 * the object so that rewind can return to its start.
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
import com.netflix.nfgsdk.internal.graphql.data.DeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AddContextAdapters as SnapshotFragmentAdapters
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

object ParseError {

    /**
     * Maps an object made of __typename plus the fields of a shared fragment, so the model keeps
     * the typename beside the fragment value parsed from the same object.
     */
    object SnapshotAdapter: Adapter<DeleteSlotMutation.CurrentSnapshot> {
      @JvmField
      val RESPONSE_NAMES = listOf(u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(6510))

      @JvmField
      val RESERVED: Int = 8

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.CurrentSnapshot {
        var typename: String? = null
        // Only index 0 is read; any other result from selectName ends the loop, so the first pass
        // stops once no further wanted field remains.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // A missing __typename throws IllegalStateException here, before any fragment parsing is
        // attempted.
        check(typename != null) {
          "__typename was not found"
        }

        // Going back to the start of the buffered object lets the fragment adapter see every
        // field, including the ones the loop above already passed over.
        reader.rewind()
        val snapshotFragment = SnapshotFragmentAdapters.AddContextAdapter.fromJson(reader, customScalarAdapters)

        return DeleteSlotMutation.CurrentSnapshot(
            typename,
            snapshotFragment
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.CurrentSnapshot) {
        // No beginObject or endObject is written here, because the obj wrapper used by callers
        // opens and closes the object around these fields and the fragment's fields.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        SnapshotFragmentAdapters.AddContextAdapter.toJson(writer, customScalarAdapters, value.snapshot)
      }
    }

    object DataAdapter: Adapter<DeleteSlotMutation.Data> {
      @JvmField
      val RESPONSE_NAMES = listOf(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7236))

      @JvmField
      val RESERVED: Int = 8

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.Data {
        var deleteSlot: DeleteSlotMutation.DeleteSlot? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Because of nullable(), a JSON null gives a null deleteSlot, and an absent field also
            // leaves it null.
            0  -> deleteSlot = DeleteSlotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return DeleteSlotMutation.Data(
            deleteSlot
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.Data) {
        writer.name("ngpProgress_deleteSlot")
        // The obj(true).nullable() chain matches the one used for reading, so a null deleteSlot is
        // written as a JSON null value.
        DeleteSlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.deleteSlot)
      }
    }

    object DeleteSlotAdapter: Adapter<DeleteSlotMutation.DeleteSlot> {
      @JvmField
      val RESPONSE_NAMES = listOf(u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6510))

      @JvmField
      val RESERVED: Int = 8

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.DeleteSlot {
        var typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0  -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        check(typename != null) {
          "__typename was not found"
        }

        // Each variant is read from the start of the object when its possible types match the typename.
        reader.rewind()
        // The check passes when the typename is one of the listed possible types under the current
        // variables. For example, if only the second list contains the typename, asCurrentSnapshot
        // and asDescription stay null and only asSlot is filled. Each check is made on its own, so
        // no match at all leaves all three null.
        val asCurrentSnapshot = if (possibleTypes(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۥۖ۴`(6670)).evaluate(customScalarAdapters.variables(), typename)) {
          CurrentSnapshotAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

        reader.rewind()
        val asSlot = if (possibleTypes(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7235)).evaluate(customScalarAdapters.variables(), typename)) {
          SlotAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

        reader.rewind()
        val asDescription = if (possibleTypes(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6674)).evaluate(customScalarAdapters.variables(), typename)) {
          DescriptionAdapter.fromJson(reader, customScalarAdapters)
        } else {
          null
        }

        return DeleteSlotMutation.DeleteSlot(
            typename,
            asCurrentSnapshot,
            asSlot,
            asDescription
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.DeleteSlot) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Only non-null variants are written, in this fixed order, and their fields land in the
        // same object right after __typename.
        if (value.slotConflictError != null) {
          CurrentSnapshotAdapter.toJson(writer, customScalarAdapters, value.slotConflictError)
        }
        if (value.deleteSuccess != null) {
          SlotAdapter.toJson(writer, customScalarAdapters, value.deleteSuccess)
        }
        if (value.validationError != null) {
          DescriptionAdapter.toJson(writer, customScalarAdapters, value.validationError)
        }
      }
    }

    object SlotAdapter: Adapter<DeleteSlotMutation.DeleteSuccess> {
      @JvmField
      val RESPONSE_NAMES = listOf(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(6668), u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(7232))

      @JvmField
      val RESERVED: Int = 8

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.DeleteSuccess {
        var slotClientId: String? = null
        var lastSnapshotId: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Index 0 goes to slotClientId and index 1 goes to lastSnapshotId, following the order
            // of RESPONSE_NAMES.
            0  -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
            1  -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Both fields are required, so if either one is missing from the object, the !! throws
        // NullPointerException.
        return DeleteSlotMutation.DeleteSuccess(
            slotClientId!!,
            lastSnapshotId!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.DeleteSuccess) {
        writer.name("slotClientId")
        StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
        writer.name("lastSnapshotId")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastSnapshotId)
      }
    }

    object CurrentSnapshotAdapter: Adapter<DeleteSlotMutation.SlotConflictError> {
      @JvmField
      val RESPONSE_NAMES = listOf(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۵_ۇۚ۷۵_`(6667))

      @JvmField
      val RESERVED: Int = 8

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.SlotConflictError {
        var currentSnapshot: DeleteSlotMutation.CurrentSnapshot? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The nested object is buffered by obj(true) so that SnapshotAdapter can rewind inside
            // it, and a JSON null yields a null currentSnapshot.
            0  -> currentSnapshot = SnapshotAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return DeleteSlotMutation.SlotConflictError(
            currentSnapshot
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.SlotConflictError) {
        writer.name("currentSnapshot")
        SnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSnapshot)
      }
    }

    object DescriptionAdapter: Adapter<DeleteSlotMutation.ValidationError> {
      @JvmField
      val RESPONSE_NAMES = listOf(_u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(6533))

      @JvmField
      val RESERVED: Int = 8

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotMutation.ValidationError {
        var description: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // NullableStringAdapter accepts a JSON null, so both a null and an absent description
            // give a null.
            0  -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return DeleteSlotMutation.ValidationError(
            description
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotMutation.ValidationError) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      }
    }
}
