/*
 * Reads and writes an EntitiesFragment, whose one nullable entities object carries a required type
 * name plus a fragment handled by ConnectionFieldsAdapter.Metrics. EntitiesFragmentAdapter handles
 * the outer object and passes the nested one to EntitiesAdapter through obj(true). That buffers
 * the nested object, so EntitiesAdapter can rewind and read the same fields twice: first for the
 * type name, then for the fragment. Writing mirrors this and puts the type name and the fragment's
 * fields into one JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotCarouselSection as EntitiesFragment
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

public object EntitiesFragmentResponseAdapter {
  public object EntitiesAdapter : Adapter<EntitiesFragment.Entities> {
    public val NAMES: List<String> =
        listOf(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6510))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EntitiesFragment.Entities {
      var __typename: String? = null

      // Only index 0 sets a value, and any other selectName result ends the scan.
      loop@ while (true) {
        when (reader.selectName(NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without a type name fails here with IllegalStateException, before the fragment
      // is read.
      checkNotNull(__typename) {
          "__typename was not found" }
      // Read the same object again so the fragment adapter sees all of its fields
      reader.rewind()
      val entityFragment =
          ConnectionFieldsAdapter.Metrics.fromJson(reader, customScalarAdapters)
      return EntitiesFragment.Entities(
        __typename = __typename!!,
        pinotEntityConnection = entityFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntitiesFragment.Entities,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow the type name without a name of their own, so both end up in
      // the same JSON object.
      ConnectionFieldsAdapter.Metrics.toJson(writer, customScalarAdapters,
          value.pinotEntityConnection)
    }
  }

  public object EntitiesFragmentAdapter : Adapter<EntitiesFragment> {
    public val NAMES: List<String> = listOf(u6c9u6dbu6c2u6dau6c3.`_۴ۙہ۰ۚۅۓ`(9794))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EntitiesFragment {
      var entities: EntitiesFragment.Entities? = null

      loop@ while (true) {
        when (reader.selectName(NAMES)) {
          // obj(true) buffers the nested object, which the rewind in EntitiesAdapter relies on;
          // nullable() turns a JSON null into entities = null.
          0 ->
              entities =
              EntitiesAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return EntitiesFragment(
        entities = entities
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: EntitiesFragment,
    ) {
      writer.name("entities")
      EntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entities)
    }
  }
}
