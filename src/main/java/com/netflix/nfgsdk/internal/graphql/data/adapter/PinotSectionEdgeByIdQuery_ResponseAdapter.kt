/*
 * Converts the JSON response of the section-edge-by-id query into PinotSectionEdgeByIdQuery.Data
 * and back. Data reads one top-level field, which may be null, and hands its object to
 * PinotSectionEdgeById. PinotSectionEdgeById first scans that object for __typename, then rewinds
 * the reader so that EdgeResponseAdapter.EdgeAdapter can read the same object again as the edge
 * fragment. The rewind needs a buffered reader, which is why Data wraps the inner adapter with
 * obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.fragment.EdgeResponseAdapter
import unnamed.StringTable6
import unnamed.StringTable7

internal object PinotSectionEdgeByIdQuery_ResponseAdapter {
  /**
   * The Adapter that knows how to deserialize the [PinotSectionEdgeByIdQuery.PinotSectionEdgeById]
   */
  public object PinotSectionEdgeById : Adapter<PinotSectionEdgeByIdQuery.PinotSectionEdgeById> {
    /**
     * Only one key is matched, so selectName yields index 0 for it, and any other result ends the
     * loop.
     */
    public val NAMES: List<String> = listOf(
      StringTable6.decodeLabel(6510)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotSectionEdgeByIdQuery.PinotSectionEdgeById {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails the whole parse instead of producing a partial object.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      }

      // Rewinding returns to the start of the current object, so the fragment adapter also sees
      // the fields that were passed over while looking for __typename.
      reader.rewind()
      val cursor = EdgeResponseAdapter.EdgeAdapter.fromJson(reader,
          customScalarAdapters)

      return PinotSectionEdgeByIdQuery.PinotSectionEdgeById(
        __typename = __typename,
        pinotSectionEdge = cursor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionEdgeByIdQuery.PinotSectionEdgeById,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same JSON object right after __typename,
      // matching how fromJson reads them from a single object.
      EdgeResponseAdapter.EdgeAdapter.toJson(writer, customScalarAdapters,
          value.pinotSectionEdge)
    }
  }

  /**
   * The Adapter that knows how to deserialize the [PinotSectionEdgeByIdQuery.Data]
   */
  public object Data : Adapter<PinotSectionEdgeByIdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      StringTable7.decodeString2(6762)
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotSectionEdgeByIdQuery.Data {
      var pinotSectionEdgeById: PinotSectionEdgeByIdQuery.PinotSectionEdgeById? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the rewind inside PinotSectionEdgeById can
          // work, and nullable() lets a JSON null come back as a null field.
          0 -> pinotSectionEdgeById = PinotSectionEdgeById.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the key never appears, the field stays null and Data is still built.
      return PinotSectionEdgeByIdQuery.Data(
        pinotSectionEdgeById = pinotSectionEdgeById
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PinotSectionEdgeByIdQuery.Data,
    ) {
      writer.name("pinotSectionEdgeById")
      PinotSectionEdgeById.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.pinotSectionEdgeById)
    }
  }
}
