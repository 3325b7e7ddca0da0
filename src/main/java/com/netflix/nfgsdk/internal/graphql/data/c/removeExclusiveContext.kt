/*
 * Reads and writes the JSON response of NgpSignupAccountConfirmMutation through three nested
 * Apollo adapters. AccountConfirmAdapter handles the top-level Data and passes its one field to
 * AccountAdapter, which passes its account field to CompositeMetricAdapter. Both inner readers
 * first scan their own keys and require a __typename. They then rewind and hand the same object to
 * a fragment adapter, so their call sites here wrap them with obj(true) to buffer the object.
 * Writing follows the same nesting, and fragment fields are appended to the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import unnamed.StringTable1
import unnamed.StringTable3
import unnamed.StringTableAdapterB

public object removeExclusiveContext {
  public object CompositeMetricAdapter : Adapter<NgpSignupAccountConfirmMutation.Account> {
    /**
     * Only index 0 of this list is handled, and it is stored as __typename.
     */
    public val names: List<String> = listOf(StringTable1.decodeString1(6510))

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        NgpSignupAccountConfirmMutation.Account = readValue(reader, adapters)


    public fun readValue(reader: JsonReader, adapters: CustomScalarAdapters):
        NgpSignupAccountConfirmMutation.Account {
      var __typename: String? = null
      // selectName returns the position in names of the next recognised key, and any other result
      // ends the loop.
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> {
            break@loop
          }
        }
      }
      // A missing __typename throws IllegalStateException here, before the rewind, so the fragment
      // adapter is never reached without one.
      check(__typename != null) { "__typename was not found" }
      // Go back to the start of the object so the fragment adapter reads it again
      reader.rewind()
      // The fragment adapter reads the whole object from its start again. This relies on the
      // obj(true) wrapping at this adapter's call sites, which buffers the object so it can be
      // read twice.
      val CompositeMetrics =
          com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters.AccountAdapter.fromJson(reader, adapters)
      return NgpSignupAccountConfirmMutation.Account(__typename, CompositeMetrics)
    }

    /**
     * Writes only name/value pairs into an object the caller has already opened. The accountFields
     * fragment is written into that same object after __typename instead of being nested.
     */
    public fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: 
        NgpSignupAccountConfirmMutation.Account) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters.AccountAdapter.toJson(writer, adapters,
          value.accountFields)
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: NgpSignupAccountConfirmMutation.Account,
    ) {
      writeValue(writer, adapters, value)
    }
  }

  public object AccountConfirmAdapter : Adapter<NgpSignupAccountConfirmMutation.Data> {
    /**
     * Index 0 is the only key handled, and it is read as the nullable NgpSignupAccountConfirm
     * object.
     */
    public val names: List<String> = listOf(StringTableAdapterB.decodeStringE(6551))

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        NgpSignupAccountConfirmMutation.Data = readValue(reader, adapters)


    public fun readValue(reader: JsonReader, adapters: CustomScalarAdapters):
        NgpSignupAccountConfirmMutation.Data {
      var account: NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the nested object so AccountAdapter can rewind it, and nullable()
          // turns a JSON null into a null field instead of failing.
          0 -> account =
              AccountAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> {
            break@loop
          }
        }
      }
      // Nothing is checked here: if the key never matched, account is still null and Data is built
      // with null.
      return NgpSignupAccountConfirmMutation.Data(account)
    }

    public fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: 
        NgpSignupAccountConfirmMutation.Data) {
      writer.name("ngpSignupAccountConfirm")
      AccountAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpSignupAccountConfirm)
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: NgpSignupAccountConfirmMutation.Data,
    ) {
      writeValue(writer, adapters, value)
    }
  }

  public object AccountAdapter : Adapter<NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm> {
    /**
     * Order matters: index 0 is stored as __typename and index 1 as account, matching the when
     * branches below.
     */
    public val names: List<String> = listOf(StringTable3.decodeStringB(6510),
        StringTable3.decodeStringC(5334))

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm = readValue(reader, adapters)


    public fun writeValue(writer: JsonWriter, adapters: CustomScalarAdapters, value: 
        NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("account")
      CompositeMetricAdapter.obj(true).nullable().toJson(writer, adapters, value.account)
      // Called without an obj() wrapper, so no new object is opened and the fragment's fields
      // follow __typename and account in the same object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer,
          adapters, value.signupFlowState)
    }

    public fun readValue(reader: JsonReader, adapters: CustomScalarAdapters):
        NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm {
      var __typename: String? = null
      var account: NgpSignupAccountConfirmMutation.Account? = null
      var signupFlowState: SignupFlowState? = null
      loop@while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          1 -> account =
              CompositeMetricAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> {
            break@loop
          }
        }
      }
      check(__typename != null) { "__typename was not found" }
      // Go back to the start of the object so the fragment adapter reads it again
      reader.rewind()
      // This is a second pass over the buffered object from its start, so keys already consumed by
      // the loop above are available to the fragment adapter again.
      signupFlowState =
          com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader,
          adapters)
      return NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm(__typename, account,
          signupFlowState)
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: NgpSignupAccountConfirmMutation.NgpSignupAccountConfirm,
    ) {
      writeValue(writer, adapters, value)
    }
  }
}
