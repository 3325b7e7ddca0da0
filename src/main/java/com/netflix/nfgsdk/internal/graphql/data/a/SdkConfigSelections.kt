/*
 * Describes, as a fixed tree of Apollo compiled selections, which fields the ngpSdkConfig query
 * reads. Each private list holds the child fields of one object field, and a parent field attaches
 * its children through selections(). The tree is therefore built bottom-up, with leaf lists
 * declared first and the root last. The only public member, selections, exposes the single root
 * field ngpSdkConfig, which takes its params argument from the operation variable of the same
 * name. All lists are built once when the object initializes and hold no per-request state.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementEventEnd
import com.netflix.nfgsdk.internal.graphql.data.type.AppView
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError
import com.netflix.nfgsdk.internal.graphql.data.type.GameTermination
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformLocalLogger
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings
import com.netflix.nfgsdk.internal.graphql.data.type.SocialListFriendsEnd
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience as SummarizeStatDB
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience as SummaryStatistics
import com.netflix.nfgsdk.internal.graphql.data.type.UiLocale
import com.netflix.nfgsdk.internal.graphql.data.type.WifiConnection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFeatureEntitlementsType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAndroidSdkConfigType
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAppQoeTrackingConfig as NGPAppQoeConfigType

// Compiled selection set of the ngpSdkConfig query.
object SdkConfigSelections {
    /**
     * Child fields of webViewConfig in sdkFlagFields. All three timeouts are wrapped in notNull(),
     * unlike the nullable flags beside webViewConfig.
     */
    private val timeoutFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "backgroundSetupTimeout",
        type = onReceive.diff().notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "openViewSetupTimeout",
        type = onReceive.diff().notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "openViewTimeout",
        type = onReceive.diff().notNull()
    )
    .build()
    )

    
    /**
     * Child fields of androidSdkConfig. The five scalar flags carry no notNull() wrapper.
     * ssoRevokedAppPackages applies list() without notNull() on the item type, so both the list
     * and its items may be null. webViewConfig is the only object field here, and it nests
     * timeoutFields, which must be declared above.
     */
    private val sdkFlagFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "isDeviceIdTokenDisabled",
        type = nativeInvoke.set()
    )
    .build(),
    CompiledField.Builder(
        name = "isSharedLogoutDisabled",
        type = nativeInvoke.set()
    )
    .build(),
    CompiledField.Builder(
        name = "isSsoDisabled",
        type = nativeInvoke.set()
    )
    .build(),
    CompiledField.Builder(
        name = "ssoRevokedAppPackages",
        type = createInterfaceProxy.type.list()
    )
    .build(),
    CompiledField.Builder(
        name = "oauthWebviewPackageSupported",
        type = nativeInvoke.set()
    )
    .build(),
    CompiledField.Builder(
        name = "webViewConfig",
        type = GameTermination.metric
    )
    .selections(timeoutFields)
    .build()
    )

    
    /**
     * Child fields of appQoeConfig: six sample percentages, one per tracked area. All are non-null
     * scalars, so none nests further selections.
     */
    private val samplingPercentageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "navigationLevelTrackingSamplePercentage",
        type = onReceive.diff().notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "cpuTrackingSamplePercentage",
        type = onReceive.diff().notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "batteryTrackingSamplePercentage",
        type = onReceive.diff().notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "memoryTrackingSamplePercentage",
        type = onReceive.diff().notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "fpsPerfTrackingSamplePercentage",
        type = onReceive.diff().notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "networkPerfTrackingSamplePercentage",
        type = onReceive.diff().notNull()
    )
    .build()
    )

    
    /**
     * Despite its name, this list is attached to the entitlements field in entitlementFields, not
     * to webViewConfig. It selects namespace and enabled on each entitlement item, and neither is
     * wrapped in notNull().
     */
    private val webViewConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "namespace",
        type = AppView.type
    )
    .build(),
    CompiledField.Builder(
        name = "enabled",
        type = nativeInvoke.set()
    )
    .build()
    )

    
    /**
     * Child of ngpFeatureEntitlements. Wrapper order matters: notNull() followed by list() gives a
     * nullable list of non-null items. The list itself may be absent, but when present it may not
     * hold a null entry.
     */
    private val entitlementFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "entitlements",
        type = PlatformLocalLogger.type().notNull().list()
    )
    .selections(webViewConfigFields)
    .build()
    )

    
    /**
     * This list and the four after it have the same shape: one non-null enabled field. Each flag
     * object in socialFeatureFlagsFields gets its own instance, so changing one flag's selection
     * leaves the others untouched.
     */
    private val blockingFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "enabled",
        type = nativeInvoke.set().notNull()
    )
    .build()
    )

    
    /**
     * Selection for the friends flag object, with the same single non-null enabled field as
     * blockingFields.
     */
    private val friendsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "enabled",
        type = nativeInvoke.set().notNull()
    )
    .build()
    )

    
    /**
     * Selection for the linkSharing flag object.
     */
    private val linkSharingFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "enabled",
        type = nativeInvoke.set().notNull()
    )
    .build()
    )

    
    /**
     * Selection for the reporting flag object.
     */
    private val reportingFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "enabled",
        type = nativeInvoke.set().notNull()
    )
    .build()
    )

    
    /**
     * Selection for the settings flag object, the last of the five enabled-only lists.
     */
    private val settingsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "enabled",
        type = nativeInvoke.set().notNull()
    )
    .build()
    )

    
    /**
     * Child fields of ngpSocialFeatureFlags. Each of the five flag objects is wrapped in notNull()
     * and nests its own enabled-only list, so all five of those lists must be initialized first.
     */
    private val socialFeatureFlagsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "blocking",
        type = FetchPlayerAutoGenHandlesError.type.notNull()
    )
    .selections(blockingFields)
    .build(),
    CompiledField.Builder(
        name = "friends",
        type = FetchPlayerAutoGenHandlesError.type.notNull()
    )
    .selections(friendsFields)
    .build(),
    CompiledField.Builder(
        name = "linkSharing",
        type = FetchPlayerAutoGenHandlesError.type.notNull()
    )
    .selections(linkSharingFields)
    .build(),
    CompiledField.Builder(
        name = "reporting",
        type = FetchPlayerAutoGenHandlesError.type.notNull()
    )
    .selections(reportingFields)
    .build(),
    CompiledField.Builder(
        name = "settings",
        type = FetchPlayerAutoGenHandlesError.type.notNull()
    )
    .selections(settingsFields)
    .build()
    )

    
    /**
     * Child fields of playerAgeGate. Neither bound is wrapped in notNull(), so either end of the
     * age range may be absent.
     */
    private val ageGateFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "minimumAllowedAgeYears",
        type = onReceive.diff()
    )
    .build(),
    CompiledField.Builder(
        name = "maximumAllowedAgeYears",
        type = onReceive.diff()
    )
    .build()
    )

    
    /**
     * Child fields of ngpPlayerGateConfig. gateLocations is a nullable list of non-null enum
     * values. maximumGateFailures and the nested playerAgeGate object carry no notNull() wrapper.
     */
    private val playerGateConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "gateLocations",
        type = EngagementState.enumType().notNull().list()
    )
    .build(),
    CompiledField.Builder(
        name = "maximumGateFailures",
        type = onReceive.diff()
    )
    .build(),
    CompiledField.Builder(
        name = "playerAgeGate",
        type = UiLocale.type()
    )
    .selections(ageGateFields)
    .build()
    )

    
    /**
     * Despite its name, this is the full child selection of the root ngpSdkConfig field, not only
     * of androidSdkConfig. Of its thirteen fields, five nest their own lists: androidSdkConfig,
     * appQoeConfig, ngpFeatureEntitlements, ngpSocialFeatureFlags and ngpPlayerGateConfig. The
     * other eight are leaves with no selections() call. None of the thirteen is wrapped in
     * notNull() here.
     */
    private val androidSdkConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "androidSdkConfig",
        type = NGPAndroidSdkConfigType.type()
    )
    .selections(sdkFlagFields)
    .build(),
    CompiledField.Builder(
        name = "appQoeConfig",
        type = NGPAppQoeConfigType.type()
    )
    .selections(samplingPercentageFields)
    .build(),
    CompiledField.Builder(
        name = "ngpHomeExperience",
        type = SummaryStatistics.type
    )
    .build(),
    CompiledField.Builder(
        name = "ngpPostLoginNavigation",
        type = AchievementErrorBase.metricType()
    )
    .build(),
    CompiledField.Builder(
        name = "isRemoteDebugLoggerEnabled",
        type = nativeInvoke.set()
    )
    .build(),
    CompiledField.Builder(
        name = "isPlayerAttributionEnabled",
        type = nativeInvoke.set()
    )
    .build(),
    CompiledField.Builder(
        name = "isLegacyGamerProfileIdSupported",
        type = nativeInvoke.set()
    )
    .build(),
    CompiledField.Builder(
        name = "isLegacyGamerAccessTokenSupported",
        type = nativeInvoke.set()
    )
    .build(),
    CompiledField.Builder(
        name = "ngpFeatureEntitlements",
        type = NGPFeatureEntitlementsType.type()
    )
    .selections(entitlementFields)
    .build(),
    CompiledField.Builder(
        name = "ngpSocialExperience",
        type = SummarizeStatDB.type
    )
    .build(),
    CompiledField.Builder(
        name = "ngpSocialFeatureFlags",
        type = AchievementEventEnd.type
    )
    .selections(socialFeatureFlagsFields)
    .build(),
    CompiledField.Builder(
        name = "ngpPlayerGateConfig",
        type = WifiConnection.type
    )
    .selections(playerGateConfigFields)
    .build(),
    CompiledField.Builder(
        name = "guestTransferExperience",
        type = ProfileSettings.CompositeMetrics()
    )
    .build()
    )

    
    /**
     * Root of the tree. The params argument is a CompiledVariable, so its value comes from the
     * operation's variables when the query runs and is not fixed here. This list is declared after
     * every list it depends on because object properties initialize in source order, and a
     * reference to a later property would still read null.
     */
    private val ngpSdkConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
        name = "ngpSdkConfig",
        type = SocialListFriendsEnd.type.notNull()
    )
    .arguments(listOf(
                            CompiledArgument("params", CompiledVariable("params"))))
    .selections(androidSdkConfigFields)
    .build()
    )
    /**
     * Public entry point. It aliases the root list, so callers share the same instance, and every
     * private list is reachable only through it.
     */
    val selections: List<CompiledSelection> = ngpSdkConfigFields
}
