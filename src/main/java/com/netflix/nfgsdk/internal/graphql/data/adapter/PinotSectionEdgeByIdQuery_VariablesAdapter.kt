package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotSectionEdgeByIdQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotGameDetailPageInput_InputAdapter
import unnamed.StringTable8

/**
 * Writes the section edge query's variables into the object the caller opened, under the names its
 * selections (6763, the edge id) and the menu page's variables adapter give the shared ones (7407 cols,
 * 7410 entity cursor, 7412 section version, 7413/7414 the box art and app icon image params).
 */
object PinotSectionEdgeByIdQuery_VariablesAdapter {
  fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters, value: PinotSectionEdgeByIdQuery) {
    writer.name(StringTable8.lookup(7407))
    IntAdapter.toJson(writer, adapters, value.cols)
    writer.name(StringTable8.lookup(7410))
    NullableStringAdapter.toJson(writer, adapters, value.entityCursor)
    writer.name(StringTable8.lookup(7412))
    NullableStringAdapter.toJson(writer, adapters, value.sectionVersion)
    writer.name(StringTable8.lookup(6763))
    StringAdapter.toJson(writer, adapters, value.sectionEdgeId)
    writer.name(StringTable8.lookup(7413))
    PinotGameDetailPageInput_InputAdapter.obj().toJson(writer, adapters, value.imageParamsForBoxart)
    writer.name(StringTable8.lookup(7414))
    PinotGameDetailPageInput_InputAdapter.obj().toJson(writer, adapters, value.imageParamsForAppIcon)
  }
}
