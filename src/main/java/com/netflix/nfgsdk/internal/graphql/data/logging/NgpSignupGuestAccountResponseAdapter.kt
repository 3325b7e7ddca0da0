/*
 * Converts the guest-account signup mutation's JSON response to and from its Kotlin data classes.
 * DataAdapter reads the top-level field and passes it to NgpSignupGuestAccountAdapter. That
 * adapter reads __typename and an optional account through AccountAdapter, then rewinds so the
 * signup-flow-state fragment adapter can read the same object. AccountAdapter follows the same
 * pattern with the account fragment. The rewinds depend on obj(true), which buffers each nested
 * object so its reader can return to the start.
 */
package com.netflix.nfgsdk.internal.graphql.data.logging

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.CreateGuestAccountMutation.Account
import com.netflix.nfgsdk.internal.graphql.data.CreateGuestAccountMutation.NgpSignupGuestAccount
import com.netflix.nfgsdk.internal.graphql.data.CreateGuestAccountMutation.Data as NgpSignupGuestAccountData
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

public object NgpSignupGuestAccountResponseAdapter {
  public object AccountAdapter : Adapter<Account> {
    @JvmField
    public val typenameField: List<String> = listOf(StringTableAdapterE.lookupLabel(6510))

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters): Account {
      var typename: String? = null
      while(true) {
        when(reader.selectName(typenameField)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // A response object without __typename fails here with IllegalStateException before any
      // fragment is read.
      checkNotNull(typename) {
        "__typename was not found"
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      // The result goes into the Account's accountFields.
      val metric = AccountAdapters.AccountAdapter.fromJson(reader, adapters)
      return Account(typename, metric)
    }

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Account =
        read(reader, adapters)

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Account
    ) {
      // The fragment's fields follow in the same JSON object, with no name of their own. The
      // caller must already have opened that object, which obj() does.
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.typename)
      AccountAdapters.AccountAdapter.toJson(writer, adapters, value.accountFields)
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Account
    ) {
      write(writer, adapters, value)
    }
  }

  public object DataAdapter : Adapter<NgpSignupGuestAccountData> {
    @JvmField
    public val metricField: List<String> = listOf(StringTable8.lookupName(7251))

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSignupGuestAccountData {
      var metric: NgpSignupGuestAccount? = null
      while(true) {
        when(reader.selectName(metricField)) {
          // The nullable wrapper accepts a JSON null. Buffering lets the nested read rewind to the
          // object's start.
          0 -> metric = NgpSignupGuestAccountAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      // If the key never appears, the field stays null and the Data holds null rather than
      // failing.
      return NgpSignupGuestAccountData(metric)
    }

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSignupGuestAccountData
        = read(reader, adapters)

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: NgpSignupGuestAccountData
    ) {
      writer.name("ngpSignupGuestAccount")
      // A null ngpSignupGuestAccount is written as JSON null, which matches what read accepts.
      NgpSignupGuestAccountAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpSignupGuestAccount)
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: NgpSignupGuestAccountData
    ) {
      write(writer, adapters, value)
    }
  }

  public object NgpSignupGuestAccountAdapter : Adapter<NgpSignupGuestAccount> {
    @JvmField
    public val compositeFields: List<String> =
        listOf(StringTableAdapterF.lookupLabel(6510), StringTable5.decodeString2(5334))

    public override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NgpSignupGuestAccount
        = read(reader, adapters)

    public fun read(reader: JsonReader, adapters: CustomScalarAdapters): NgpSignupGuestAccount {
      var typename: String? = null
      var account: Account? = null
      while(true) {
        when(reader.selectName(compositeFields)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          // AccountAdapter rewinds its own buffered object, so it must be wrapped with obj(true)
          // here too.
          1 -> account = AccountAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      // Unlike account, __typename is required. A missing one throws even when account was read.
      checkNotNull(typename) {
        "__typename was not found"
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      // The fragment reads its own fields from the rewound object.
      val state = SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader, adapters)
      return NgpSignupGuestAccount(typename, account, state)
    }

    public fun write(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: NgpSignupGuestAccount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.typename)
      writer.name("account")
      AccountAdapter.obj(true).nullable().toJson(writer, adapters, value.account)
      // The signup-flow-state fields are flattened into this same object after __typename and
      // account, mirroring how read takes them.
      SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, adapters, value.signupFlowState)
    }

    public override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: NgpSignupGuestAccount
    ) {
      write(writer, adapters, value)
    }
  }
}
