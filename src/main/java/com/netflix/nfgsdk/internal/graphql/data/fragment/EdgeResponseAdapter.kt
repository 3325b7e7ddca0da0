/*
 * Reads and writes an edge object whose id and cursor are strings and whose node is an optional
 * nested object. EdgeAdapter drives the parse and hands the node field to NodeAdapter, wrapped
 * with obj(true) so the node object is buffered and can be rewound. NodeAdapter first reads
 * __typename, rewinds, and then parses the shared fields through SectionAdapter only when the type
 * is one of six listed possible types. Otherwise the node keeps just its typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionAdapters as NodeFieldsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke as Edge
import java.io.IOException

import unnamed.StringBank
import unnamed.StringCache
import unnamed.StringPool
import unnamed.StringSource
import unnamed.StringStore
import unnamed.StringTable
import unnamed.StringVault

public object EdgeResponseAdapter {
  public object NodeAdapter : Adapter<Edge.Node> {
    @JvmField
    public val responseNames: List<String> = listOf(StringPool.get(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge.Node {
      var typename: String? = null
      // Reads leading fields while each one matches the single response name, and stops at the
      // first other result from selectName.
      while (reader.selectName(responseNames) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // A node without that field cannot be matched against possible types, so parsing fails here
      // with IllegalStateException.
      check(typename != null) { "__typename was not found" }

      // The fragment is read again from the start only when the type matches
      reader.rewind()
      // evaluate is true only if typename equals one of the six names, so an unmatched type yields
      // null and toJson then writes nothing but __typename.
      val nodeFields = if (possibleTypes(
          StringTable.get(4850),
          StringVault.get(4851),
          StringTable.get(4849),
          StringCache.get(9411),
          StringStore.get(5007),
          StringBank.get(5006),
        ).evaluate(customScalarAdapters.variables(), typename)) {
        NodeFieldsResponseAdapter.SectionAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return Edge.Node(typename, nodeFields)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object right after __typename, not under a
      // nested name.
      if (value.pinotSectionData != null) {
        NodeFieldsResponseAdapter.SectionAdapter.toJson(writer, customScalarAdapters, value.pinotSectionData)
      }
    }
  }

  public object EdgeAdapter : Adapter<Edge> {
    @JvmField
    public val responseNames: List<String> = listOf(
      StringSource.get(590),
      StringPool.lookup(1320),
      StringTable.lookup(9354),
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
      var id: String? = null
      var cursor: String? = null
      var node: Edge.Node? = null

      while (true) {
        // Fields are assigned by their index in responseNames, so the order of that list must
        // match these branches.
        when (reader.selectName(responseNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing id or cursor makes !! throw NullPointerException, while node may be absent.
      return Edge(id!!, cursor!!, node)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }
}
