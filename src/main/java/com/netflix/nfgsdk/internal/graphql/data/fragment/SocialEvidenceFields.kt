/*
 * Holds a list of social evidence entries as fragment data, where each entry carries one type
 * value and both classes compare by value. Two instances are equal when their lists hold equal
 * entries in the same order, and entries compare only by type.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationShown as SocialEvidenceType

class SocialEvidenceFields(
  val socialEvidence: List<SocialEvidence>,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SocialEvidenceFields) return false

    // List equality compares element by element in order, so the same entries in a different order
    // make two instances unequal.
    if (socialEvidence != other.socialEvidence) return false

    return true
  }

  override fun hashCode(): Int {
    return socialEvidence.hashCode()
  }

  override fun toString(): String {
    return "SocialEvidenceFields(socialEvidence=$socialEvidence)"
  }

  class SocialEvidence(
    val type: SocialEvidenceType,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SocialEvidence) return false

      if (type != other.type) return false

      return true
    }

    /**
     * hashCode uses only type, matching equals, so equal entries hash alike in sets and maps.
     */
    override fun hashCode(): Int {
      return type.hashCode()
    }

    override fun toString(): String {
      return "SocialEvidence(type=$type)"
    }
  }
}
