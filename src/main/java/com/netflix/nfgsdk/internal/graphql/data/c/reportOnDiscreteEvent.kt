/*
 * Reads and writes the JSON response of NpgPrivacySettingQuery through four nested adapters, one
 * per level. Data holds an optional current player, the player holds required privacy settings,
 * those hold an optional list of settings, and each setting holds an id and a scope of type
 * Closed. Each readValue loops over selectName against its names list and builds its object once
 * no further key matches. Each writeValue emits the same keys in the same nesting. Nested objects
 * use plain obj() without buffering, because no level here rewinds.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.Closed
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable5
import unnamed.StringTableAdapterC

public object reportOnDiscreteEvent {
  public object CurrentPlayerAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Data> {
    /**
     * Only index 0 is handled, and it is read as the current player object.
     */
    public val names: List<String> = listOf(StringTable2.decodeStringD(6577))

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Data =
        readValue(reader, adapters)

    public fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: 
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Data) {
      writer.name("ngpCurrentPlayer")
      PlayerAdapter.obj().nullable().toJson(writer, adapters, value.ngpCurrentPlayer)
    }

    public fun readValue(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Data {
      var CompositeMetrics: com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.NgpCurrentPlayer? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          // nullable() lets a JSON null player come through as null, and obj() opens and closes
          // the nested object around PlayerAdapter.
          0 -> CompositeMetrics =
              PlayerAdapter.obj().nullable().fromJson(reader, adapters)
          else -> {
            break@loop
          }
        }
      }
      // An absent key also leaves the player null, so building Data does not fail when the player
      // is missing.
      return com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Data(CompositeMetrics)
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Data,
    ) {
      writeValue(writer, adapters, value)
    }
  }

  public object PlayerAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.NgpCurrentPlayer> {
    public val names: List<String> = listOf(StringTable2.decodeString2(2620))

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.NgpCurrentPlayer =
        readValue(reader, adapters)

    public fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: 
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.NgpCurrentPlayer) {
      writer.name("privacySettings")
      // Not wrapped in nullable(), so privacySettings is always written as an object and must be
      // non-null.
      SettingsAdapter.obj().toJson(writer, adapters, value.privacySettings)
    }

    public fun readValue(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.NgpCurrentPlayer {
      var putMetric: com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.PrivacySettings? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> putMetric = SettingsAdapter.obj().fromJson(reader, adapters)
          else -> {
            break@loop
          }
        }
      }
      // privacySettings is required: if its key never matched, putMetric stays null and !! throws
      // NullPointerException.
      return com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.NgpCurrentPlayer(putMetric!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.NgpCurrentPlayer,
    ) {
      writeValue(writer, adapters, value)
    }
  }

  public object SettingsAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.PrivacySettings> {
    public val names: List<String> = listOf(StringTable3.decodeStringE(2825))

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.PrivacySettings =
        readValue(reader, adapters)

    public fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: 
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.PrivacySettings) {
      writer.name("settings")
      // The list itself may be null, but its elements are not wrapped in nullable(), so each entry
      // goes through ItemAdapter as an object.
      ItemAdapter.obj().list().nullable().toJson(writer, adapters, value.settings)
    }

    public fun readValue(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.PrivacySettings {
      var putMetric: List<com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Setting>? =
          null
      loop@while (true) {
        when (reader.selectName(names)) {
          // For example, an array of two setting objects yields a two-element list in the same
          // order, while a JSON null or a missing key leaves the list null.
          0 -> putMetric =
              ItemAdapter.obj().list().nullable().fromJson(reader, adapters)
          else -> {
            break@loop
          }
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.PrivacySettings(putMetric)
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.PrivacySettings,
    ) {
      writeValue(writer, adapters, value)
    }
  }

  public object ItemAdapter :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Setting> {
    /**
     * Order matters: index 0 is read as the id string, and index 1 is read through ClosedAdapter
     * as the scope.
     */
    public val names: List<String> = listOf(StringTableAdapterC.decodeStringF(590),
        StringTable5.decodeStringE(6557))

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Setting =
        readValue(reader, adapters)

    public fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: 
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Setting) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
      writer.name("scope")
      // The scope enum is serialized by ClosedAdapter, not by StringAdapter.
      com.netflix.nfgsdk.internal.graphql.data.type.adapter.ClosedAdapter.toJson(writer,
          adapters, value.scope)
    }

    public fun readValue(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Setting {
      var CompositeMetrics: String? = null
      var set: Closed? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> CompositeMetrics = StringAdapter.fromJson(reader, adapters)
          1 -> set = com.netflix.nfgsdk.internal.graphql.data.type.adapter.ClosedAdapter.fromJson(reader,
              adapters)
          else -> {
            break@loop
          }
        }
      }
      // Both fields are required. A setting missing either id or scope leaves its variable null,
      // and !! throws NullPointerException, which propagates out of the enclosing list read.
      return com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Setting(CompositeMetrics!!,
          set!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery.Setting,
    ) {
      writeValue(writer, adapters, value)
    }
  }
}
