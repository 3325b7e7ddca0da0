/*
 * Reads and writes the JSON response of the OAuth2 PKCE init mutation through three nested Apollo
 * adapters: getMetric for the root Data, putMetric for the oAuth2PKCEInit object, and set for its
 * outcome fields. On read, getMetric hands the one root field to putMetric wrapped by obj(true),
 * which buffers that object so putMetric can scan it for __typename, rewind, and let set read the
 * same object again. Writing follows the same path, with putMetric emitting __typename and set
 * then adding its three fields into that same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation
import java.io.IOException
import unnamed.StringTable1
import unnamed.StringTable3
import unnamed.StringTable7
import unnamed.StringTableAdapterF

/** Adapters for the oAuth2PKCEInit response data. */
public object dumpExlusiveSessions {
  /**
   * Root adapter; fromJson and toJson only forward to set and CompositeMetrics.
   */
  public object getMetric : Adapter<OAuth2PKCEMutation.Data> {
    @JvmField
    public val diff: List<String> = listOf(StringTable1.readString(6729))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        OAuth2PKCEMutation.Data {
      return set(reader, adapters)
    }

    @Throws(IOException::class)
    public fun set(reader: JsonReader, adapters: CustomScalarAdapters):
        OAuth2PKCEMutation.Data {
      // Stays null if the key never appears, in which case the !! below throws a
      // NullPointerException.
      var oAuth2PKCEInit: OAuth2PKCEMutation.OAuth2PKCEInit? = null
      while (true) {
        when (reader.selectName(diff)) {
          // obj(true) buffers the nested object so putMetric can rewind it after its __typename
          // scan.
          0 -> oAuth2PKCEInit = putMetric.obj(true).fromJson(reader, adapters)
          else -> break
        }
      }
      return OAuth2PKCEMutation.Data(oAuth2PKCEInit!!)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OAuth2PKCEMutation.Data,
    ) {
      CompositeMetrics(writer, adapters, value)
    }

    @Throws(IOException::class)
    public fun CompositeMetrics(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OAuth2PKCEMutation.Data,
    ) {
      writer.name("oAuth2PKCEInit")
      // The obj wrapper opens and closes the nested object around the fields putMetric and set
      // write.
      putMetric.obj(true).toJson(writer, adapters, value.oAuth2PKCEInit)
    }
  }

  /**
   * Reads the type name first, then rewinds and lets set parse the outcome fields from the same
   * buffered object.
   */
  public object putMetric : Adapter<OAuth2PKCEMutation.OAuth2PKCEInit> {
    @JvmField
    public val CompositeMetrics: List<String> = listOf(StringTableAdapterF.decodeString(6510))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        OAuth2PKCEMutation.OAuth2PKCEInit {
      return CompositeMetrics(reader, adapters)
    }

    @Throws(IOException::class)
    public fun CompositeMetrics(reader: JsonReader, adapters: CustomScalarAdapters):
        OAuth2PKCEMutation.OAuth2PKCEInit {
      var `get`: String? = null
      while (true) {
        when (reader.selectName(CompositeMetrics)) {
          0 -> `get` = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The type name is required; a missing key fails here before any outcome field is read.
      if (`get` == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Rewinding only works because getMetric wrapped this adapter with obj(true); without the
      // buffer, set would start after the fields already consumed.
      reader.rewind()
      val result = set.diff(reader, adapters)
      return OAuth2PKCEMutation.OAuth2PKCEInit(`get`, result)
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OAuth2PKCEMutation.OAuth2PKCEInit,
    ) {
      putMetric(writer, adapters, value)
    }

    @Throws(IOException::class)
    public fun putMetric(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OAuth2PKCEMutation.OAuth2PKCEInit,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // set writes no begin or end object, so its fields land in the same JSON object as
      // __typename.
      set.putMetric(writer, adapters, value.onOAuth2PKCEInitOutcome)
    }
  }

  /**
   * Parses and writes the flat outcome fields that putMetric folds into the oAuth2PKCEInit object.
   */
  public object set : Adapter<OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome> {
    @JvmField
    public val diff: List<String> = listOf(
      StringTable3.decodeString2(6725),
      StringTableAdapterF.decodeText(1285),
      StringTable7.decodeText(6726)
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome {
      return diff(reader, adapters)
    }

    @Throws(IOException::class)
    public fun diff(reader: JsonReader, adapters: CustomScalarAdapters):
        OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome {
      // codeChallenge is required (StringAdapter, then !!), while the other two fields use
      // NullableStringAdapter and may stay null.
      var codeChallenge: String? = null
      var state: String? = null
      var getMetric: String? = null
      while (true) {
        when (reader.selectName(diff)) {
          0 -> codeChallenge = StringAdapter.fromJson(reader, adapters)
          1 -> state = NullableStringAdapter.fromJson(reader, adapters)
          2 -> getMetric = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // Example: an object holding only a type name and codeChallenge "abc" yields codeChallenge
      // "abc" with both other fields null; without codeChallenge the !! throws.
      return OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome(
        codeChallenge!!,
        state,
        getMetric
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome,
    ) {
      putMetric(writer, adapters, value)
    }

    @Throws(IOException::class)
    public fun putMetric(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: OAuth2PKCEMutation.OnOAuth2PKCEInitOutcome,
    ) {
      writer.name("codeChallenge")
      StringAdapter.toJson(writer, adapters, value.codeChallenge)
      writer.name("state")
      NullableStringAdapter.toJson(writer, adapters, value.state)
      writer.name("authorize_url")
      NullableStringAdapter.toJson(writer, adapters, value.authorize_url)
    }
  }
}
