/*
 * Converts BlockFields values to and from JSON through the Apollo Adapter interface. FieldsAdapter
 * handles the outer object and passes its one nested object to BlockAdapter, wrapped by obj(),
 * both when reading and when writing. Each fromJson collects values in local variables while it
 * loops, then builds the result once the loop ends.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.obj
import unnamed.StringTable1
import unnamed.StringTable2

object BlockFieldsAdapter  {

  object FieldsAdapter : com.apollographql.apollo3.api.Adapter<BlockFields> {
    // Field names matched while reading the response
    val names = listOf(StringTable1.decode(1290))

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, adapters:
        com.apollographql.apollo3.api.CustomScalarAdapters): BlockFields {
      var _block: BlockFields.Block? = null

      // Fields can arrive in any order; the loop ends at the first selectName result that has no
      // branch here.
      while (true) {
        when (reader.selectName(names)) {
          0 -> _block = BlockAdapter.obj().fromJson(reader, adapters)
          else -> break
        }
      }

      // The !! throws if the block field never appeared, so every BlockFields built here has a
      // non-null block.
      return BlockFields(
        block = _block!!
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, adapters:
        com.apollographql.apollo3.api.CustomScalarAdapters, value: BlockFields) {
      writer.name("block")
      BlockAdapter.obj().toJson(writer, adapters, value.block)

    }
  }

  object BlockAdapter : com.apollographql.apollo3.api.Adapter<BlockFields.Block> {
    // Field names matched while reading the response
    val names = listOf(StringTable2.decode(856), StringTable2.resolve(6573))

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, adapters:
        com.apollographql.apollo3.api.CustomScalarAdapters): BlockFields.Block {
      var _typename: com.netflix.nfgsdk.internal.graphql.data.type.ComplexOperation? = null
      var _createdAt: kotlin.Any? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> _typename =
              com.netflix.nfgsdk.internal.graphql.data.type.SysconfTypes.ComplexOperationAdapter.fromJson(reader,
              adapters)
          // createdAt stays null whether the field is absent or explicitly null, and is passed
          // through as it is.
          1 -> _createdAt = com.apollographql.apollo3.api.NullableAnyAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // status is required through !!, while createdAt may be null.
      return BlockFields.Block(
        status = _typename!!,
        createdAt = _createdAt
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, adapters:
        com.apollographql.apollo3.api.CustomScalarAdapters, value: BlockFields.Block) {
      writer.name("status")
      com.netflix.nfgsdk.internal.graphql.data.type.SysconfTypes.ComplexOperationAdapter.toJson(writer,
          adapters, value.status)

      writer.name("createdAt")
      com.apollographql.apollo3.api.NullableAnyAdapter.toJson(writer, adapters, value.createdAt)
    }
  }
}
