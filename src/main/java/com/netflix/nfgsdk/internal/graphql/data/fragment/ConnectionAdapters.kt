/*
 * Converts a paginated connection between Apollo JSON and the Connection model. ConnectionAdapter
 * reads pageInfo and a list of edges, and each edge holds one node. Both pageInfo and node are
 * read the same way: the adapter takes __typename, rewinds, and lets a separate fragment adapter
 * parse the same object again. Each fromJson loops until selectName returns an index it has no
 * case for. Each toJson writes names in a fixed order and hands the values to the same nested
 * adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import java.io.IOException

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ConnectionAdapters {

  /**
   * Reads an edge whose only handled field is its node. The node!! on return throws if the object
   * ended without that field.
   */
  object EdgeAdapter : Adapter<Connection.Edge> {
    /**
     * A name's position in this list is the index selectName returns, so this single entry is case
     * 0 in fromJson.
     */
    val fieldNames: List<String> = listOf(StringTableAdapterB.nameAt(9354))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Connection.Edge {
      var node: Connection.Node? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the node object, which is what lets NodeAdapter rewind and read it a
          // second time.
          0 -> node = NodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Connection.Edge(
        node!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Connection.Edge,
    ) {
      writer.name("node")
      NodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  object ConnectionAdapter : Adapter<Connection> {
    /**
     * Order matters: the first name maps to case 0, which is pageInfo, and the second to case 1,
     * which is edges.
     */
    val fieldNames: List<String> = listOf(StringTable5.textAt(9372), StringTable6.valueAt(9373))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Connection {
      var pageInfo: Connection.PageInfo? = null
      var edges: List<Connection.Edge>? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> pageInfo = ItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
          // Each list element goes through obj() without buffering, since EdgeAdapter reads its
          // object only once. The nested node inside it is buffered separately.
          1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a missing one ends in a NullPointerException from !! rather
      // than a partial Connection.
      return Connection(
        pageInfo!!,
        edges!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Connection,
    ) {
      writer.name("pageInfo")
      ItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      // Edges are written after pageInfo, each as an object produced by EdgeAdapter.
      EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads only __typename itself and passes the whole object to NodeFragmentAdapter.
   * Connection.Node keeps both results side by side.
   */
  object NodeAdapter : Adapter<Connection.Node> {
    val fieldNames: List<String> = listOf(StringTable5.entryAt(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection.Node {
      var type_: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> type_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A node without __typename fails here with an IllegalStateException, before the fragment is
      // attempted.
      checkNotNull(type_) {
        "__typename was not found"
      }

      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      val nodeFragment = NodeFragmentAdapters.NodeFragmentAdapter.fromJson(reader, customScalarAdapters)
      return Connection.Node(
        type_,
        nodeFragment
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Connection.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields land flat in the same object right
      // after __typename. This mirrors how fromJson read both from one object.
      NodeFragmentAdapters.NodeFragmentAdapter.toJson(writer, customScalarAdapters, value.nodeFragment)
    }
  }

  /**
   * Uses the same typename-then-rewind scheme as NodeAdapter, applied to page info and
   * PageInfoFragmentAdapter.
   */
  object ItemAdapter : Adapter<Connection.PageInfo> {
    val fieldNames: List<String> = listOf(StringTable2.stringAt(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Connection.PageInfo {
      var type_: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> type_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Page info lacking __typename fails here, before the rewind.
      checkNotNull(type_) {
        "__typename was not found"
      }

      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      val pageInfoFragment = PageInfoFragmentAdapters.PageInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
      return Connection.PageInfo(
        type_,
        pageInfoFragment
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Connection.PageInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PageInfoFragmentAdapters.PageInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.pageInfoFragment)
    }
  }
}
