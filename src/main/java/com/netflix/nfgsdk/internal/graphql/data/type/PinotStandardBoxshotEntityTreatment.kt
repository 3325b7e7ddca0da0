/*
 * Gives Apollo the ObjectType for PinotStandardBoxshotEntityTreatment; the name string passed to
 * ObjectType, not the Kotlin object name, identifies it, so that string must match the schema.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

object PinotStandardBoxshotEntityTreatment {
  /**
   * Four interfaces; setPreferredLanguage.set() is shared with
   * PinotPostPlayStandardTileEntityTreatment.
   */
  val type: ObjectType = ObjectType("PinotStandardBoxshotEntityTreatment", implements = listOf(SignedOut.type, onStartSession.putMetric.putMetric(),
      ServerElementSectionDataSingleItemSectionData.type, setPreferredLanguage.set()))
}
