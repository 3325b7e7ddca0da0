/*
 * Converts PinotHawkinsButton data, imported here as DisplayAction, to and from Apollo JSON.
 * DisplayActionAdapter reads up to three fields and passes the third, an object, to OnPressAdapter
 * wrapped with obj(true), so that nested object is buffered. OnPressAdapter reads its type field
 * first, then rewinds and lets CompositeMetricsCollector.Data read the whole object again into
 * anyAction. Writing mirrors this path. DisplayActionAdapter writes three named keys, and
 * OnPressAdapter writes __typename followed by the composite adapter's fields in the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton as DisplayAction
import unnamed.StringTable1
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE

object DeviceBatteryMetricsCollector1 {
  object OnPressAdapter : Adapter<DisplayAction.OnPress> {
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterD.decodeString3(6510))

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayAction.OnPress {
      var __typename: String? = null
      // selectName skips unlisted fields, so after this loop the reader sits at the end of the
      // object with only the index-0 value kept.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // When the type field is absent, this fails with IllegalStateException before any rewind is
      // attempted.
      check(__typename != null) {
        "__typename was not found"
      }
      // Rewinding works only because DisplayActionAdapter reads this adapter through obj(true).
      // The composite adapter then sees every field again, including the type field already read
      // above.
      reader.rewind()
      val onAppScreen =
          CompositeMetricsCollector.Data.fromJson(reader, customScalarAdapters)

      return DisplayAction.OnPress(
        __typename = __typename,
        anyAction = onAppScreen
      )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayAction.OnPress =
        read(reader, customScalarAdapters)

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisplayAction.OnPress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No braces are written here, because the obj wrapper in DisplayActionAdapter opens the
      // object and the composite adapter appends its fields to it.
      CompositeMetricsCollector.Data.toJson(writer, customScalarAdapters, value.anyAction)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisplayAction.OnPress,
    ) = write(writer, customScalarAdapters, value)
  }

  object DisplayActionAdapter : Adapter<DisplayAction> {
    val RESPONSE_NAMES: List<String> = listOf(
        StringTableAdapterD.decodeString1(6510), StringTableAdapterE.decodeString3(9806),
        StringTable1.decodeString4(9810))

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisplayAction,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("displayString")
      // A null displayString is written as JSON null, so the key always appears in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
      writer.name("onPress")
      // onPress has no nullable() wrapper, so value.onPress must be non-null, which read enforces.
      OnPressAdapter.obj(true).toJson(writer, customScalarAdapters, value.onPress)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DisplayAction = read(reader, customScalarAdapters)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayAction {
      var __typename: String? = null
      var displayString: String? = null
      var onPress: DisplayAction.OnPress? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> onPress = OnPressAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Fields may arrive in any order. A missing type or onPress field throws
      // NullPointerException through !!, while a missing or null displayString simply stays null.
      return DisplayAction(
        __typename = __typename!!,
        displayString = displayString,
        onPress = onPress!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DisplayAction,
    ) = write(writer, customScalarAdapters, value)
  }
}
