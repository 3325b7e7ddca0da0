package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

public class PinotSectionTreatment {
  public companion object {
    /**
     * Members are resolved once, when this companion first loads, so each referenced type's
     * companion initializes before this union exists. Every member must be a type the schema
     * places in the "PinotSectionTreatment" union.
     */
    private val unionType: UnionType = UnionType(
      "PinotSectionTreatment",
      PreferredLanguageSetEnd.putMetric.putMetric(),
      SavePlayerHandleError.CompositeMetrics.diff(),
      NavigationLevelCollectorsessionListener1.getMetric.CompositeMetrics(),
      UiEvent.getMetric.putMetric(),
      component1.getMetric.putMetric(),
      getNotificationsApi.CompositeMetrics.getMetric(),
      DiscoveryUiAgent.CompositeMetrics.set(),
      handleNotificationEvent.set.set(),
      getCheckpointNumber.CompositeMetrics.CompositeMetrics(),
      TelemetryApi.putMetric.diff(),
      PlayerAccessInfo.putMetric.CompositeMetrics(),
      CurrentProfile.diff.putMetric(),
      getMemberPlayerId.set.diff(),
      getGuestPlayerId.set.set(),
      ProfileResult.putMetric.CompositeMetrics(),
      Achievement.diff.CompositeMetrics(),
      NetflixUiEnd.set.set(),
      Callback.set.set(),
      LocationCompanion.diff.set(),
      onConfigChanged.putMetric.diff(),
      addAttachment.putMetric.getMetric(),
      endExclusiveAction.CompositeMetrics.set(),
      NotificationsApi.putMetric.getMetric(),
      hasNext.getMetric.set(),
      copydefault.CompositeMetrics.CompositeMetrics(),
      PinotEclipseMediumSectionTreatment.type,
      getDeepLinksApi.getMetric.set(),
      getAchievementApi.putMetric.CompositeMetrics(),
      getAccessApi.CompositeMetrics.getMetric(),
      onNetflixUiHidden.getMetric.CompositeMetrics(),
      NetflixResult.diff.getMetric(),
      checkDependencies.putMetric.set(),
      ErrorCodesGuestMode.set.putMetric(),
      ErrorCodesLeaderboards.getMetric.putMetric(),
      ErrorCodesProfiles.putMetric.diff(),
      ErrorCodesStats.set.set(),
      NotificationEvent.putMetric.diff(),
      ErrorCodesCommon.diff.diff(),
      getEntries.putMetric.getMetric(),
      createMetrics.getMetric.CompositeMetrics(),
      CompositeMetricsCollector.CompositeMetrics.getMetric(),
      hashCode.set.getMetric(),
      diff.diff_4.set()
    )

    /**
     * Returns the same union instance on every read; no new UnionType is built per call.
     */
    public val type: UnionType
      get() = unionType
  }
}
