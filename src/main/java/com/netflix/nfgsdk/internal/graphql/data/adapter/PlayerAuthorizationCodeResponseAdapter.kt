/*
 * Converts the JSON response of a player authorization code mutation to and from its data classes.
 * PlayerAuthorizationAdapter reads the one top-level field and hands its object to SetAdapter,
 * which first scans for the type name, then rewinds and reads the same object again for each type
 * condition that matches, using CodeAdapter for the success shape and DescriptionAdapter for the
 * error shape. Writing runs the same chain the other way, emitting the type name followed by the
 * fields of whichever shapes are present. Parsing depends on the reader being rewindable, which
 * the buffered wrapper around SetAdapter provides.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.NgpVendPlayerAuthorizationCode as AuthorizationCode
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeSuccess as Code
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.NgpVendPlayerAuthorizationCodeMutation.OnNGPVendPlayerAuthorizationCodeError as Description
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

object PlayerAuthorizationCodeResponseAdapter {
  object PlayerAuthorizationAdapter : Adapter<Data> {
    /**
     * Names are matched by index: selectName returning 0 means the reader sits on this field's
     * value, and any other result ends the read loop.
     */
    val RESPONSE_NAMES = listOf(StringTableAdapterE.resolve(6717))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      this.read(reader, customScalarAdapters)

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      writer.name("ngpVendPlayerAuthorizationCode")
      // obj(true) writes the value as a nested object; on the read side the same buffered wrapper
      // is what makes SetAdapter's rewind calls possible.
      SetAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpVendPlayerAuthorizationCode)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var authorizationCode: AuthorizationCode? = null
      while (true)  {
        when (reader.selectName(this.RESPONSE_NAMES)) {
          0 -> authorizationCode = SetAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else ->  break
        }
      }
      // If the field never appeared, authorizationCode is still null and !! throws
      // NullPointerException instead of returning partial data.
      return Data(authorizationCode!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) = this.write(writer, customScalarAdapters, value)
  }

  object SetAdapter : Adapter<AuthorizationCode> {
    val RESPONSE_NAMES = listOf(StringTableAdapterC.lookup(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthorizationCode = this.read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthorizationCode {
      // Only the type name is taken on this first pass; fragment fields are left for the rewound
      // reads below.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(this.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename1 = __typename
      // The type name decides which fragments apply, so an object without it cannot be parsed.
      if (__typename1 == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each type-conditional part is read again from the start of the object
      reader.rewind()
      // evaluate is true when __typename1 is one of the listed types under the operation
      // variables; a response whose type name is in this list gets onCode filled, otherwise onCode
      // stays null.
      val onCode = if (possibleTypes(StringTableAdapterB.fetch(6713)).evaluate(customScalarAdapters.variables(), __typename1)) {
        CodeAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // Rewinding again is required because the success read may have consumed the object; without
      // it the error read would start at the end and find nothing.
      reader.rewind()
      val onDescription = if (possibleTypes(StringTableAdapterB.read(6715)).evaluate(customScalarAdapters.variables(), __typename1)) {
        DescriptionAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // The two conditions are checked independently, so either, both or neither fragment may be
      // non-null.
      return AuthorizationCode(__typename1, onCode, onDescription)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AuthorizationCode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same JSON object as __typename rather than under a nested
      // name, matching how read takes them from one object.
      value.onNGPVendPlayerAuthorizationCodeSuccess?.let { onCode ->
        CodeAdapter.write(writer, customScalarAdapters, onCode)
      }
      value.onNGPVendPlayerAuthorizationCodeError?.let { onDescription ->
        DescriptionAdapter.write(writer, customScalarAdapters, onDescription)
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AuthorizationCode
    ) = this.write(writer, customScalarAdapters, value)
  }

  object CodeAdapter : Adapter<Code> {
    val RESPONSE_NAMES = listOf(StringTableAdapterC.decode(1284))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      this.read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Code {
      var code: String? = null
      while (true) {
        when (reader.selectName(this.RESPONSE_NAMES)) {
          0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code is required, so a success object without it makes !! throw.
      return Code(code!!)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Code
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Code
    ) = this.write(writer, customScalarAdapters, value)
  }

  object DescriptionAdapter : Adapter<Description> {
    val RESPONSE_NAMES = listOf(StringTableAdapterE.fetch(6533))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      this.read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Description {
      var description: String? = null
      while (true) {
        when (reader.selectName(this.RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // description is nullable, so a missing or null value gives Description(null) instead of an
      // error, unlike CodeAdapter.
      return Description(description)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Description
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Description
    ) = this.write(writer, customScalarAdapters, value)
  }
}
