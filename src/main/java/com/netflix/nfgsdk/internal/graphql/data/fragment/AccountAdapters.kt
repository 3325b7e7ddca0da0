/*
 * Converts account fragment data between Apollo JSON readers and writers and AccountFields
 * objects. AccountAdapter reads the top-level fields by their position in RESPONSE_NAMES. It hands
 * each profile to ProfileAdapter through a buffered list adapter. ProfileAdapter reads __typename,
 * rewinds the same buffered object and lets ProfileFragmentAdapters parse the embedded profile
 * fields. Writing mirrors reading, and the enclosing object is opened and closed outside these
 * toJson methods.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.MembershipStatusAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as Account
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

object AccountAdapters {
  object AccountAdapter : Adapter<Account> {
    /**
     * The index of each entry is the branch number in fromJson, so reordering entries changes
     * which field each value is stored in.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(9822),
        _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(9827),
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(8795),
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(9820))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
      var ownerGuid: String? = null
      var isNonMember: Boolean? = null
      var profiles: List<Account.Profile>? = null
      var membershipStatus: MembershipStatus? = null
      // Names are read until selectName returns a result outside 0..3, which ends the loop. If a
      // field appears twice, its last value wins.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each profile object so ProfileAdapter can rewind it, and list()
          // reads the profiles as a JSON array.
          2 -> profiles = ProfileAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> membershipStatus = MembershipStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ownerGuid and profiles are required, so if either was absent, !! throws
      // NullPointerException. isNonMember and membershipStatus may stay null.
      return Account(
        ownerGuid = ownerGuid!!,
        isNonMember = isNonMember,
        profiles = profiles!!,
        membershipStatus = membershipStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Account
    ) {
      writer.name("ownerGuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("isNonMember")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNonMember)
      writer.name("profiles")
      ProfileAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.profiles)
      writer.name("membershipStatus")
      MembershipStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.membershipStatus)
    }
  }

  object ProfileAdapter : Adapter<Account.Profile> {
    val RESPONSE_NAMES: List<String> = listOf(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account.Profile {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the object had no __typename.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // Read the same object again for the embedded fragment.
      reader.rewind()
      // The rewind works because this reader is the buffer created by obj(true) in AccountAdapter.
      // The fragment adapter then reads the whole object from the start and picks out its own
      // fields.
      val profileInfo = ProfileFragmentAdapters.ProfileFragmentAdapter.fromJson(reader, customScalarAdapters)
      return Account.Profile(
        __typename = __typename,
        profileFields = profileInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Account.Profile
    ) {
      // No object is opened here. __typename and the fragment's fields are written side by side
      // into the single object opened by the obj wrapper.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProfileFragmentAdapters.ProfileFragmentAdapter.toJson(writer, customScalarAdapters, value.profileFields)
    }
  }
}
