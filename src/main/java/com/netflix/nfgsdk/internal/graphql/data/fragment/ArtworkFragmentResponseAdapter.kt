/*
 * Converts the artwork fragment between JSON and its Kotlin model, with one adapter for each
 * nested object. FragmentAdapter is the entry point: it reads two top-level fields and passes them
 * to UnifiedEntityAdapter and ContextualArtworkAdapter, and ContextualArtworkAdapter passes its
 * one field on to VerticalArtworkAdapter. The two innermost adapters read __typename, then rewind
 * the reader and hand the whole object to another fragment adapter. Because of that rewind, they
 * are always wrapped with obj(true), which buffers the object. toJson follows the same path in the
 * same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotStandardBoxshotEntityTreatment as ArtworkFragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterF

public object ArtworkFragmentResponseAdapter {
  public object ContextualArtworkAdapter : Adapter<ArtworkFragment.ContextualArtwork> {
    /**
     * selectName returns the position of the current field name in this list, so index 0 is the
     * one field that fromJson reads; the name is decoded once, when the object is initialised.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterC.decodeString(10053))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArtworkFragment.ContextualArtwork {
      var artwork: ArtworkFragment.VerticalArtwork? = null

      // The loop reads field 0 and ends on any other result from selectName; if the field never
      // appears, artwork stays null and the object is still built.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 ->
              artwork =
              VerticalArtworkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArtworkFragment.ContextualArtwork(
        verticalArtwork = artwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArtworkFragment.ContextualArtwork
    ) {
      // Only the field is written here; the object around it is opened and closed by the obj()
      // wrapper that FragmentAdapter uses.
      writer.name("verticalArtwork")
      VerticalArtworkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.verticalArtwork)
    }
  }

  public object FragmentAdapter : Adapter<ArtworkFragment> {
    /**
     * Index 0 is decoded by UnifiedEntityAdapter and index 1 by ContextualArtworkAdapter, so
     * changing the order of this list changes which adapter reads which field.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringTable2.decodeString(10046),
        StringTableAdapterB.decodeString2(10047))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArtworkFragment {
      var unified: ArtworkFragment.UnifiedEntity? = null

      var contextual: ArtworkFragment.ContextualArtwork? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 ->
              unified =
              UnifiedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 ->
              contextual =
              ContextualArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either property can be null, whether its field was absent or JSON null; nothing here
      // requires them.
      return ArtworkFragment(
        unifiedEntity = unified,
        contextualArtwork = contextual
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArtworkFragment
    ) {
      writer.name("unifiedEntity")
      UnifiedEntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.unifiedEntity)
      writer.name("contextualArtwork")
      ContextualArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.contextualArtwork)
    }
  }

  public object VerticalArtworkAdapter : Adapter<ArtworkFragment.VerticalArtwork> {
    public val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterF.decodeString(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArtworkFragment.VerticalArtwork {
      var typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object had no type name field; the
      // check runs before the rewind, so parsing stops before the fragment is read.
      check(typename != null) {
        "__typename was not found"
      }

      // The fragment spread reads the same object again from its start
      reader.rewind()
      // After the rewind, LinkFieldsAdapter.Link reads the buffered object from its first field,
      // including the type name already consumed above; this works only on the buffered reader
      // that obj(true) provides.
      val Snapshot = LinkFieldsAdapter.Link.fromJson(reader,
          customScalarAdapters)

      return ArtworkFragment.VerticalArtwork(
        __typename = typename,
        basicImage = Snapshot
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArtworkFragment.VerticalArtwork
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written straight after __typename without a name of their own,
      // so they are merged into the same JSON object.
      LinkFieldsAdapter.Link.toJson(writer, customScalarAdapters,
          value.basicImage)
    }
  }

  public object UnifiedEntityAdapter : Adapter<ArtworkFragment.UnifiedEntity> {
    public val RESPONSE_NAMES: List<String> = listOf(StringTable1.decodeString(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArtworkFragment.UnifiedEntity {
      var typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same rule as in VerticalArtworkAdapter applies: a missing type name fails before the
      // rewind.
      check(typename != null) {
        "__typename was not found"
      }

      // The fragment spread reads the same object again from its start
      reader.rewind()
      // Rewinding gives StartDataAdapter the whole buffered object, so it can read its own fields
      // no matter where they appeared.
      val data = StartDataResponseAdapter.StartDataAdapter.fromJson(reader,
          customScalarAdapters)

      return ArtworkFragment.UnifiedEntity(
        __typename = typename,
        movieOrShowEntity = data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArtworkFragment.UnifiedEntity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adds its fields directly into this object, after __typename.
      StartDataResponseAdapter.StartDataAdapter.toJson(writer, customScalarAdapters,
          value.movieOrShowEntity)
    }
  }
}
