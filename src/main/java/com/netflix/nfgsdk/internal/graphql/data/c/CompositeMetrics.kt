/*
 * Converts the achievements query response to and from JSON. The outer adapter reads the list of
 * achievements and hands each element to the inner adapter. The inner adapter first picks out
 * __typename, then rewinds and reads the same object again through the achievement fragment
 * adapter. Writing follows the same path, emitting __typename before the fragment's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6dbu6cbu6f3u6edu6d6

object CompositeMetrics {
  object CompositeMetricsAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data> {
    /**
     * Only this one field name is matched, and its position in the list is the index that
     * selectName returns for it.
     */
    val fieldNames = listOf(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(7194))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data {
      var _ngpAchievements: List<com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement>? = null
      while (true) {
        // Index 0 means the achievements field was found. Any other result ends the loop, so the
        // value is built from whatever was read up to that point.
        when (reader.selectName(fieldNames)) {
          // obj(true) gives each element a buffered object reader, which the element adapter needs
          // because it calls rewind on it.
          0 -> _ngpAchievements = CompositeMetricAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws a NullPointerException when the response had no achievements field, since the list
      // is then still null.
      return com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data(
        ngpAchievements = _ngpAchievements!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.Data) {
      writer.name("ngpAchievements")
      // Each element is written through the same element adapter used for reading, so both
      // directions agree on the element shape.
      CompositeMetricAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievements)
    }
  }

  object CompositeMetricAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement> {
    val fieldNames = listOf(_u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename is fatal here, because the element cannot be built without it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Read the same object again for the fragment fields.
      reader.rewind()
      // After the rewind, the fragment adapter sees the object from its start, so fields placed
      // before or after __typename are all available to it.
      val achievementFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementFragmentAdapters.AchievementFragmentAdapter.fromJson(reader, customScalarAdapters)

      return com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement(
        __typename = __typename,
        achievement = achievementFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery.NgpAchievement) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the fragment, so its fields go into the same object as
      // __typename rather than a nested one.
      com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementFragmentAdapters.AchievementFragmentAdapter.toJson(writer, customScalarAdapters, value.achievement)
    }
  }
}
