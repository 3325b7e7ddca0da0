/*
 * Converts the game fragment between JSON and GameFragment, and TagAdapter handles each element of
 * the tags array. GameAdapter.fromJson reads five plain fields by their position in
 * RESPONSE_NAMES. It then rewinds twice, so that two fragment adapters each read the same object
 * from its start, which means the reader it receives must support rewinding. toJson writes the
 * plain fields under fixed names and then lets the two fragment adapters add their own fields to
 * the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.DiffStrings
import unnamed.StringTable4
import unnamed.ProfileStrings
import unnamed.IsValidStrings
import unnamed.StringTableAdapterB

public object GameFragmentResponseAdapter {
  public object GameAdapter : Adapter<GameFragment> {
    /**
     * Positions 0 to 4 here match the branches in fromJson; reordering the list would parse fields
     * with the wrong adapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      DiffStrings.decodeString(6510),
      IsValidStrings.decodeString(4230),
      StringTable4.decodeString(5392),
      ProfileStrings.decodeString(57),
      IsValidStrings.decodeString2(10014)
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameFragment {
      var typename: String? = null

      var gameId: Int? = null

      var unifiedEntityId: String? = null

      var title: String? = null

      var tags: List<GameFragment.Tag?>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and its elements are nullable: a JSON value of [{…}, null] yields one
          // Tag followed by null. The obj() wrapper is unbuffered because TagAdapter never
          // rewinds.
          4 -> tags = TagAdapter.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing type name throws IllegalStateException before either fragment is read.
      check(typename != null) {
        "__typename was not found"
      }

      // The fragment spreads read the same object again from its start
      reader.rewind()
      // Each fragment adapter gets its own rewind, because the previous read leaves the reader at
      // the end of the object.
      val metrics = MetricDataResponseAdapter.MetricAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val exclusiveContext =
          ExclusiveContextDataResponseAdapter.ExclusiveContextAdapter.fromJson(reader,
          customScalarAdapters)

      // gameId and unifiedEntityId are asserted with !!, so a response missing either one throws
      // NullPointerException only here, after both fragments have been parsed; title and tags
      // simply stay null.
      return GameFragment(
        __typename = typename,
        gameId = gameId!!,
        unifiedEntityId = unifiedEntityId!!,
        title = title,
        tags = tags,
        metric = metrics,
        context = exclusiveContext
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.unifiedEntityId)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tags")
      TagAdapter.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.tags)

      // No name is written before these calls, so the metric and context fields are added to this
      // object after tags.
      MetricDataResponseAdapter.MetricAdapter.toJson(writer, customScalarAdapters, value.metric)
      ExclusiveContextDataResponseAdapter.ExclusiveContextAdapter.toJson(writer,
          customScalarAdapters, value.context)
    }
  }

  public object TagAdapter : Adapter<GameFragment.Tag> {
    public val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterB.decodeString(5783))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GameFragment.Tag {
      var displayName: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // displayName is null both when the field is JSON null and when it is absent.
      return GameFragment.Tag(
        displayName = displayName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GameFragment.Tag
    ) {
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }
}
