/*
 * Converts PinotListSection data, imported here as Data, to and from Apollo JSON. DataAdapter
 * handles the outer object and hands its single nested field to EntityAdapter. That adapter is
 * wrapped with obj(true), so the nested object is buffered, and with nullable(), so a JSON null
 * becomes a null entities value. EntityAdapter scans the buffered object for its type field, then
 * rewinds and lets ConnectionFieldsAdapter.Metrics read the same object again. That second read
 * depends on the buffering set up by DataAdapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotListSection as Data
import unnamed.StringTable2
import unnamed.StringTableAdapterC

/**
 * Adapter and helper objects for serializing and deserializing GraphQL data
 * using Apollo Kotlin's Adapter interface.
 *
 * Object declarations provide adapters for various GraphQL types.
 * Functions implement reading and writing logic for each field.
 */
object DeviceBatteryMetricsCollector {
  object EntityAdapter : Adapter<Data.Entities> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable2.decodeString2(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.Entities =
        read(reader, customScalarAdapters)

    /**
     * The loop reads to the end of the object and keeps only the field at index 0 of
     * RESPONSE_NAMES, because selectName skips unlisted fields. If that field repeats, the last
     * value wins.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data.Entities {
      var typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing type field fails here with IllegalStateException, so no Entities is built
      // without a type.
      check(typename != null) {
        "__typename was not found"
      }

      // Without the rewind, the reader would sit at the end of the object and the connection
      // adapter would find no fields. The rewind works only because DataAdapter reads this adapter
      // through obj(true).
      reader.rewind()
      val deviceBatteryMetrics =
          ConnectionFieldsAdapter.Metrics.readValue(reader, customScalarAdapters)
      return Data.Entities(
        __typename = typename,
        pinotEntityConnection = deviceBatteryMetrics
      )
    }

    /**
     * Emits no object braces, because the obj wrapper in DataAdapter opens the object. The
     * connection adapter then appends its own fields to that same object after __typename.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.Entities) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ConnectionFieldsAdapter.Metrics.writeValue(writer, customScalarAdapters,
          value.pinotEntityConnection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data.Entities) =
        write(writer, customScalarAdapters, value)
  }

  object DataAdapter : Adapter<Data> {
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterC.decodeString1(9794))

    /**
     * A missing entities field and an explicit JSON null both leave entity null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var entity: Data.Entities? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entity = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return Data(
        entities = entity
      )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data =
        read(reader, customScalarAdapters)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        Data) {
      writer.name("entities")
      // When value.entities is null, nullable() writes a JSON null under the key, so the key is
      // always present.
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) =
        write(writer, customScalarAdapters, value)
  }
}
