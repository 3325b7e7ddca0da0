/*
 * Converts achievement fragment data between Apollo JSON readers/writers and Achievement objects,
 * with one nested adapter each for the definition and status fields. The top adapter loops over
 * field names and hands the two nested objects to DefinitionAdapter and StatusAdapter. Those are
 * always called through obj(true), which buffers the nested object so they can read it twice. A
 * first pass finds only __typename, then a rewind lets a second adapter read the detail fields
 * from the same object. Writing mirrors this, flattening each detail's fields into the object that
 * holds its __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

object DefinitionFragmentResponseAdapter {

  /**
   * Reads and writes the name, definition and status fields of the fragment
   */
  object DefinitionFragmentAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement> {
    /**
     * selectName returns a position in this list, so the order here must stay in step with
     * branches 0, 1 and 2 in read.
     */
    val selectNames: List<String> = listOf(
    /*  1 */ _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(30),
    /*  2 */ _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(10258),
    /*  3 */ _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`__ۊ۟ۑ۷ۢۘ`(856)
  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement {
    return read(reader, customScalarAdapters)
  }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement {
      var name: String? = null
      var definition: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition? = null
      var status: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status? = null

      // selectName skips fields not in the list and returns -1 at the end of the object, which
      // hits else and stops, so fields may arrive in any order.
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper turns a JSON null into a null definition, and obj(true) buffers
          // the object so DefinitionAdapter can rewind it.
          1 -> definition = DefinitionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // There is no nullable() wrapper here, so a JSON null status fails during reading rather
          // than reaching the constructor.
          2 -> status = StatusAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If name or status never appeared, !! throws NullPointerException; only definition may stay
      // null.
      return com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement(
        name!!,
        definition,
        status!!
      )
    }

    /**
     * Writes only the three name/value pairs in fixed order; the enclosing object is opened and
     * closed by the caller.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("definition")
      DefinitionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.definition)
      writer.name("status")
      StatusAdapter.obj(true).toJson(writer, customScalarAdapters, value.status)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement) {
      write(writer, customScalarAdapters, value)
    }
  }
  /**
   * Reads and writes the definition field: its __typename followed by the definition details
   */
  object DefinitionAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition> {
    /**
     * With only __typename listed, the first pass in read skips every detail field.
     */
    val selectNames: List<String> = listOf(
    /*  1 */ u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(6510)
  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition {
    return read(reader, customScalarAdapters)
  }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException before any detail is read.
      check(__typename != null) { "__typename was not found" }

      // The details are read from the same object, so start over from its beginning
      reader.rewind()
      // The fragment adapter reads its own fields from the same object; __typename is ignored
      // there unless that adapter asks for it.
      val definitionDetails = com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementFragmentAdapters.AchievementFragmentAdapter.fromJson(reader, customScalarAdapters)

      return com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition(
        __typename,
        definitionDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * The detail fields go straight after __typename in the same object, not under a nested key,
     * so read can find both in one object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Definition) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)

      com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementFragmentAdapters.AchievementFragmentAdapter.toJson(writer, customScalarAdapters, value.achievementDefinition)
    }
  }
  /**
   * Reads and writes the status field: its __typename followed by the status details
   */
  object StatusAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status> {
    /**
     * As in DefinitionAdapter, only __typename is selected on the first pass.
     */
    val selectNames: List<String> = listOf(
    /*  1 */ _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(6510)
  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status {
    return read(reader, customScalarAdapters)
  }

    /**
     * Same flattened layout as DefinitionAdapter.write: __typename, then the summary fields in the
     * same object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      AchievementAdapters.AchievementSummaryAdapter.toJson(writer, customScalarAdapters, value.status)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(selectNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) { "__typename was not found" }

      // The details are read from the same object, so start over from its beginning
      reader.rewind()
      val statusDetails = AchievementAdapters.AchievementSummaryAdapter.fromJson(reader, customScalarAdapters)

      return com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status(
        __typename,
        statusDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.fragment.Achievement.Status) {
      write(writer, customScalarAdapters, value)
    }
  }
}
