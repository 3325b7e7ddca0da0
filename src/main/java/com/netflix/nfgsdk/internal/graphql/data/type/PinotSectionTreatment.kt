/*
 * Declares the GraphQL union PinotSectionTreatment from forty-three member object types read from
 * many classes, one of them this package's PinotEclipseMediumSectionTreatment. The union is built
 * when the companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public class PinotSectionTreatment {
  public companion object {
    /**
     * UnionType takes its members as object types, so each field read or call below must give one.
     * They all run during companion initialization, so an exception from any of them surfaces as
     * an initialization error on the first access to type.
     */
    private val unionType: UnionType = UnionType(
      "PinotSectionTreatment",
      PreferredLanguageSetEnd.objectType,
      SavePlayerHandleError.type,
      NavigationLevelCollectorsessionListener1.type,
      UiEvent.type(),
      component1.getMetric.putMetric(),
      getNotificationsApi.CompositeMetrics.getMetric(),
      DiscoveryUiAgent.set(),
      handleNotificationEvent.set.set(),
      getCheckpointNumber.objectType,
      TelemetryApi.type,
      PlayerAccessInfo.type,
      CurrentProfile.type,
      getMemberPlayerId.set.diff(),
      getGuestPlayerId.set.set(),
      ProfileResult.type,
      Achievement.type,
      NetflixUiEnd.type,
      Callback.type,
      LocationCompanion.type,
      onConfigChanged.diff(),
      addAttachment.putMetric.getMetric(),
      endExclusiveAction.CompositeMetrics.set(),
      NotificationsApi.type,
      hasNext.getMetric.set(),
      copydefault.CompositeMetrics.CompositeMetrics(),
      PinotEclipseMediumSectionTreatment.type,
      getDeepLinksApi.objectType,
      getAchievementApi.putMetric.CompositeMetrics(),
      getAccessApi.CompositeMetrics.getMetric(),
      onNetflixUiHidden.CompositeMetrics(),
      NetflixResult.result,
      checkDependencies.putMetric.set(),
      ErrorCodesGuestMode.putMetric(),
      ErrorCodesLeaderboards.putMetric(),
      ErrorCodesProfiles.diff(),
      ErrorCodesStats.set(),
      NotificationEvent.type(),
      ErrorCodesCommon.diff(),
      getEntries.putMetric.getMetric(),
      createMetrics.getMetric.CompositeMetrics(),
      CompositeMetricsCollector.type,
      hashCode.set.getMetric(),
      diff.diff_4.set()
    )

    /**
     * Every read returns the same unionType, so callers comparing against it by identity see one
     * object.
     */
    public val type: UnionType
      get() = unionType
  }
}
