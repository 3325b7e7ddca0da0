/*
 * Parses and writes the response of RegisterPushConsentMutation as three nested levels: Data holds
 * a required registerPushConsent, which holds an optional list of optional Info items, each with
 * an optional success flag. Each fromJson scans for its single listed name, passes the value to
 * the next level's adapter and builds the result. toJson writes the same structure back under
 * literal field names.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC

object RegisterPushConsentMutation_ResponseAdapter {
  object Info : Adapter<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable6.decodeString1(3729))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing success entry both leave success null.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info(
          success = success
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Data : Adapter<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterB.decodeString5(7209))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data {
      var registerPushConsent: com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough here because no adapter below rewinds the
          // reader.
          0 -> registerPushConsent = RegisterPushConsent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // registerPushConsent is required: if the response lacks it, !! throws NullPointerException.
      return com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data(
          registerPushConsent = registerPushConsent!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data) {
      writer.name("registerPushConsent")
      RegisterPushConsent.obj().toJson(writer, customScalarAdapters, value.registerPushConsent)
    }
  }

  object RegisterPushConsent : Adapter<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent> {
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterC.decodeString3(7152))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent {
      var infos: List<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Adapters compose from the inside out: obj() reads one Info, nullable() allows null
          // items, list() reads the array, and the outer nullable() allows the whole field to be
          // null. For example, [{success: true}, null] yields a list holding Info(success = true)
          // and null, while a JSON null yields infos = null.
          0 -> infos = Info.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent(
          infos = infos
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent) {
      writer.name("infos")
      // The same adapter chain writes the list back, keeping null items and a null list as JSON
      // null.
      Info.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
  }
}
