/*
 * Converts the JSON response of a profile-switch mutation into ProfileSwitchMutation model objects
 * and back, with one Adapter object for each nested type. ProfileSwitch reads the top-level field
 * and hands it to ProfileSwitchResult. ProfileSwitchResult reads __typename first, rewinds, and
 * then lets Data or Reason read the same object again, depending on which possible-type set the
 * typename falls in. Data delegates to Token, ProfileId and Id, and Reason delegates to
 * ProfileSwitchReasonAdapter and LocalizedString. Every fromJson matches fields by the index
 * selectName returns against its RESPONSE_NAMES list, so the list order and the when branches must
 * stay aligned.
 */
package com.netflix.nfgsdk.internal.graphql.data.logging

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
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart as ProfileSwitchReason
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileSwitchReasonAdapter
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

object ProfileSwitchResponseAdapter {

object Data: Adapter<ProfileSwitchMutation.OnNGPProfileSwitchSuccess> {
  /**
   * Index i in this list is branch i in fromJson: position 0 fills the token, 1 the profile and 2
   * the authenticated user. Reordering the list without reordering the when would silently swap
   * fields.
   */
  @JvmField
  val RESPONSE_NAMES: List<String> = run {
      val second = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۴ۙہ۰ۚۅۓ`(6690)
      val third = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6691)
      listOf(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(715), second, third)
  }

  /**
   * Fields may arrive in any order, and each is kept in a local until no listed name remains. The
   * token and profile are required, so if either never appeared the !! below throws
   * NullPointerException. A missing or null user just leaves _Id null.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchMutation.OnNGPProfileSwitchSuccess {
    var _Token: ProfileSwitchMutation.AccessToken? = null
    var _ProfileId: ProfileSwitchMutation.NgpProfile? = null
    var _Id: ProfileSwitchMutation.NgpAuthenticatedUser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _Token = Token.obj().fromJson(reader, adapters)
        1 -> _ProfileId = ProfileId.obj().fromJson(reader, adapters)
        // nullable() accepts a JSON null here and yields null without calling Id.
        2 -> _Id = Id.obj().nullable().fromJson(reader, adapters)
        else -> break
      }
    }

    return ProfileSwitchMutation.OnNGPProfileSwitchSuccess(
      _Token!!,
      _ProfileId!!,
      _Id
    )
  }

  /**
   * Writes only names and values, with no enclosing braces, because ProfileSwitchResult.toJson
   * calls this directly. The success fields therefore land in the same object as __typename.
   */
  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: ProfileSwitchMutation.OnNGPProfileSwitchSuccess,
  ) {
    
    writer.name("accessToken")
    Token.obj().toJson(writer, adapters, value.accessToken)
    
      writer.name("ngpProfile")
    ProfileId.obj().toJson(writer, adapters, value.ngpProfile)
    
      writer.name("ngpAuthenticatedUser")
    Id.obj().nullable().toJson(writer, adapters, value.ngpAuthenticatedUser)
    
  }
}

object ProfileSwitchResult: Adapter<ProfileSwitchMutation.NgpProfileSwitch> {
  @JvmField
  val RESPONSE_NAMES: List<String> = u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(6510).run {
    listOf(this)
  }

  /**
   * Makes two kinds of passes over one object. The first pass looks only for __typename and skips
   * everything else. The reader is then rewound, and each matching fragment adapter reads the
   * whole object from its start.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchMutation.NgpProfileSwitch {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, adapters)
        else -> break
      }
    }

    // Without a typename neither fragment can be chosen, so an object lacking it fails here with
    // IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each possible type is read again from the start of the object.
    reader.rewind()
    var _Data: ProfileSwitchMutation.OnNGPProfileSwitchSuccess? = null
    // Example: if __typename is in this success set, Data reads the object and _Data is set. If it
    // is only in the failure set, _Data stays null and only _Reason is filled. A typename in
    // neither set yields a result with both fragments null.
    if (possibleTypes(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6695)).evaluate(adapters.variables(), __typename)) {
      _Data = Data.fromJson(reader, adapters)
    }
    
    // Rewinding again is needed because Data may already have advanced through the fields. Without
    // it, Reason would start mid-object and miss the fields read earlier.
    reader.rewind()
    var _Reason: ProfileSwitchMutation.OnNGPProfileSwitchFailure? = null
    if (possibleTypes(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(6696)).evaluate(adapters.variables(), __typename)) {
      _Reason = Reason.fromJson(reader, adapters)
    }
    
    return ProfileSwitchMutation.NgpProfileSwitch(
      __typename,
      _Data,
      _Reason
    )
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: ProfileSwitchMutation.NgpProfileSwitch,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, adapters, value.__typename)
    
    // Null fragments are skipped entirely, so a failure value writes only __typename plus the
    // reason fields.
    if (value.onNGPProfileSwitchSuccess != null) {
      Data.toJson(writer, adapters, value.onNGPProfileSwitchSuccess)
    }
    if (value.onNGPProfileSwitchFailure != null) {
      Reason.toJson(writer, adapters, value.onNGPProfileSwitchFailure)
    }
  }
}

object ProfileSwitch: Adapter<ProfileSwitchMutation.Data> {
  @JvmField
  val RESPONSE_NAMES: List<String> = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(6697).run {
    listOf(this)
  }

  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchMutation.Data {
    var _ProfileSwitchResult: ProfileSwitchMutation.NgpProfileSwitch? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object, which is what lets ProfileSwitchResult call rewind
        // on the reader. A JSON null here gives a Data whose ngpProfileSwitch is null.
        0 -> _ProfileSwitchResult = ProfileSwitchResult.obj(true).nullable().fromJson(reader, adapters)
        else -> break
      }
    }

    // An absent field also leaves ngpProfileSwitch null rather than throwing.
    return ProfileSwitchMutation.Data(_ProfileSwitchResult)
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: ProfileSwitchMutation.Data,
  ) {
    writer.name("ngpProfileSwitch")
    ProfileSwitchResult.obj(true).nullable().toJson(writer, adapters, value.ngpProfileSwitch)
    
  }
}

object Reason: Adapter<ProfileSwitchMutation.OnNGPProfileSwitchFailure> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf(
      u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4372),
      u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(6692)
  )

  /**
   * The reason is required, so the !! throws if it never appears. localizedString may be missing
   * or null.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchMutation.OnNGPProfileSwitchFailure {
    var _Reason: ProfileSwitchReason? = null
    var _LocalizedString: ProfileSwitchMutation.LocalizedString? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The enum is read straight from the reader through ProfileSwitchReasonAdapter, with no
        // obj() wrapping.
        0 -> _Reason = ProfileSwitchReasonAdapter.read(reader, adapters)
        1 -> _LocalizedString = LocalizedString.obj().nullable().fromJson(reader, adapters)
        else -> break
      }
    }

    return ProfileSwitchMutation.OnNGPProfileSwitchFailure(
      _Reason!!,
      _LocalizedString
    )
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: ProfileSwitchMutation.OnNGPProfileSwitchFailure,
  ) {
    
    writer.name("reason")
    ProfileSwitchReasonAdapter.write(writer, adapters, value.reason)
    
      writer.name("localizedString")
    LocalizedString.obj().nullable().toJson(writer, adapters, value.localizedString)
    
  }
}

object ProfileId: Adapter<ProfileSwitchMutation.NgpProfile> {
  @JvmField
  val RESPONSE_NAMES: List<String> = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۵_ۇۚ۷۵_`(590).run {
    listOf(this)
  }

  /**
   * Reads a single required string. An object without it throws at the !!.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchMutation.NgpProfile {
    var _Id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _Id = StringAdapter.fromJson(reader, adapters)
        else -> break
      }
    }

    return ProfileSwitchMutation.NgpProfile(
      _Id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: ProfileSwitchMutation.NgpProfile,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, adapters, value.id)
    
  }
}

/**
 * Same shape as ProfileId, but the string is wrapped in NgpAuthenticatedUser instead.
 */
object Id: Adapter<ProfileSwitchMutation.NgpAuthenticatedUser> {
  @JvmField
  val RESPONSE_NAMES: List<String> = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(590).run {
    listOf(this)
  }

  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchMutation.NgpAuthenticatedUser {
    var _Id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _Id = StringAdapter.fromJson(reader, adapters)
        else -> break
      }
    }

    return ProfileSwitchMutation.NgpAuthenticatedUser(
      _Id!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: ProfileSwitchMutation.NgpAuthenticatedUser,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, adapters, value.id)
    
  }
}

object LocalizedString: Adapter<ProfileSwitchMutation.LocalizedString> {
  @JvmField
  val RESPONSE_NAMES: List<String> = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`__ۊ۟ۑ۷ۢۘ`(1255).run {
    listOf(this)
  }

  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchMutation.LocalizedString {
    var _LocalizedString: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter lets the value be JSON null, so unlike the id and token adapters
        // this one never throws on null. A missing field also gives null.
        0 -> _LocalizedString = NullableStringAdapter.fromJson(reader, adapters)
        else -> break
      }
    }

    return ProfileSwitchMutation.LocalizedString(
      _LocalizedString
    )
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: ProfileSwitchMutation.LocalizedString,
  ) {
    writer.name("value")
    NullableStringAdapter.toJson(writer, adapters, value.value)
    
  }
}

object Token: Adapter<ProfileSwitchMutation.AccessToken> {
  @JvmField
  val RESPONSE_NAMES: List<String> = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6689).run {
    listOf(this)
  }

  /**
   * The token string is required. If it is absent, the !! below throws NullPointerException.
   */
  override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ProfileSwitchMutation.AccessToken {
    var _Token: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _Token = StringAdapter.fromJson(reader, adapters)
        else -> break
      }
    }

    return ProfileSwitchMutation.AccessToken(
      _Token!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: ProfileSwitchMutation.AccessToken,
  ) {
    writer.name("token")
    StringAdapter.toJson(writer, adapters, value.token)
    
  }
}
}
