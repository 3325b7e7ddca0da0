/*
 * Converts ServerError values to and from JSON with Apollo's streaming reader and writer.
 * ServerErrorAdapter handles the outer object and passes its single field to EntityAdapter.
 * EntityAdapter reads __typename, rewinds, and lets OverlayResponseAdapter.OverlayAdapter read the
 * remaining fragment fields from the same object. The rewind works because both call sites here
 * wrap EntityAdapter with obj(true), which buffers the object before it is parsed.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable2
import unnamed.StringTableAdapterE

object PinotStandardBoxshotEntityTreatmentAdapters {
  object ServerErrorAdapter : Adapter<ServerError> {
    /**
     * Only one key is matched: selectName returns 0 for it, and -1 ends the read loop.
     */
    val fieldNames = listOf(StringTableAdapterE.lookupLabel2(11640))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ServerError {
      var metric: ServerError.Entity? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // A JSON null gives a null entity through nullable(); otherwise obj(true) buffers the
          // object so EntityAdapter can rewind it.
          0 -> metric = EntityAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ServerError(
        metric
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ServerError
    ) {
      // Writes through the same wrapped adapter used for reading, so a null entity is written as
      // JSON null.
      writer.name("entity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity())
    }
  }

  object EntityAdapter : Adapter<ServerError.Entity> {
    val fieldNames = listOf(StringTable2.decodeString4(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ServerError.Entity {
      var typename0: String? = null
      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing __typename throws IllegalStateException instead of building a partial entity.
      checkNotNull(typename0) { "__typename was not found" }
      // Read the same object again from its start for the fragment fields.
      reader.rewind()
      val unifiedEntityTemp = OverlayResponseAdapter.OverlayAdapter.fromJson(reader, customScalarAdapters)
      return ServerError.Entity(
        typename0,
        unifiedEntityTemp
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ServerError.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename())
      // Writes the fragment's fields into the same open object right after __typename, with no key
      // of their own, matching how fromJson reads them back from the rewound object.
      OverlayResponseAdapter.OverlayAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity())
    }
  }
}
