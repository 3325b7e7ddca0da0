/*
 * Defines a schema-level GraphQL union for Apollo code generation, built once in the companion
 * from 27 member object types and named by StringTable5.decodeString(11734). No instances exist;
 * callers only read `type`, which returns the same cached UnionType on every access.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType
import unnamed.StringTable5

public class PlayerAccessCheck private constructor() {
  public companion object {
    /**
     * Reading each member's `.type` here initializes that member's companion first, so every
     * listed type must be resolvable when this one loads.
     */
    private val unionType: UnionType = UnionType(
        StringTable5.decodeString(11734),
        StepNumber.type,
        NetflixGamesCompanion.type,
        ConnectivityService.type, ComponentEight.type, CrashReportingApi.type,
        AttachmentEnabled.type, ApplicationBuildVersion.type,
        ProjectId.type, ComponentFour.type,
        ApplicationVersion.type,
        ApplicationForeground.type,
        CrashReporterConfig.type, PlayerId.type,
        EventType.type, CheckpointDesc.type,
        DiscoveryClImpl.type, NotificationToken.type,
        SharingApi.type,
        CheckpointType.type, ErrorInfo.type,
        EventHandler.type, Instance.type,
        DeviceOsVersion.type, DeviceModel.type,
        ApplicationId.type, DeepLink.type,
        Creation.type
    )

    public val `type`: UnionType
      get() = unionType
  }
}
