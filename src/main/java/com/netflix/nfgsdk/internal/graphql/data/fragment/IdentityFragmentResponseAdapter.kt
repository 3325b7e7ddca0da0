/*
 * Maps a user identity between Apollo JSON and the nested IdentityFragment (PublicUser) classes,
 * three levels deep. IdentityFragmentAdapter reads a required id and an optional publicIdentity,
 * which it passes to PublicIdentityAdapter. PublicIdentityAdapter reads a required type name and
 * an optional handle through HandleAdapter, which reads a nullable fullHandle. Each fromJson walks
 * its object with selectName against its own NAMES list, keeps the values in local nullables and
 * builds the data class after the loop ends. Each toJson writes the same fields in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PublicUser as IdentityFragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

public object IdentityFragmentResponseAdapter {
  public object HandleAdapter : Adapter<IdentityFragment.Handle> {
    public val NAMES: List<String> =
        listOf(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(842))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IdentityFragment.Handle {
      var fullHandle: String? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // A JSON null and a missing fullHandle both leave fullHandle null, so Handle cannot tell
          // them apart.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IdentityFragment.Handle(
        fullHandle = fullHandle
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IdentityFragment.Handle,
    ) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  public object PublicIdentityAdapter : Adapter<IdentityFragment.PublicIdentity> {
    /**
     * Indices follow list order: 0 selects the type name and 1 selects the handle in the when
     * below.
     */
    public val NAMES: List<String> = listOf(
        _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6510),
        u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(4207))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IdentityFragment.PublicIdentity {
      var __typename: String? = null
      var handle: IdentityFragment.Handle? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() lets HandleAdapter read the nested object, and nullable() maps a JSON null
          // handle to null without calling HandleAdapter.
          1 -> handle =
              HandleAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A response without the type name fails here with a NullPointerException, while a missing
      // handle just stays null.
      return IdentityFragment.PublicIdentity(
        typename = __typename!!,
        handle = handle
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IdentityFragment.PublicIdentity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.handle)
    }
  }

  public object IdentityFragmentAdapter : Adapter<IdentityFragment> {
    public val NAMES: List<String> = listOf(
        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(590),
        _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(6959))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IdentityFragment {
      var id: String? = null
      var publicIdentity: IdentityFragment.PublicIdentity? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publicIdentity =
              PublicIdentityAdapter.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // id is required: if the loop ends without setting it, the !! throws NullPointerException,
      // while a missing or null publicIdentity gives publicIdentity = null.
      return IdentityFragment(
        id = id!!,
        publicIdentity = publicIdentity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IdentityFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      // A null publicIdentity is written as JSON null rather than left out, so the name written
      // above always has a value.
      PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.publicIdentity)
    }
  }
}
