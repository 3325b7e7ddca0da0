/*
 * Converts GraphQL response JSON to and from the nested CheckAccessMutation data classes, with one
 * stateless adapter object per class. DataAdapter is the entry point and hands its only field to
 * NgpCheckAccessAdapter. NgpCheckAccessAdapter reads __typename, rewinds, and lets
 * AccessGrantedAdapter or AccessDeniedAdapter read the same object as a type-conditioned fragment.
 * AccessGrantedAdapter passes limits to LimitsAdapter, which splits the same way into
 * LimitsWithTokenAdapter and LimitsWithReasonAdapter. Every fromJson loops on selectName against
 * its RESPONSE_NAMES list, and every toJson writes the same fields by literal name.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation.OnNGPAccessDeniedError as AccessDenied
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation.OnNGPAccess as AccessGranted
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation.Data as CheckAccessData
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation.Limits
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation.LocalizedString as LimitsLocalizedString
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation.OnNGPLimitsExceededError as LimitsWithReason
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation.OnNGPLimits as LimitsWithToken
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation.LocalizedString1 as LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation.NgpCheckAccess
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessMutation.RenewedAccessToken
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction as Action
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPAccessDeniedErrorActionAdapter as ActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.DeviceAdapter
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

public object CheckAccessResponseAdapter {

  public object DataAdapter : Adapter<CheckAccessData> {
    /**
     * The position of each entry is the index that selectName returns, and fromJson maps that
     * index to a field; this list has only index 0.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringTable8.decodeText(7270)
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckAccessData {
      var ngpCheckAccess: NgpCheckAccess? = null
      // Any result other than 0, including the end of the object, ends the loop. If the field
      // never appears, ngpCheckAccess stays null and Data is built with null.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // obj(true) buffers the nested object so that NgpCheckAccessAdapter can rewind inside it.
        // nullable() turns a JSON null into a null result instead of calling the inner adapter.
        ngpCheckAccess = NgpCheckAccessAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return CheckAccessData(ngpCheckAccess)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckAccessData
    ) {
      // Names are written here as literals, while fromJson matches against RESPONSE_NAMES, so a
      // renamed field has to change in both places to round-trip.
      writer.name("ngpCheckAccess")
      NgpCheckAccessAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpCheckAccess)
    }
  }


  public object LimitsAdapter : Adapter<Limits> {
    public val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterC.loadString(6510)
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Limits {
      var __typename: String? = null
      var onLimitsWithToken: LimitsWithToken? = null
      var onLimitsWithReason: LimitsWithReason? = null
      // The first pass reads only __typename. The first result that is not index 0 stops it, and
      // any other fields stay unread until the rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when no __typename was read, because
      // choosing a fragment below depends on it.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each fragment whose possible types match __typename is read again from the start.
      reader.rewind()
      // The fragment is read only when __typename is in this possible-type set. The two tests are
      // independent: a type in both sets fills both fields, and a type in neither leaves both
      // null.
      if (possibleTypes(StringTableAdapterD.decodeString(7261)).evaluate(
          customScalarAdapters.variables(), __typename)) {
        onLimitsWithToken = LimitsWithTokenAdapter.fromJson(reader, customScalarAdapters)
      }

      // A second rewind is needed because the fragment read above may have moved the reader past
      // the object's fields.
      reader.rewind()
      if (possibleTypes(StringTableAdapterB.lookupLabel(7262)).evaluate(
          customScalarAdapters.variables(), __typename)) {
        onLimitsWithReason = LimitsWithReasonAdapter.fromJson(reader,
            customScalarAdapters)
      }

      return Limits(
        __typename,
        onLimitsWithToken,
        onLimitsWithReason
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Limits,
    ) {
      // __typename is written first, and each non-null fragment then writes its fields straight
      // into this same object. The obj(true) wrapper in the caller opens and closes the object
      // around them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      value.onNGPLimits?.let { LimitsWithTokenAdapter.toJson(writer,
          customScalarAdapters, it) }
      value.onNGPLimitsExceededError?.let { LimitsWithReasonAdapter.toJson(writer,
          customScalarAdapters, it) }
    }
  }

  public object LimitsLocalizedStringAdapter : Adapter<LimitsLocalizedString> {
    public val RESPONSE_NAMES: List<String> = listOf(StringTable5.lookupLabel(1255)
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LimitsLocalizedString {
      var value__: String? = null
      // A missing field or a JSON null leaves value__ null, so this class has no required field.
      // If the name recurs, the last value read wins.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        value__ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return LimitsLocalizedString(
        value__
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LimitsLocalizedString,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.value)
    }
  }

  /**
   * Reads the same single nullable field as LimitsLocalizedStringAdapter, but for the class used
   * by AccessDeniedAdapter; LimitsLocalizedStringAdapter serves LimitsWithReasonAdapter.
   */
  public object LocalizedStringAdapter : Adapter<LocalizedString> {
    public val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterC.fetchString(1255)
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalizedString {
      var value_: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        value_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return LocalizedString(
        value_
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalizedString,
    ) {
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }


  /**
   * Follows the same two-pass scheme as LimitsAdapter, one level up: read __typename, rewind, then
   * read each matching fragment from the start of the buffered object.
   */
  public object NgpCheckAccessAdapter : Adapter<NgpCheckAccess>  {
    public val RESPONSE_NAMES: List<String> = listOf(StringTable5.resolveString(6510)
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpCheckAccess {
      var __typename: String? = null
      var onAccessGranted: AccessGranted? = null
      var onAccessDenied: AccessDenied? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when __typename is absent, before any fragment is tried.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each fragment whose possible types match __typename is read again from the start.
      reader.rewind()
      // Example: when __typename is in this set but not in the next one, onAccessGranted is filled
      // and onAccessDenied stays null.
      if (possibleTypes(StringTable3.decodeString(7268)).evaluate(
          customScalarAdapters.variables(), __typename)) {
        onAccessGranted = AccessGrantedAdapter.fromJson(reader, customScalarAdapters)
      }

      reader.rewind()
      if (possibleTypes(StringTableAdapterF.readString(7269)).evaluate(
          customScalarAdapters.variables(), __typename)) {
        onAccessDenied = AccessDeniedAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpCheckAccess(
        __typename,
        onAccessGranted,
        onAccessDenied
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpCheckAccess,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)

      // Each non-null fragment is written without its own object wrapper. If both fragments are
      // set, their fields follow one another inside one object.
      value.onNGPAccess?.let {
        AccessGrantedAdapter.toJson(writer,
            customScalarAdapters, it) }
      value.onNGPAccessDeniedError?.let {
        AccessDeniedAdapter.toJson(writer,
            customScalarAdapters, it) }
    }
  }

  public object AccessGrantedAdapter : Adapter<AccessGranted>  {
    public val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterA.resolveString(7263), StringTable7.fetchString(7264), StringTable9.readString(7265)
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccessGranted {
      var ngpTokenExpirationEpoch: Double? = null
      var renewedAccessToken: RenewedAccessToken? = null
      var limits: Limits? = null
      // Index 0 reads the expiration as a nullable Double, index 1 the optional renewed token, and
      // index 2 the limits object. For example, a reader yielding 2 and then 0 sets limits first
      // and the expiration after it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ngpTokenExpirationEpoch = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> renewedAccessToken = RenewedAccessTokenAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // limits is not wrapped in nullable(), unlike the two fields above. obj(true) buffers
          // the object because LimitsAdapter rewinds the reader.
          2 -> limits = LimitsAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // limits!! throws NullPointerException when no limits field was read, so limits is required
      // while the other two fields may be absent.
      return AccessGranted(
        ngpTokenExpirationEpoch,
        renewedAccessToken,
        limits!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccessGranted,
    ) {
      writer.name("ngpTokenExpirationEpoch")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.ngpTokenExpirationEpoch)

      writer.name("renewedAccessToken")
      RenewedAccessTokenAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.renewedAccessToken)

      writer.name("limits")
      // Uses the same obj(true) wrapping as fromJson, so the limits fields are written inside
      // their own object.
      LimitsAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.limits)
    }
  }



  public object AccessDeniedAdapter : Adapter<AccessDenied>  {
    public val RESPONSE_NAMES: List<String> = listOf(StringTable4.decodeText(1506), StringTableAdapterA.resolveString(6692)
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccessDenied {
      var action: Action? = null
      var localizedString: LocalizedString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value read at index 0 is decoded by ActionAdapter into the Action type.
          0 -> action = ActionAdapter.fromJson(reader, customScalarAdapters)
          1 -> localizedString = LocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // action!! throws NullPointerException when the response carried no action, while
      // localizedString may stay null.
      return AccessDenied(
        action!!,
        localizedString
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AccessDenied,
    ) {
      writer.name("action")
      // action is written without nullable(), matching the non-null value that fromJson requires.
      ActionAdapter.toJson(writer, customScalarAdapters, value.action)

      writer.name("localizedString")
      LocalizedStringAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.localizedString)
    }
  }

  public object LimitsWithTokenAdapter : Adapter<LimitsWithToken>  {
    public val RESPONSE_NAMES: List<String> = listOf(StringTable2.lookupLabel(7260)
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LimitsWithToken {
      var ngpToken: String? = null
      // Only index 0 is read. A repeated name overwrites the earlier value, and any other result
      // ends the loop.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        ngpToken = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // ngpToken!! throws NullPointerException when the token was missing, so this fragment always
      // carries a token once built.
      return LimitsWithToken(
        ngpToken!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LimitsWithToken,
    ) {
      writer.name("ngpToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ngpToken)
    }
  }

  public object LimitsWithReasonAdapter : Adapter<LimitsWithReason>  {
    public val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterD.decodeText(4372), StringTableAdapterE.lookupLabel(6692)
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LimitsWithReason {
      var reason: Device? = null
      var localizedString: LimitsLocalizedString? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reason is decoded by DeviceAdapter into the Device type, and nullable() lets it be
          // null. localizedString at index 1 is likewise optional.
          0 -> reason = DeviceAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> localizedString = LimitsLocalizedStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Neither field is required, so a fragment with no readable fields still yields an object
      // with both values null.
      return LimitsWithReason(
        reason,
        localizedString
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LimitsWithReason,
    ) {
      writer.name("reason")
      DeviceAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)

      writer.name("localizedString")
      LimitsLocalizedStringAdapter.obj().nullable().toJson(writer,
          customScalarAdapters, value.localizedString)
    }
  }

  public object RenewedAccessTokenAdapter : Adapter<RenewedAccessToken>  {
    public val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterB.decodeString(6689)
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RenewedAccessToken {
      var token: String? = null
      // Reads at most one field. The loop stops at the first result other than 0.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        token = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // token!! throws NullPointerException when the renewed-token object lacks its token. The
      // object itself is optional only through the nullable() wrapper in AccessGrantedAdapter.
      return RenewedAccessToken(
        token!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RenewedAccessToken,
    ) {
      writer.name("token")
      // Writes the token with the non-null StringAdapter, matching the required value that
      // fromJson enforces.
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
