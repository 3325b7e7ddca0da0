/*
 * Converts the JSON response of NgpLoginConfigurationQuery to and from its Kotlin model classes
 * using Apollo Kotlin adapters, one singleton per model type. DataAdapter is the root. Its
 * fromJson delegates to NgpLoginConfigurationAdapter and CountryAdapter, which in turn delegate to
 * the adapters for nested objects. Each nested call is wrapped with obj(), nullable() or list(),
 * so the wrapper handles object braces, JSON null and arrays. Every fromJson loop matches field
 * names against its own responseNames list, while every toJson writes fixed literal names in a
 * fixed order. The adapters hold no mutable state: each fromJson keeps partial values in local
 * variables until the model is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * JSON adapters for the response of [NgpLoginConfigurationQuery]. The response names each
 * adapter selects on are read from the string tables.
 */
object NgpLoginConfigurationQueryResponseAdapter {
  /**
   * Reads and writes one country entry. Only the second field, code, is required; the phone code
   * prefix and the nested name may be absent or null.
   */
  public object CountryAdapter : Adapter<NgpLoginConfigurationQuery.Country> {
    /**
     * Order matters here: the position of each name is the branch index tested in fromJson, so 0
     * is the phone code prefix, 1 is code and 2 is name. Reordering this list without reordering
     * the when branches would put values into the wrong fields; the same rule holds for every
     * responseNames list below.
     */
    @JvmField
    val responseNames: List<String> = listOf(StringTableAdapterC.lookupString(6623),
        StringTableAdapterA.getString(1284), StringTable6.readString(30))

    /**
     * Does not open or close braces itself: it expects the reader to be inside the country object
     * already, which CountryAdapter.obj() arranges when DataAdapter reads the list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Country {
      var __phoneCodePrefix: String? = null
      var __code: String? = null
      var __name: NgpLoginConfigurationQuery.Name? = null
      // Runs once per matched field, so fields may arrive in any order and a repeated field
      // overwrites the earlier value. Any selectName result without a branch ends the loop.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __phoneCodePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __code = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() handles the braces of the nested name object, and nullable() turns a JSON null
          // into a null Name without calling CountryNameAdapter at all.
          2 -> __name = CountryNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // code is the only field checked. If the response never supplied it, __code is still null
      // and !! throws NullPointerException, failing the whole parse; a missing prefix or name
      // simply stays null.
      return NgpLoginConfigurationQuery.Country(
      __phoneCodePrefix,
      __code!!,
      __name
      )
    }

    /**
     * Writes the three fields under literal names in a fixed order, nulls included, inside an
     * object already opened by the caller or by the obj() wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Country,
    ) {
      writer.name("phoneCodePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneCodePrefix)
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("name")
      CountryNameAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.name)
    }
  }

  /**
   * Root adapter for the query's data object. Both fields are optional, so an object with neither
   * field still produces a Data holding two nulls.
   */
  public object DataAdapter : Adapter<NgpLoginConfigurationQuery.Data> {
    @JvmField
    val responseNames: List<String> = listOf(StringTableAdapterB.fetchString(6625),
        StringTableAdapterC.resolveString(6626))

    /**
     * Nothing here wraps DataAdapter in obj(), so whoever calls this fromJson must already have
     * entered the data object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Data {
      var __ngpLoginConfiguration: NgpLoginConfigurationQuery.NgpLoginConfiguration? = null
      var __countries: List<NgpLoginConfigurationQuery.Country>? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __ngpLoginConfiguration =
              NgpLoginConfigurationAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The list adapter reads a JSON array element by element through CountryAdapter.obj().
          // Because nullable() sits outermost, a null array gives a null list, while an empty
          // array gives an empty list.
          1 -> __countries =
              CountryAdapter.obj().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Data(
      __ngpLoginConfiguration,
      __countries
      )
    }

    /**
     * Writes both top-level fields even when they are null, so the output always contains both
     * names.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Data,
    ) {
      writer.name("ngpLoginConfiguration")
      NgpLoginConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.ngpLoginConfiguration)
      writer.name("countries")
      CountryAdapter.obj().list().nullable().toJson(writer,
          customScalarAdapters, value.countries)
    }
  }

  /**
   * StartGuestModeLabelAdapter, SignInLabelAdapter, CountryNameAdapter and
   * WelcomeDescriptionAdapter share one shape: a single optional string, read with one
   * responseNames entry and written under the name value. Each produces its own model type.
   */
  public object StartGuestModeLabelAdapter : Adapter<NgpLoginConfigurationQuery.Label> {
    @JvmField
    val responseNames: List<String> = listOf(StringTableAdapterF.stringAt(1255))

    /**
     * With only one listed name, index 0 is the only branch, and an empty object yields a Label
     * holding null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Label {
      var __value: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Label(
      __value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Label,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same single-field layout as StartGuestModeLabelAdapter, but it produces Label1, the type that
   * SignIn holds.
   */
  public object SignInLabelAdapter : Adapter<NgpLoginConfigurationQuery.Label1> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable7.loadString(1255))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Label1 {
      var __value: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Label1(
      __value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Label1,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Used by CountryAdapter for the country name; it reads one optional string into a Name.
   */
  public object CountryNameAdapter : Adapter<NgpLoginConfigurationQuery.Name> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable8.lookupString(1255))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Name {
      var __value: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Name(
      __value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Name,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Largest adapter, with eight fields. Only flowKey is required. The boolean is read inline, and
   * six nested objects are delegated to other adapters in this object.
   */
  public object NgpLoginConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.NgpLoginConfiguration> {
    /**
     * Eight names, matched by position to the eight branches in fromJson: 0 flow key, 1 recaptcha
     * configuration, 2 user login id, 3 password, 4 supports signup, 5 start guest mode, 6 welcome
     * description, 7 sign in.
     */
    @JvmField
    val responseNames: List<String> = listOf(StringTable6.lookupString(6553),
        StringTableAdapterD.resolveString(6616), StringTable7.lookupString(6617), StringTableAdapterC.getString(3672),
        StringTable6.fetchString(6618), StringTable3.getString(6619), StringTableAdapterD.resolveString(6621),
        StringTable3.lookupString(6622))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.NgpLoginConfiguration {
      var __flowKey: String? = null
      var __recaptchaConfiguration: NgpLoginConfigurationQuery.RecaptchaConfiguration? = null
      var __userLoginId: NgpLoginConfigurationQuery.UserLoginId? = null
      var __password: NgpLoginConfigurationQuery.Password? = null
      var __supportsSignup: Boolean? = null
      var __startGuestMode: NgpLoginConfigurationQuery.StartGuestMode? = null
      var __welcomeDescription: NgpLoginConfigurationQuery.WelcomeDescription? = null
      var __signIn: NgpLoginConfigurationQuery.SignIn? = null
      // Example: if the response holds only the names at positions 0 and 4, the loop assigns
      // __flowKey and __supportsSignup and then ends. The other six fields stay null, and the
      // model is still built.
      while (true) {
        when (reader.selectName(responseNames)) {
          // StringAdapter is non-nullable, so a JSON null for flowKey is not accepted here, unlike
          // the nullable fields below.
          0 -> __flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __recaptchaConfiguration =
              RecaptchaConfigurationAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> __userLoginId =
              UserLoginIdAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> __password = PasswordAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // The value has three states: true, false, or null when absent or JSON null. Null is
          // kept distinct from false.
          4 -> __supportsSignup = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          5 -> __startGuestMode = StartGuestModeAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          6 -> __welcomeDescription =
              WelcomeDescriptionAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> __signIn = SignInAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only flowKey is forced non-null. A missing flowKey throws NullPointerException here, after
      // the loop has already consumed the object's fields.
      return NgpLoginConfigurationQuery.NgpLoginConfiguration(
      __flowKey!!,
      __recaptchaConfiguration,
      __userLoginId,
      __password,
      __supportsSignup,
      __startGuestMode,
      __welcomeDescription,
      __signIn
      )
    }

    /**
     * Writes all eight fields in the same order as the read branches, each nested object through
     * the same adapter and wrappers used for reading. A round trip through fromJson depends on
     * these literal names matching the responseNames entries.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.NgpLoginConfiguration,
    ) {
      writer.name("flowKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
      writer.name("recaptchaConfiguration")
      RecaptchaConfigurationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.recaptchaConfiguration)
      writer.name("userLoginId")
      UserLoginIdAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.userLoginId)
      writer.name("password")
      PasswordAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.password)
      writer.name("supportsSignup")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsSignup)
      writer.name("startGuestMode")
      StartGuestModeAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.startGuestMode)
      writer.name("welcomeDescription")
      WelcomeDescriptionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.welcomeDescription)
      writer.name("signIn")
      SignInAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.signIn)
    }
  }

  /**
   * Reads three optional fields, each possibly null: a minimum length, a maximum length and a
   * validation pattern string. No check between the minimum and the maximum is made here.
   */
  public object PasswordAdapter : Adapter<NgpLoginConfigurationQuery.Password> {
    @JvmField
    val responseNames: List<String> = listOf(StringTableAdapterA.fetchString(6610),
        StringTableAdapterD.resolveString(6611), StringTableAdapterF.lookupString(6612))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.Password {
      var __minLength: Int? = null
      var __maxLength: Int? = null
      var __validationPattern: String? = null
      while (true) {
        // Example: if fields arrive as the third listed name and then the first, the loop sets
        // __validationPattern and then __minLength. __maxLength stays null because its name never
        // appears.
        when (reader.selectName(responseNames)) {
          0 -> __minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> __maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __validationPattern = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.Password(
      __minLength,
      __maxLength,
      __validationPattern
      )
    }

    /**
     * Writes the three fields in branch order, with nulls written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.Password,
    ) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Both fields are required: siteKey as a string and timeoutMs as an Int, read with the
   * non-nullable adapters.
   */
  public object RecaptchaConfigurationAdapter : Adapter<NgpLoginConfigurationQuery.RecaptchaConfiguration> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable4.getString(6607),
        StringTableAdapterF.stringAt(6609))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.RecaptchaConfiguration {
      var __siteKey: String? = null
      var __timeoutMs: Int? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads the JSON number as an Int. The value is stored as given, with no
          // bounds check here.
          1 -> __timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing field makes its !! throw, so a recaptcha object lacking either field fails the
      // parse. A JSON null for the whole object never reaches this method, because nullable() in
      // NgpLoginConfigurationAdapter handles it.
      return NgpLoginConfigurationQuery.RecaptchaConfiguration(
      __siteKey!!,
      __timeoutMs!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.RecaptchaConfiguration,
    ) {
      writer.name("siteKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)
      writer.name("timeoutMs")
      IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
    }
  }

  /**
   * Wraps one optional label object, read through SignInLabelAdapter, so the result holds a
   * Label1.
   */
  public object SignInAdapter : Adapter<NgpLoginConfigurationQuery.SignIn> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable5.readString(1215))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.SignIn {
      var __label: NgpLoginConfigurationQuery.Label1? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __label =
              SignInLabelAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.SignIn(
      __label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.SignIn,
    ) {
      writer.name("label")
      SignInLabelAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.label)
    }
  }

  /**
   * Same layout as SignInAdapter, but for StartGuestMode: its label is read through
   * StartGuestModeLabelAdapter into a Label.
   */
  public object StartGuestModeAdapter : Adapter<NgpLoginConfigurationQuery.StartGuestMode> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable7.getString(1215))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.StartGuestMode {
      var __label: NgpLoginConfigurationQuery.Label? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __label =
              StartGuestModeLabelAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.StartGuestMode(
      __label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.StartGuestMode,
    ) {
      writer.name("label")
      StartGuestModeLabelAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.label)
    }
  }

  /**
   * Same field handling as PasswordAdapter, but it produces UserLoginId. The two adapters share no
   * code, so a change to one leaves the other as it is.
   */
  public object UserLoginIdAdapter :
      Adapter<NgpLoginConfigurationQuery.UserLoginId> {
    @JvmField
    val responseNames: List<String> = listOf(StringTableAdapterE.loadString(6610),
        StringTableAdapterB.lookupString(6611), StringTable5.lookupString(6612))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.UserLoginId {
      var __minLength: Int? = null
      var __maxLength: Int? = null
      var __validationPattern: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __minLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> __maxLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> __validationPattern = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.UserLoginId(
      __minLength,
      __maxLength,
      __validationPattern
      )
    }

    /**
     * Writes the three fields in the same order that fromJson's branches use.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.UserLoginId,
    ) {
      writer.name("minLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.minLength)
      writer.name("maxLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxLength)
      writer.name("validationPattern")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.validationPattern)
    }
  }

  /**
   * Reads one optional string into WelcomeDescription. NgpLoginConfigurationAdapter reads this
   * object at position 6 of its names.
   */
  public object WelcomeDescriptionAdapter : Adapter<NgpLoginConfigurationQuery.WelcomeDescription> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable6.resolveString(1255))

    /**
     * An empty object yields WelcomeDescription(null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLoginConfigurationQuery.WelcomeDescription {
      var __value: String? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpLoginConfigurationQuery.WelcomeDescription(
      __value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLoginConfigurationQuery.WelcomeDescription,
    ) {
      // Writes the value, null included, so the name is always present in the output.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
