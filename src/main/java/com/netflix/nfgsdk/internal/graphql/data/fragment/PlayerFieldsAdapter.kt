/*
 * Reads and writes the PlayerFields fragment. PlayerFields.readValue/writeValue handle the
 * top-level id, publicIdentity and profileIcon fields and delegate to the nested PublicIdentity,
 * Handle and ProfileIcon adapters. ProfileIcon is buffered with obj(true) because it reads
 * __typename first. It then rewinds once for each type condition that matches, pulling url or
 * message out of the same object. Single-name readers loop while selectName returns 0, so a
 * repeated field keeps its last value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.PlayerFields as Fields
import unnamed.StringTable8

/**
 * The PlayerFields fragment, with the field names its selections (MultiFragmentSelections) use:
 * id, publicIdentity { handle { fullHandle } } and the profile icon, an icon (url) or an
 * unavailable error (message).
 */
object PlayerFieldsAdapter {
  /**
   * This is not an Adapter, so it cannot be wrapped in obj(). readValue and writeValue work inside
   * an object their caller has already opened.
   */
  object PlayerFields {
    val RESPONSE_NAMES: List<String> =
        listOf(StringTable8.lookup(590), StringTable8.lookup(6959), StringTable8.lookup(10751))

    fun readValue(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Fields {
      var id: String? = null
      var publicIdentity: Fields.PublicIdentity? = null
      var profileIcon: Fields.ProfileIcon? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> publicIdentity = PublicIdentity.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> profileIcon = ProfileIcon.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required and throws a NullPointerException if absent; publicIdentity and profileIcon
      // may be null.
      return Fields(id!!, publicIdentity, profileIcon)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Fields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("publicIdentity")
      PublicIdentity.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
      writer.name("profileIcon")
      ProfileIcon.obj(true).nullable().toJson(writer, customScalarAdapters, value.profileIcon)
    }
  }

  object PublicIdentity : Adapter<Fields.PublicIdentity> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable8.lookup(4207))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Fields.PublicIdentity {
      var handle: Fields.Handle? = null
      // With one name, selectName returns 0 on a match and something else once no matching field
      // remains, which ends the loop. handle stays null if the field is absent.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        handle = Handle.obj().nullable().fromJson(reader, customScalarAdapters)
      }
      return Fields.PublicIdentity(handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Fields.PublicIdentity) {
      writer.name("handle")
      Handle.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  object Handle : Adapter<Fields.Handle> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable8.lookup(842))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Fields.Handle {
      var fullHandle: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      }
      return Fields.Handle(fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Fields.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  object ProfileIcon : Adapter<Fields.ProfileIcon> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable8.lookup(6510))
    /**
     * Field lists for the two type-specific reads after a rewind. Each holds one name, so each
     * branch's loop picks out just that field.
     */
    val URL_NAMES: List<String> = listOf(StringTable8.lookup(1261))
    val MESSAGE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Fields.ProfileIcon {
      var __typename: String? = null
      // Scans the whole buffered object for __typename, wherever it sits, before either branch
      // runs.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(__typename != null) { "__typename was not found" }
      var icon: Fields.OnNGPPlayerProfileIcon? = null
      var unavailable: Fields.OnNGPPlayerProfileIconUnavailableError? = null
      // evaluate is true when __typename is in the given possible-type set. The two branches are
      // tested separately, so a typename in both sets fills both parts, each after its own rewind.
      if (possibleTypes(StringTable8.lookup(10736)).evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        var url: Any? = null
        // AnyAdapter keeps url in whatever JSON form it arrives in. url!! then requires the field
        // to be present once this branch matched.
        while (reader.selectName(URL_NAMES) == 0) url = AnyAdapter.fromJson(reader, customScalarAdapters)
        icon = Fields.OnNGPPlayerProfileIcon(url!!)
      }
      if (possibleTypes(StringTable8.lookup(10737)).evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        var message: String? = null
        while (reader.selectName(MESSAGE_NAMES) == 0) message = StringAdapter.fromJson(reader, customScalarAdapters)
        unavailable = Fields.OnNGPPlayerProfileIconUnavailableError(message!!)
      }
      // A typename matching neither set gives a ProfileIcon whose two parts are both null.
      return Fields.ProfileIcon(__typename, icon, unavailable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Fields.ProfileIcon) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Each part's field is written into the icon object after __typename only when that part is
      // non-null, so the output mirrors what the read found.
      value.onNGPPlayerProfileIcon?.let { writer.name("url"); AnyAdapter.toJson(writer, customScalarAdapters, it.url) }
      value.onNGPPlayerProfileIconUnavailableError?.let { writer.name("message"); StringAdapter.toJson(writer, customScalarAdapters, it.message) }
    }
  }
}
