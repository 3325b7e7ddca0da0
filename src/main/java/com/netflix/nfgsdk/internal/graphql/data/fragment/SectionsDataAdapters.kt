/*
 * Converts a sections page, imported here as SectionsData, and its nested Sections, Edge and
 * PageInfo objects between Apollo JSON and data classes. SectionsDataAdapter reads __typename and
 * an optional sections object, then rewinds the reader and parses the same object again with the
 * summary fragment adapter. SectionsAdapter hands each edge to EdgeAdapter, which does the same
 * two-pass read with the edge fragment adapter, and hands pageInfo to PageInfoAdapter. In every
 * fromJson, a name's position in fieldNames picks the branch that fills a variable. Every toJson
 * writes named fields first and any fragment fields last.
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.EdgeResponseAdapter as EdgeFragmentAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as SectionsData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPageSummaryResponseAdapter as SectionsFragmentAdapters
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringTable
import unnamed.TextPool
import unnamed.TextStore
import unnamed.TextTable

object SectionsDataAdapters {

  object EdgeAdapter : Adapter<SectionsData.Edge> {
    /**
     * Holds the single name matched in the first pass; selectName skips every other key here, and
     * the fragment adapter reads those keys later.
     */
    @JvmField
    val fieldNames: List<String> = listOf(
        StringPool.string(6510),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionsData.Edge {
      var typename: String? = null

      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename throws IllegalStateException before any fragment parsing starts.
      check(typename != null) { "__typename was not found" }
      // Read the same object again for the fragment fields.
      reader.rewind()
      // Within this file, EdgeAdapter is reached only through obj(true), which buffers each edge
      // object so the rewind above can replay it.
      val edgeFragment = EdgeFragmentAdapters.EdgeAdapter.fromJson(reader, customScalarAdapters)
      return SectionsData.Edge(
          typename,
          edgeFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SectionsData.Edge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment adapter, so its fields go into the same open object
      // right after __typename.
      EdgeFragmentAdapters.EdgeAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
    }
  }

  object PageInfoAdapter : Adapter<SectionsData.PageInfo> {
    /**
     * Uses the same index contract, but cursors take positions 0 and 1 and booleans take 2 and 3,
     * an order unlike the one in PageInfoFieldsAdapter.
     */
    @JvmField
    val fieldNames: List<String> = listOf(
        TextPool.text(10671),
        StringTable.literal(10098),
        StringTable.entry(10096),
        StringStore.word(10097),
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionsData.PageInfo {
      var startCursor: String? = null
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null

      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> startCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If either boolean was never read, !! throws NullPointerException; absent cursors are
      // passed on as null.
      return SectionsData.PageInfo(
          startCursor,
          endCursor,
          hasNextPage!!,
          hasPreviousPage!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SectionsData.PageInfo,
    ) {
      writer.name("startCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("hasPreviousPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }

  object SectionsDataAdapter : Adapter<SectionsData> {
    @JvmField
    val fieldNames: List<String> = listOf(
        TextTable.literal(6510),
        TextStore.text(10673),
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionsData {
      var typename: String? = null
      var sections: SectionsData.Sections? = null

      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj().nullable() maps a JSON null to a null Sections and otherwise parses the nested
          // object with SectionsAdapter.
          1 -> sections =
              SectionsAdapter.obj().nullable()
                  .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(typename != null) { "__typename was not found" }
      // Read the same object again for the fragment fields.
      reader.rewind()
      // Nothing in this file wraps this adapter with obj(true), so whoever calls fromJson has to
      // supply a reader that supports rewind.
      val sectionsFragment = SectionsFragmentAdapters.PinotSectionListPageSummaryAdapter.fromJson(reader, customScalarAdapters)
      return SectionsData(
          typename,
          sections,
          sectionsFragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SectionsData,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("sections")
      SectionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sections)
      // Summary fragment fields are appended to the object after sections, without a name of their
      // own.
      SectionsFragmentAdapters.PinotSectionListPageSummaryAdapter.toJson(writer, customScalarAdapters, value.pinotSectionListPageSummary)
    }
  }

  object SectionsAdapter : Adapter<SectionsData.Sections> {
    /**
     * Index 0 fills totalCount, index 1 fills edges and index 2 fills pageInfo in fromJson.
     */
    @JvmField
    val fieldNames: List<String> = listOf(
        StringTable.label(10085),
        TextTable.value(9373),
        TextStore.value(9372),
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionsData.Sections {
      var totalCount: Int? = null
      var edges: List<SectionsData.Edge>? = null
      var pageInfo: SectionsData.PageInfo? = null

      loop@ while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Edges may be absent or JSON null, which gives a null list; each element is a non-null
          // edge object, buffered by obj(true) so EdgeAdapter can rewind over it.
          1 -> edges = EdgeAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, if selectName returns 1, then 0, then -1, the loop fills edges and totalCount
      // and ends with pageInfo still null, so pageInfo!! throws NullPointerException.
      return SectionsData.Sections(
          totalCount!!,
          edges,
          pageInfo!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SectionsData.Sections,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      // Uses the same adapter chain as fromJson, so a null edges value is written as JSON null and
      // each edge is written through EdgeAdapter.
      EdgeAdapter.obj(true).list().nullable()
          .toJson(writer, customScalarAdapters, value.edges)
      writer.name("pageInfo")
      PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }
}
