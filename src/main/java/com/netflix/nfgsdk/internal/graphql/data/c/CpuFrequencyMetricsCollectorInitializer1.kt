/*
 * Parses and writes the response of SystemMetricsCollector. diff handles the top-level Data
 * holding a nullable list of global assets, getMetric handles each asset with its nullable
 * artwork, and set handles the artwork with its nullable url. Each adapter reads by looping over
 * selectName until a name falls outside its RESPONSE_NAMES, and writes its pairs into an object
 * the caller has opened, with fromJson and toJson only forwarding. None of these adapters buffer
 * or rewind, so each object is read in one pass.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable4
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

object CpuFrequencyMetricsCollectorInitializer1 {
  object set:
      Adapter<com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Artwork> {
    val RESPONSE_NAMES: List<String> = listOf(  
      StringTableAdapterD.lookup(1261),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Artwork {
      return diff(reader, customScalarAdapters)
    }

    fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Artwork {
      var url: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // url stays null both when the field never appears and when the response sends null,
          // since the adapter is nullable.
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Artwork(
          url,
      )
    }

    fun CompositeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Artwork) {
      // A null url is written as a JSON null rather than left out.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Artwork) {
      CompositeMetrics(writer, customScalarAdapters, value)
    }
  }

  object diff:
      Adapter<com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Data> {
    val RESPONSE_NAMES: List<String> = listOf(  
      StringTableAdapterF.resolve(7020),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Data {
      return CompositeMetrics(reader, customScalarAdapters)
    }

    fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Data {
      // There are two levels of nullability: the list itself may be absent or null, and any
      // element may be null.
      var globalAssets: List<com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.GlobalAsset?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              globalAssets =
                  getMetric.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Data(
          globalAssets,
      )
    }

    fun diff(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Data) {
      writer.name("globalAssets")
      // Writing uses the same adapter chain, so a null list or a null element comes out as a JSON
      // null.
      getMetric.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.globalAssets)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Data) {
      diff(writer, customScalarAdapters, value)
    }
  }

  object getMetric:
      Adapter<com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.GlobalAsset> {
    val RESPONSE_NAMES: List<String> = listOf(  
      StringTable4.decode(7007),  
    )  

    val FIELD_COUNT: Int = 8  

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.GlobalAsset {
      return set(reader, customScalarAdapters)
    }

    fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
        com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.GlobalAsset {
      // artwork stays null when the field is missing or sent as null.
      var artwork: com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // set is the sibling Artwork adapter object, not a method of this object.
          0 -> artwork = set.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.GlobalAsset(
          artwork,
      )
    }

    /**
     * This member function shares its enclosing object's name. toJson below calls it, while diff
     * refers to the object itself through getMetric.obj().
     */
    fun getMetric(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.GlobalAsset) {
      writer.name("artwork")
      set.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.SystemMetricsCollector.GlobalAsset) {
      getMetric(writer, customScalarAdapters, value)
    }
  }
}
