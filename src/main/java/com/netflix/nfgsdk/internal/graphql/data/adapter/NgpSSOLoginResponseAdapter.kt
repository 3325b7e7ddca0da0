/*
 * Reads and writes the response of the NgpSSOLogin mutation. NgpSSOLoginDataAdapter reads the
 * top-level field through NgpSSOLoginAdapter. That adapter first picks out the type name, then
 * rewinds and reads the same object again through OnAccountAdapter or OnErrorAdapter, whichever
 * possible type the name matches. The success branch holds an account that AccountAdapter builds
 * from the type name plus a separate account fragment; the failure branch holds a required cause
 * and an optional LocalizedString. Writing walks the same nesting and emits only the branches that
 * are non-null, flat beside __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationPresented
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

object NgpSSOLoginResponseAdapter {
  /**
   * Pairs the object's type name with the account fragment, which is read from the same JSON
   * object rather than from a nested key.
   */
  object AccountAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      StringTable8.lookupName(6510)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account {
      return read(reader, customScalarAdapters)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account {
      var _typename: String? = null
      loop@ while(true) {
        // A repeated key overwrites the earlier value; the loop stops as soon as selectName
        // returns an index outside the one-entry list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing type name throws IllegalStateException before any fragment is read.
      check(_typename != null) {
        "__typename was not found"
      }
      // The loop above has already consumed fields, so rewinding is needed for the fragment
      // adapter to see the whole object; this only works because callers wrap AccountAdapter with
      // obj(true), which buffers the object.
      reader.rewind()
      val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters.AccountAdapter.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account(
        _typename,
        fragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields straight into the current object, next to __typename, so no
      // name call precedes it.
      com.netflix.nfgsdk.internal.graphql.data.fragment.AccountAdapters.AccountAdapter.toJson(writer, customScalarAdapters, value.accountFields)
    }
  }

  object NgpSSOLoginDataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      StringTableAdapterE.lookupLabel(7227)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data {
      return read(reader, customScalarAdapters)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data {
      var ngpSSOLogin: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so NgpSSOLoginAdapter.read can rewind it, and
          // nullable() turns a JSON null into a null field.
          0 -> ngpSSOLogin = NgpSSOLoginAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, ngpSSOLogin stays null and no error is raised.
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data(
        ngpSSOLogin
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Data
    ) {
      writer.name("ngpSSOLogin")
      NgpSSOLoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSSOLogin)
    }
  }

  object LocalizedStringAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      StringTableAdapterD.lookupName(1255)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString {
      return read(reader, customScalarAdapters)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString {
      var value: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing key and an explicit JSON null both leave value as null.
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString(
        value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  object NgpSSOLoginAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      StringTable8.lookupName(6510)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin {
      return read(reader, customScalarAdapters)
    }

    /**
     * The type name drives which of the two fragment branches get filled; both start as null and
     * each is filled only on a type match.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin {
      var _typename: String? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(_typename != null) {
        "__typename was not found"
      }
      // The object is read again for each fragment whose possible types match the typename
      reader.rewind()
      var onAccount: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess? = null
      // The possible-types expression is true only when _typename is the listed type name; if
      // neither check matches, the result carries just the type name with both branches null.
      if(
      possibleTypes(
      StringTableAdapterC.lookupName(7224)
      ).evaluate(
      customScalarAdapters.variables(),
      _typename
      )
      ) {
        onAccount = OnAccountAdapter.read(reader, customScalarAdapters)
      }

      // OnAccountAdapter.read may have moved the reader through the object, so without this second
      // rewind OnErrorAdapter would start mid-object instead of at the first field.
      reader.rewind()
      var onError: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure? = null
      if(
      possibleTypes(
      StringTable8.lookupName3(7225)
      ).evaluate(
      customScalarAdapters.variables(),
      _typename
      )
      ) {
        onError = OnErrorAdapter.read(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin(
        _typename,
        onAccount,
        onError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.NgpSSOLogin
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Branch fields are written flat after __typename, so a value with both branches set writes
      // both sets of fields into the same object.
      if(value.onNGPSSOLoginSuccess != null) {
        OnAccountAdapter.write(writer, customScalarAdapters, value.onNGPSSOLoginSuccess!!)
      }

      if(value.onNGPSSOLoginFailure != null) {
        OnErrorAdapter.write(writer, customScalarAdapters, value.onNGPSSOLoginFailure!!)
      }
    }
  }

  /**
   * Reads the failure branch: index 0 of RESPONSE_NAMES fills cause, index 1 fills
   * localizedString, and the loop ends on any other index.
   */
  object OnErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      StringTable8.lookupName2(1219),
      StringTable5.lookupName(6692)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure {
      return read(reader, customScalarAdapters)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure {
      var cause: SocialNotificationPresented? = null
      var localizedString: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.LocalizedString? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The cause goes through the AuthFailureError adapter and becomes a
          // SocialNotificationPresented value.
          0 -> cause =
            com.netflix.nfgsdk.internal.graphql.data.type.d.AuthFailureError.fromJson(
              reader,
              customScalarAdapters
            )
          // Plain obj() suffices here because LocalizedStringAdapter never rewinds; nullable()
          // allows a JSON null.
          1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the cause key makes cause!! throw NullPointerException, whereas
      // localizedString may stay null.
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure(
        cause!!,
        localizedString
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginFailure
    ) {
      writer.name("cause")
      com.netflix.nfgsdk.internal.graphql.data.type.d.AuthFailureError.toJson(
        writer,
        customScalarAdapters,
        value.cause
      )
      writer.name("localizedString")
      LocalizedStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.localizedString)
    }
  }

  /**
   * Reads the success branch, whose single field is the account object.
   */
  object OnAccountAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf(
      StringTableAdapterE.lookupName(5334)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess {
      return read(reader, customScalarAdapters)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess {
      var account: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.Account? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the account object because AccountAdapter.read rewinds to pass it to
          // the fragment adapter.
          0 -> account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // account!! throws NullPointerException if the key was absent, so a success branch always
      // carries an account.
      return com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess(
        account!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess
    ) {
      write(writer, customScalarAdapters, value)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation.OnNGPSSOLoginSuccess
    ) {
      writer.name("account")
      AccountAdapter.obj(true).toJson(writer, customScalarAdapters, value.account)
    }
  }
}
