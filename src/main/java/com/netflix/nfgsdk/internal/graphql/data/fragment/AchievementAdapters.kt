/*
 * Reads and writes a polymorphic achievement fragment (AchievementStatus, imported here as
 * AchievementSummary) in Apollo JSON form. The top-level adapter first reads only __typename, then
 * rewinds the reader and lets each type-condition adapter read the same object from its start.
 * Zero, one or both nested parts are filled, depending on which type conditions the typename
 * satisfies. On writing, __typename and the fields of every present part go flat into one JSON
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementStatus as AchievementSummary
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object AchievementAdapters {
  object AchievementSummaryAdapter : Adapter<AchievementSummary> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable4.decodeString(6510))

    const val SIZE: Int = 8

    /**
     * Fields other than __typename are skipped here; the loop ends as soon as selectName returns
     * anything other than 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementSummary {
      var __typename: String? = null
      var visibility: AchievementSummary.OnNGPAchievement_Locked? = null
      var unlockInfo: AchievementSummary.OnNGPAchievement_Unlocked? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without __typename fails here with IllegalStateException, before any nested part
      // is read.
      val typename = checkNotNull(__typename) { "__typename was not found" }
      // Rewinding sends the reader back to the start of the object, so the nested adapter can find
      // its fields even if they came before __typename.
      reader.rewind()
      // If the typename does not match this type condition, unlockInfo stays null and no fields
      // are read for it.
      if (possibleTypes(StringTableAdapterA.decodeString(9969)).evaluate(customScalarAdapters.variables(), typename)) {
        unlockInfo = UnlockInfoAdapter.fromJson(reader, customScalarAdapters)
      }
      // A second rewind is needed because UnlockInfoAdapter has already moved the reader through
      // the object.
      reader.rewind()
      if (possibleTypes(StringTableAdapterE.lookupLabel(9970)).evaluate(customScalarAdapters.variables(), typename)) {
        visibility = VisibilityAdapter.fromJson(reader, customScalarAdapters)
      }
      return AchievementSummary(
        __typename = typename,
        onNGPAchievement_Unlocked = unlockInfo,
        onNGPAchievement_Locked = visibility
      )
    }

    /**
     * No beginObject or endObject is written here, so the caller must open and close the object
     * around these fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementSummary) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onNGPAchievement_Unlocked?.let {
        UnlockInfoAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.onNGPAchievement_Locked?.let {
        VisibilityAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object VisibilityAdapter : Adapter<AchievementSummary.OnNGPAchievement_Locked> {
    val RESPONSE_NAMES: List<String> = listOf(StringTable9.decodeString1(9960))

    const val SIZE: Int = 8

    /**
     * Reads one boolean field; any other name ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementSummary.OnNGPAchievement_Locked {
      var isHidden: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If isHidden was missing, the !! throws NullPointerException rather than building a partial
      // object.
      return AchievementSummary.OnNGPAchievement_Locked(
        isHidden = isHidden!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementSummary.OnNGPAchievement_Locked) {
      writer.name("isHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)
    }
  }

  object UnlockInfoAdapter : Adapter<AchievementSummary.OnNGPAchievement_Unlocked> {
    /**
     * The order of this list sets the indexes below: index 0 fills unlockedAt and index 1 fills
     * markedReadAt.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringTableAdapterF.decodeString(7090), StringTable5.decodeString1(9954))

    const val SIZE: Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementSummary.OnNGPAchievement_Unlocked {
      var unlockedAt: Any? = null
      var markedReadAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // unlockedAt is required and throws here if absent, while markedReadAt stays null when
      // missing.
      return AchievementSummary.OnNGPAchievement_Unlocked(
        unlockedAt = unlockedAt!!,
        markedReadAt = markedReadAt
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementSummary.OnNGPAchievement_Unlocked) {
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)

      // markedReadAt is always written, even when its value is null.
      writer.name("markedReadAt")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)
    }
  }
}
