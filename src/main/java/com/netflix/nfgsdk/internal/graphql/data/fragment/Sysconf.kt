/*
 * Converts an outer fragment, imported here as Entities, and its optional nested Entities.Entities
 * object to and from Apollo JSON. EntitiesAdapter handles the outer field and hands the nested
 * object to EntityAdapter, wrapped so that a JSON null becomes a null field. EntityAdapter reads
 * __typename first, then rewinds the same object and lets ConnectionFieldsAdapter.Metrics read the
 * connection fields, which it stores as pinotEntityConnection. Writing mirrors this: __typename
 * and the connection fields are emitted inline in one JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import com.netflix.nfgsdk.internal.graphql.data.fragment.logReflectionException as Entities
import unnamed.StringTable2
import unnamed.StringTableAdapterD

object Sysconf {
  object EntitiesAdapter : Adapter<Entities> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(StringTable2.decodeString3(9794))

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Entities {
      return readEntities(reader, adapters)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Entities,
    ) {
      writeEntities(writer, adapters, value)
    }

    /**
     * Always writes the entities name; a null value is written as JSON null through the nullable
     * wrapper.
     */
    fun writeEntities(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Entities,
    ) {
      writer.name("entities")
      // obj(true) buffers the nested object, which is what lets EntityAdapter call rewind on it.
      EntityAdapter.obj(true).nullable().toJson(writer, adapters,
          value.entities)
    }

    /**
     * selectName gives the index of a matching name in RESPONSE_NAMES; only index 0 is handled,
     * and any other result ends the loop, so an absent key leaves entities null.
     */
    fun readEntities(reader: JsonReader, adapters: CustomScalarAdapters): Entities {
      var entities: Entities.Entities? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entities = EntityAdapter.obj(true).nullable().fromJson(reader,
              adapters)
          else -> break
        }
      }
      return Entities(
        entities = entities
      )
    }
  }

  object EntityAdapter : Adapter<Entities.Entities> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterD.lookupText(6510))

    const val VERSION: Int = 8

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Entities.Entities {
      return readEntity(reader, adapters)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Entities.Entities,
    ) {
      writeEntity(writer, adapters, value)
    }

    fun writeEntity(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: Entities.Entities,
    ) {
      // The connection fields follow __typename directly in the same object instead of under a
      // separate name.
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      ConnectionFieldsAdapter.Metrics.writeValue(writer, adapters, value.pinotEntityConnection)
    }

    /**
     * Reads in two passes over one buffered object: first only __typename, then, after rewind, the
     * fragment fields.
     */
    fun readEntity(reader: JsonReader, adapters: CustomScalarAdapters): Entities.Entities {
      var __typename: String? = null
      var metrics: PinotEntityConnection? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException before any fragment fields are read.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment fields are read from the start of the same object.
      reader.rewind()
      // The result is forced non-null below, so a null from readValue throws a
      // NullPointerException.
      metrics = ConnectionFieldsAdapter.Metrics.readValue(reader, adapters)
      return Entities.Entities(
        __typename = __typename,
        pinotEntityConnection = metrics!!
      )
    }
  }
}
