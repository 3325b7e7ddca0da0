/*
 * Serializes the variables of ItemsOperation as a single name followed by the items list; the
 * adapter supports only writing.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ItemsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.Item_InputAdapter
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8

public object ItemsOperation_VariablesAdapter : Adapter<ItemsOperation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemsOperation {
    // Always throws IllegalStateException, because this adapter cannot read its value back from
    // JSON.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ItemsOperation,
  ) {
    writer.name(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(205))
    // obj() treats Item_InputAdapter as an object adapter and list() wraps that in an array, so
    // each entry of value.items becomes one JSON object inside a single array.
    Item_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
  }
}
