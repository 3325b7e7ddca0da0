package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable3

class AlertClosed {
  companion object {
    /**
     * Union of ten object types; building it first initializes each member's companion.
     */
    val type: UnionType = UnionType(StringTable3.decodeString1(12907),
        getCrashReporterConfig.type, PlayerAccessGuestTransfer.type, GameComplete.type, FirstTimeUserExperienceStepComplete.type, getStepName.type, Profile.type, GameTrackingInfo.type, ServerElementSectionData.type, set.type, NetflixSdkInitializer.type)
  }
}
