/*
 * Defines an Apollo GraphQL query that sends optional params and returns one nested SDK
 * configuration tree. Apollo writes the params through the variables adapter and parses the
 * response through the response adapter into Data. Because document() always throws, the request
 * has to identify the operation by id() rather than by its text. rootField() gives the root field
 * and its selection set for code that walks the response by field, such as a normalized cache.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SdkConfigQueryResponseAdapter as NgpSdkConfigQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSdkConfigQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.SdkConfigSelections as NgpSdkConfigQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AppView as EntitlementNamespace
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementState as GateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings as GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience as NgpHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase as NgpPostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetEnd as NgpSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience as NgpSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryRootType

import java.io.IOException

import unnamed.StringTable8

/**
 * Query used by the SDK to retrieve config data
 */
data class NgpSdkConfigQuery(val params: NgpSdkConfigParams?) : Query<NgpSdkConfigQuery.Data> {
    /**
     * The empty companion object gives callers a place to declare extension members on
     * NgpSdkConfigQuery.
     */
    companion object

    /**
     * ngpSdkConfig is non-null, so a response without it cannot become a Data.
     */
    data class Data(val ngpSdkConfig: NgpSdkConfig) : Query.Data

    /**
     * obj() wraps the field-level adapter so it reads and writes the enclosing JSON object.
     */
    override fun adapter(): Adapter<Data> =
        NgpSdkConfigQueryResponseAdapter.DataAdapter.obj()

    /**
     * The query document is not bundled with this operation.
     *
     * @return Exception
     */
    override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "NgpSdkConfig"

    /**
     * This fixed identifier stands in for the query text, so it has to match an operation the
     * server already knows.
     */
    override fun id(): String = "5e9ccd73-e863-426d-93f9-96599173aeb7"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passing this lets the adapter read params, which may be null.
        NgpSdkConfigQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    // The root field name is resolved from the string table at runtime.
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = StringTable8.getString(2837),
        type = QueryRootType.type
    ).selections(NgpSdkConfigQuerySelections.selections).build()

    /**
     * Every section is nullable, so a section that is absent or null in the response parses as
     * null instead of failing the whole result. Reading ngpSocialFeatureFlags triggers a
     * deprecation warning.
     */
    data class NgpSdkConfig(
        val androidSdkConfig: AndroidSdkConfig?,
        val appQoeConfig: AppQoeConfig?,
        val ngpHomeExperience: NgpHomeExperience?,
        val ngpPostLoginNavigation: NgpPostLoginNavigation?,
        val isRemoteDebugLoggerEnabled: Boolean?,
        val isPlayerAttributionEnabled: Boolean?,
        val isLegacyGamerProfileIdSupported: Boolean?,
        val isLegacyGamerAccessTokenSupported: Boolean?,
        val ngpFeatureEntitlements: NgpFeatureEntitlements?,
        val ngpSocialExperience: NgpSocialExperience?,
        @Deprecated(message = "Experimental")
        val ngpSocialFeatureFlags: NgpSocialFeatureFlags?,
        val ngpPlayerGateConfig: NgpPlayerGateConfig?,
        val guestTransferExperience: GuestTransferExperience?
    )

    data class AndroidSdkConfig(
        val isDeviceIdTokenDisabled: Boolean?,
        val isSharedLogoutDisabled: Boolean?,
        val isSsoDisabled: Boolean?,
        val ssoRevokedAppPackages: List<String?>?,
        val oauthWebviewPackageSupported: Boolean?,
        val webViewConfig: WebViewConfig?
    )

    /**
     * All three timeouts are non-null, so a WebViewConfig object without any one of them cannot be
     * parsed.
     */
    data class WebViewConfig(
        val backgroundSetupTimeout: Int,
        val openViewSetupTimeout: Int,
        val openViewTimeout: Int
    )

    /**
     * The type does not limit these values, so any Int that comes back is kept as it is.
     */
    data class AppQoeConfig(
        val navigationLevelTrackingSamplePercentage: Int,
        val cpuTrackingSamplePercentage: Int,
        val batteryTrackingSamplePercentage: Int,
        val memoryTrackingSamplePercentage: Int,
        val fpsPerfTrackingSamplePercentage: Int,
        val networkPerfTrackingSamplePercentage: Int
    )

    /**
     * A null list and an empty list are different results: the field was missing, or the server
     * sent no entitlements.
     */
    data class NgpFeatureEntitlements(
        val entitlements: List<Entitlement>?
    )

    data class Entitlement(
        val namespace: EntitlementNamespace?,
        val enabled: Boolean?
    )

    /**
     * Unlike the parent config, all five flag groups are required whenever this object is present.
     */
    data class NgpSocialFeatureFlags(
        val blocking: Blocking,
        val friends: Friends,
        val linkSharing: LinkSharing,
        val reporting: Reporting,
        val settings: Settings
    )

    /**
     * Each flag group below holds a single required enabled value.
     */
    data class Settings(
        val enabled: Boolean
    )

    data class Reporting(
        val enabled: Boolean
    )

    data class LinkSharing(
        val enabled: Boolean
    )

    data class Friends(
        val enabled: Boolean
    )

    data class Blocking(
        val enabled: Boolean
    )

    /**
     * gateLocations, maximumGateFailures and playerAgeGate can each be null independently of the
     * others.
     */
    data class NgpPlayerGateConfig(
        val gateLocations: List<GateLocation>?,
        val maximumGateFailures: Int?,
        val playerAgeGate: PlayerAgeGate?
    )

    /**
     * Either age bound may be null, which leaves only one side of the range set.
     */
    data class PlayerAgeGate(
        val minimumAllowedAgeYears: Int?,
        val maximumAllowedAgeYears: Int?
    )
}
