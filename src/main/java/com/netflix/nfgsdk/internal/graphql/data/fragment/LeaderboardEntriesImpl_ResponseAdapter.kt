/*
 * Converts LeaderboardEntries between JSON and its data classes, with one Adapter object per
 * level. The top adapter reads pageInfo and the edges list, and each edge reads its node. Each
 * node reads __typename and then, after a rewind, the LeaderboardEntry fragment through
 * LeaderboardEntryFieldsAdapter.Entry. Node objects are read through obj(true), which buffers them
 * so Node.fromJson can rewind. Every fromJson matches names by their index in RESPONSE_NAMES and
 * stops when selectName finds no match. toJson writes the same fields in the same order under
 * literal names.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterD

/** JSON adapters of [LeaderboardEntries] (field names through the string tables, as the sibling adapters). */
object LeaderboardEntriesImpl_ResponseAdapter {
  object LeaderboardEntries : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries> {
    /**
     * Index 0 is pageInfo and index 1 is edges, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterD.lookupLabel(9372), StringTable2.decodeString2(9373))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries {
      var pageInfo: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.PageInfo? = null
      var edges: List<com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Edge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // pageInfo must be a JSON object. It has no nullable() wrapper, and pageInfo!! below
          // rejects its absence.
          0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          // Read as a nullable list of objects: a JSON null gives null, an empty array gives an
          // empty list, and each element goes through Edge inside obj().
          1 -> edges = Edge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries(pageInfo = pageInfo!!, edges = edges)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("edges")
      Edge.obj().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object PageInfo : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
        StringTable7.lookupString(10096),
        StringTable1.decodeString2(10097),
        StringTable2.decodeString2(10671),
        StringTable4.decodeString2(10098),
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.PageInfo {
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      var startCursor: String? = null
      var endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // hasNextPage and hasPreviousPage are required; !! throws a NullPointerException when either
      // is missing. For example, {hasNextPage: true, hasPreviousPage: false} with no cursors gives
      // PageInfo(true, false, null, null).
      return com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.PageInfo(
          hasNextPage!!, hasPreviousPage!!, startCursor, endCursor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.PageInfo) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  object Edge : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Edge> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable9.decodeString2(9354))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Edge {
      var node: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node so Node.fromJson can rewind. There is no nullable(), so the
          // node must be an object, and node!! below rejects a missing one.
          0 -> node = Node.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Edge(node = node!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Edge) {
      writer.name("node")
      Node.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
  }

  /** Reads the node's __typename, then the LeaderboardEntry fragment from the same object. */
  object Node : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Node> {
    /**
     * With a single name, the loop reads on until selectName finds no further match. All other
     * fields of the node are left for the fragment read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTable6.resolveString(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A node without __typename throws an IllegalStateException with this message.
      check(__typename != null) { "__typename was not found" }
      // Returns to the start of the buffered node. Without this, the fragment reader would begin
      // at the object's end and find no fields.
      reader.rewind()
      // Entry.readValue is not wrapped in obj(). It reads fields straight from the node object
      // that Edge's obj(true) already opened.
      val leaderboardEntry = LeaderboardEntryFieldsAdapter.Entry.readValue(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Node(__typename, leaderboardEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the node object after __typename, with no enclosing name,
      // mirroring the read.
      LeaderboardEntryFieldsAdapter.Entry.writeValue(writer, customScalarAdapters, value.leaderboardEntry)
    }
  }
}
