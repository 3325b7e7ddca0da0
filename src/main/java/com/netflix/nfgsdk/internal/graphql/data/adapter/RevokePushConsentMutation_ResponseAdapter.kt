/*
 * Reads and writes the JSON response of RevokePushConsentMutation through three nested adapters.
 * Data holds revokePushConsent, which holds a nullable list of Info objects, and each Info holds a
 * nullable success flag. Each read method loops on reader.selectName against its RESPONSE_NAMES
 * and reads index 0 with the child adapter. Any other result ends the loop. The write methods emit
 * literal names in the same nesting. Only Data requires its field. infos and success may stay
 * null.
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
import com.netflix.nfgsdk.internal.graphql.data.RevokePushConsentMutation
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0

public object RevokePushConsentMutation_ResponseAdapter {
  public object Data: Adapter<RevokePushConsentMutation.Data> {
    /**
     * This list has a single entry, so selectName can match only index 0 and every other result
     * leaves the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7153)
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RevokePushConsentMutation.Data {
      return readData(reader, adapters)
    }

    public fun readData(reader: JsonReader, adapters: CustomScalarAdapters): RevokePushConsentMutation.Data {
      // This starts as null, so a response that never has the key leaves it null, and the !! below
      // then throws.
      var revokePushConsent: RevokePushConsentMutation.RevokePushConsent? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the child adapter so it reads a nested JSON object, opening and closing it
          // around RevokePushConsent.fromJson.
          0 -> revokePushConsent = RevokePushConsent.obj().fromJson(reader, adapters)
          else -> break
        }
      }
      // !! throws NullPointerException when the key was never read, so a response without this
      // field fails instead of producing Data.
      return RevokePushConsentMutation.Data(
        revokePushConsent = revokePushConsent!!
      )
    }

    public fun writeData(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: RevokePushConsentMutation.Data,
    ) {
      // Reading matches RESPONSE_NAMES[0] while writing uses this literal. Output from writeData
      // reads back only if the two keys are the same.
      writer.name("revokePushConsent")
      RevokePushConsent.obj().toJson(writer, adapters, value.revokePushConsent)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: RevokePushConsentMutation.Data,
    ) {
      writeData(writer, adapters, value)
    }
  }

  public object RevokePushConsent: Adapter<RevokePushConsentMutation.RevokePushConsent> {
    public val RESPONSE_NAMES: List<String> = listOf(
      _u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(7152)
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        RevokePushConsentMutation.RevokePushConsent {
      return readRevokePushConsent(reader, adapters)
    }

    public fun readRevokePushConsent(reader: JsonReader, adapters: CustomScalarAdapters):
        RevokePushConsentMutation.RevokePushConsent {
      // This stays null if the key is absent. Unlike Data, infos is passed on without a non-null
      // check.
      var list: List<RevokePushConsentMutation.Info?>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the chain from the inside out: each element is an Info object that may be null,
          // inside a list that may itself be null. For example, [null, {...}] gives a two-element
          // list whose first entry is null.
          0 -> list = Info.obj().nullable().list().nullable().fromJson(reader, adapters)
          else -> break@loop
        }
      }
      return RevokePushConsentMutation.RevokePushConsent(
        infos = list
      )
    }

    public fun writeRevokePushConsent(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: RevokePushConsentMutation.RevokePushConsent,
    ) {
      writer.name("infos")
      // This uses the same adapter chain as the read path, so a null list or null elements are
      // written as JSON null.
      Info.obj().nullable().list().nullable().toJson(writer, adapters, value.infos)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: RevokePushConsentMutation.RevokePushConsent,
    ) {
      writeRevokePushConsent(writer, adapters, value)
    }
  }

  public object Info: Adapter<RevokePushConsentMutation.Info> {
    public val RESPONSE_NAMES: List<String> = listOf(
      _u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(3729)
    )

    public fun readInfo(reader: JsonReader, adapters: CustomScalarAdapters):
        RevokePushConsentMutation.Info {
      var b: Boolean? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // success ends up null both when the value is JSON null and when the key never appears,
          // because b starts as null.
          0 -> b = NullableBooleanAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      return RevokePushConsentMutation.Info(
        success = b
      )
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): RevokePushConsentMutation.Info {
      return readInfo(reader, adapters)
    }

    public fun writeInfo(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: RevokePushConsentMutation.Info,
    ) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, adapters, value.success)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: RevokePushConsentMutation.Info,
    ) {
      writeInfo(writer, adapters, value)
    }
  }
}
