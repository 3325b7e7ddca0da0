/*
 * Converts the social evidence fragment between Apollo JSON and SocialEvidenceFields objects. The
 * outer adapter reads and writes a required socialEvidence array. It hands each array element to
 * SocialEvidenceAdapter, which reads one required type field through
 * AchievementNotificationShownAdapter. Neither adapter rewinds, so a single pass over each object
 * is enough.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationShown
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AchievementNotificationShownAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SocialEvidenceFields as SocialEvidenceFragment
import unnamed._u6dbu6cbu6f3u6edu6d6

object SocialEvidenceFragmentResponseAdapter {

  /**
   * Reads and writes the socialEvidence list of the fragment
   */
  object SocialEvidenceFragmentAdapter : Adapter<SocialEvidenceFragment> {
    /**
     * Single entry, so only branch 0 in read is reachable; any other field is skipped.
     */
    val names: List<String> = listOf(
    /*  1 */ _u6dbu6cbu6f3u6edu6d6.`__ۊ۟ۑ۷ۢۘ`(10425)
  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFragment {
    return read(reader, customScalarAdapters)
  }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFragment) {
      writer.name("socialEvidence")
      SocialEvidenceAdapter.obj().list().toJson(writer, customScalarAdapters, value.socialEvidence)
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFragment {
      var socialEvidence: List<SocialEvidenceFragment.SocialEvidence>? = null
      while (true) {
        when (reader.selectName(names)) {
          // list() expects a JSON array and reads each element through obj(), which opens and
          // closes that element's object around SocialEvidenceAdapter.
          0 -> socialEvidence = SocialEvidenceAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing socialEvidence field makes !! throw NullPointerException; an empty array gives
      // an empty list.
      return SocialEvidenceFragment(
        socialEvidence!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFragment) {
      write(writer, customScalarAdapters, value)
    }
  }
  /**
   * Reads and writes one social evidence entry and its type
   */
  object SocialEvidenceAdapter : Adapter<SocialEvidenceFragment.SocialEvidence> {
    /**
     * Index 0 of this list is the type branch in read.
     */
    val names: List<String> = listOf(
    /*  1 */ _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(934)
  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFragment.SocialEvidence {
    return read(reader, customScalarAdapters)
  }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFragment.SocialEvidence {
      var type: AchievementNotificationShown? = null
      while (true) {
        when (reader.selectName(names)) {
          // The type value is read by AchievementNotificationShownAdapter directly, not through a
          // nullable wrapper.
          0 -> type = AchievementNotificationShownAdapter.read(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws NullPointerException when an entry has no type field.
      return SocialEvidenceFragment.SocialEvidence(
        type!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFragment.SocialEvidence) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Writes only the type pair; the obj() wrapper from the outer list supplies the object braces.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialEvidenceFragment.SocialEvidence) {
      writer.name("type")
      AchievementNotificationShownAdapter.write(writer, customScalarAdapters, value.type)
    }
  }
}
