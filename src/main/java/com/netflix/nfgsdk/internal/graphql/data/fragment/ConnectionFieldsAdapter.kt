/*
 * Converts a paginated connection object (a total count, an optional list of edges and page info)
 * between JSON and ConnectionFields values. Metrics handles the outer object and hands each nested
 * object to Edge or PageInfo. Edge in turn hands each node to Node, which reads __typename,
 * rewinds, and lets the overlay adapter read the whole node again. Each readValue collects fields
 * in any order into local variables and builds the result only after the loop ends, so a required
 * field missing from the JSON fails at that point.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotEntityConnection as ConnectionFields
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD

object ConnectionFieldsAdapter {
  object Metrics : Adapter<ConnectionFields> {
    /**
     * readValue's when branches match on positions in this list: index 0 fills totalCount, 1 fills
     * edges and 2 fills pageInfo. Reordering entries here without reordering the branches would
     * store values in the wrong fields.
     */
    val METRICS_NAMES: List<String> = listOf(
        StringTableAdapterC.lookupLabel(10085),
        StringTable2.decodeString2(9373),
        StringTableAdapterD.lookupLabel(9372),
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectionFields {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConnectionFields,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    /**
     * No beginObject or endObject is written here, so the caller must open and close the enclosing
     * JSON object around these three fields.
     */
    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConnectionFields,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("edges")
      // obj wraps each Edge in object begin and end, list writes the edges as a JSON array, and
      // nullable writes a JSON null when value.edges is null.
      Edge.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.edges)

      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConnectionFields {
      // Each field starts as null, so a field absent from the JSON stays null; fields can arrive
      // in any order because each is matched by name rather than position in the input.
      var totalCount: Int? = null
      var edges: List<ConnectionFields.Edge>? = null
      var pageInfo: ConnectionFields.PageInfo? = null
      while (true) {
        // selectName returns the index of the current field's name within METRICS_NAMES, and any
        // other result falls to the else branch and ends the loop.
        when (reader.selectName(METRICS_NAMES)) {
          0 -> {
            totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            edges = Edge.obj().list().nullable().fromJson(reader,
                customScalarAdapters)
          }

          2 -> {
            pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          }

          else -> {
            break
          }
        }
      }
      // totalCount and pageInfo are required, so !! throws NullPointerException if either never
      // appeared, while edges may stay null.
      return ConnectionFields(
        totalCount = totalCount!!,
        edges = edges,
        pageInfo = pageInfo!!
      )
    }
  }

  object PageInfo : Adapter<ConnectionFields.PageInfo> {
    /**
     * In readValue, index 0 fills endCursor, 1 fills hasNextPage and 2 fills hasPreviousPage, so
     * the order here must match those branches.
     */
    val PAGE_INFO_NAMES: List<String> = listOf(
        StringTable4.decodeString2(10098),
        StringTable7.lookupString(10096),
        StringTable1.decodeString2(10097),
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConnectionFields.PageInfo {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConnectionFields.PageInfo,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConnectionFields.PageInfo,
    ) {
      writer.name("endCursor")
      // A null endCursor is written as a JSON null rather than being left out of the object.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConnectionFields.PageInfo {
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      while (true) {
        when (reader.selectName(PAGE_INFO_NAMES)) {
          0 -> {
            endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          }

          2 -> {
            hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> {
            break
          }
        }
      }
      // endCursor is optional, but a PageInfo that lacks either boolean flag fails here with
      // NullPointerException.
      return ConnectionFields.PageInfo(
        endCursor = endCursor,
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!
      )
    }
  }

  object Edge : Adapter<ConnectionFields.Edge> {
    /**
     * Index 0 fills cursor and index 1 fills node in readValue.
     */
    val EDGE_NAMES: List<String> = listOf(
        StringTable5.decodeString2(1320),
        StringTable9.decodeString2(9354),
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConnectionFields.Edge {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConnectionFields.Edge,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConnectionFields.Edge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)

      writer.name("node")
      // obj(true) buffers the node object so that Node.readValue can rewind the reader, and
      // nullable writes a null node as a JSON null.
      Node.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.node)
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConnectionFields.Edge {
      var cursor: String? = null
      var node: ConnectionFields.Node? = null
      while (true) {
        when (reader.selectName(EDGE_NAMES)) {
          0 -> {
            cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          1 -> {
            node = Node.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
          }

          else -> {
            break
          }
        }
      }
      // cursor is required and throws NullPointerException when absent, while a missing node
      // leaves the edge with a null node.
      return ConnectionFields.Edge(
        cursor = cursor!!,
        node = node
      )
    }
  }

  object Node : Adapter<ConnectionFields.Node> {
    /**
     * The single entry at index 0 is the one name that readValue's loop stores as __typename.
     */
    val NODE_NAMES: List<String> = listOf(
        StringTableAdapterB.lookupLabel(6510),
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConnectionFields.Node {
      return readValue(reader, customScalarAdapters)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConnectionFields.Node,
    ) {
      writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ConnectionFields.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // When pinotUIEntity is null, only __typename is written for the node; otherwise the overlay
      // adapter adds its fields to the same JSON object.
      value.pinotUIEntity?.let { OverlayResponseAdapter.OverlayAdapter.toJson(writer, customScalarAdapters, it) }
    }

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ConnectionFields.Node {
      var __typename: String? = null
      // Only __typename is taken in this pass, and the loop stops at the first other result; the
      // remaining fields are left for the overlay adapter after the rewind.
      while (true) {
        when (reader.selectName(NODE_NAMES)) {
          0 -> {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          }

          else -> {
            break
          }
        }
      }
      // check throws IllegalStateException with this message when no __typename was read, before
      // any rewind happens.
      check(__typename != null) {
         "__typename was not found"
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      val nodeFields = OverlayResponseAdapter.OverlayAdapter.fromJson(reader, customScalarAdapters)
      return ConnectionFields.Node(
        __typename = __typename,
        pinotUIEntity = nodeFields
      )
    }
  }
}
