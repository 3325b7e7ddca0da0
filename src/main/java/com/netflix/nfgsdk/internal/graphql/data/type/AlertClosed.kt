/*
 * Declares an Apollo union type over ten members, named from a string table.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable3

class AlertClosed {
  companion object {
    /**
     * The member list mixes plain properties with the call set.putMetric(), which runs when the
     * companion object is first initialized.
     */
    val type: UnionType = UnionType(StringTable3.decodeString1(12907),
        getCrashReporterConfig.objectType, PlayerAccessGuestTransfer.type, GameComplete.metric, FirstTimeUserExperienceStepComplete.metric, StepNameType.type, Profile.objectType, GameTrackingInfo.metric, ServerElementSectionData.type, set.putMetric(), NetflixSdkInitializer.type)
  }
}
