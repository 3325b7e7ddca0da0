/*
 * Builds one Apollo GraphQL union type descriptor: its name is looked up from a string table by a
 * numeric key, and its possible member types are object type descriptors from this package. Most
 * members are read from other classes' type fields, while a few come from method calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

import unnamed.StringTableAdapterC

/**
* Union type descriptor; the type name is read from the string table.
*/
class PlayerTransferInfo {
  /**
   * The companion object holds the descriptor, so one instance is built when the companion is
   * first initialized and is shared by every later reader.
   */
  companion object {
    /**
     * UnionType takes the name first and then the member types as varargs. Each listed member is
     * evaluated in order while this field is initialized.
     */
    val type = UnionType(
        StringTableAdapterC.lookup(13983),
	    PreferredLanguageSetEnd.objectType,
		  SavePlayerHandleError.type,
		  NavigationSessionListener.type,
			  UiEvent.type(),
		  Component.type,
		  NotificationsApiAccess.type,
			  DiscoveryUiAgent.set(),
	    HandledNotificationEvent.type,
	    CheckpointNumber.type,
			  TelemetryApi.type,
		  PlayerAccessInfo.type,
		  CurrentProfile.type,
		  MemberPlayerId.type,
	    GuestPlayerId.type,
		  ProfileResult.type,
		  Achievement.type,
		  NetflixUiEnd.type,
		  Callback.type,
			  LocationCompanion.type,
		  ConfigChanged.type,
		  Attachment.type,
		  ExclusiveActionEnd.type,
			  NotificationsApi.type,
	    HasNext.type,
	    CopyDefault.type,
		  ProfilesApi.type,
	    DeepLinksApi.type,
		  AchievementApi.type,
		  AccessApi.type,
		  NetflixUiHidden.type,
		  NetflixResult.result,
		  DependencyCheck.type,
		  ErrorCodesGuestMode.putMetric(),
		  ErrorCodesLeaderboards.putMetric(),
		  ErrorCodesProfiles.diff(),
		  ErrorCodesStats.set(),
	    NotificationEvent.type(),
	    ErrorCodesCommon.diff(),
		  Entries.type,
		  MetricsCreated.type,
		  CompositeMetricsCollector.type,
		  HashCode.type,
	    Diff.type
      )
  }
}
