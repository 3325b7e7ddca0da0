/*
 * Writes the variables of ListInputOperation as JSON: one named field holding the items list, with
 * each element written by ListInputItem_InputAdapter; reading is refused.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ListInputOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ListInputItem_InputAdapter
import unnamed.StringTable7

object ListInputOperation_VariablesAdapter:Adapter<ListInputOperation>{

  override fun fromJson(JsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListInputOperation {
    // Every read of these variables fails at once with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(JsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListInputOperation)=with(JsonWriter){
    name(StringTable7.decodeString(205))
    // list() writes every element of items in order, each through obj() without buffering; an
    // empty list gives an empty JSON array.
    ListInputItem_InputAdapter.obj().list().toJson(JsonWriter, customScalarAdapters, value.items)
  }
}
