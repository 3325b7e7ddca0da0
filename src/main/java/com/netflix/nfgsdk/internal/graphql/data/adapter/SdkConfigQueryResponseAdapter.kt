/*
 * Converts the JSON of an SDK configuration query response into the query's model classes, and
 * writes those models back as JSON, with one Adapter object per nested type. Reading starts at
 * DataAdapter, which hands its single field to NgpSdkConfigAdapter, which in turn calls the
 * adapter of each nested section, so control descends the tree and each level returns a built
 * model when its object ends. Every fromJson loops on reader.selectName against its own fieldNames
 * list and maps the returned index to one field, while every toJson writes fixed name/value pairs
 * in one order. The objects hold no state beyond their name lists, and none opens or closes a JSON
 * object itself, so callers wrap them with obj(), which supplies the braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as SdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AppView as EntitlementNamespace
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementState as GateLocation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSettings as GuestTransferExperience
import com.netflix.nfgsdk.internal.graphql.data.type.NGPHomeExperience as NgpHomeExperience
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementErrorBase as NgpPostLoginNavigation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience as NgpSocialExperience
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.EntitlementNamespaceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.GateLocationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ProfileSettingsAdapter as GuestTransferExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpHomeExperienceAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NgpPostLoginNavigationAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.RequestResourceLocationType as NgpSocialExperienceAdapter
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * The outer object has no members of its own and only groups the adapters, so they can refer to
 * one another by simple name, as NgpSdkConfigAdapter does with AndroidSdkConfigAdapter.
 */
object SdkConfigQueryResponseAdapter {
    /**
     * Every field of this section is optional, so an absent key or a JSON null leaves that
     * property null. The nested WebViewConfig is the exception: once it is present, its own fields
     * are required.
     */
    object AndroidSdkConfigAdapter : Adapter<SdkConfigQuery.AndroidSdkConfig> {
        /**
         * A name's position in this list is the index that selectName returns, so entry 0 feeds
         * branch 0 and entry 5 feeds branch 5. Inserting or reordering an entry shifts every later
         * branch unless the when is changed to match.
         */
        val fieldNames = listOf<String>(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۴ۙہ۰ۚۅۓ`(6867), u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(6868), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6869), u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6870), u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6871), u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6872))

        /**
         * Builds the model in one pass. Each recognized key overwrites its local, keys may arrive
         * in any order, and a repeated key keeps its later value. Any result outside 0 to 5, such
         * as the -1 that marks the end of the object, returns the model with whatever was
         * collected.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.AndroidSdkConfig {
            // The locals start as null, so a key that never appears yields a null property in the
            // returned model.
            var isDeviceIdTokenDisabled: Boolean? = null
            var isSharedLogoutDisabled: Boolean? = null
            var isSsoDisabled: Boolean? = null
            var ssoRevokedAppPackages: List<String?>? = null
            var oauthWebviewPackageSupported: Boolean? = null
            var webViewConfig: SdkConfigQuery.WebViewConfig? = null

            // The loop has no exit condition of its own. It ends only through the return in the
            // else branch or an exception thrown by a field adapter.
            while (true) {
                // The reader skips keys that are not in fieldNames, so extra fields in the
                // response never reach a branch.
                when (reader.selectName(fieldNames)) {
                    0 -> isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    1 -> isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    2 -> isSsoDisabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    // This is a nullable list of nullable strings. A JSON null gives a null list,
                    // while the array ["a", null] gives a two-element list whose second entry is
                    // null.
                    3 -> ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, adapters)
                    4 -> oauthWebviewPackageSupported = NullableBooleanAdapter.fromJson(reader, adapters)
                    // nullable() turns a JSON null into null before obj() is reached, and
                    // otherwise obj() opens the braces so WebViewConfigAdapter can read the fields
                    // inside. That adapter throws if any of its three timeouts is missing, so one
                    // incomplete nested object fails this whole section.
                    5 -> webViewConfig = WebViewConfigAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> return SdkConfigQuery.AndroidSdkConfig(isDeviceIdTokenDisabled, isSharedLogoutDisabled, isSsoDisabled, ssoRevokedAppPackages, oauthWebviewPackageSupported, webViewConfig)
                }
            }
        }

        /**
         * Writes the six pairs in a fixed order without braces, because the caller's obj() wrapper
         * opens and closes the object. A null property is written as JSON null rather than left
         * out, so the output always carries all six names.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.AndroidSdkConfig) {
            // For a written object to read back into the same values, these literal names must
            // equal the fieldNames entries at the same positions.
            writer.name("isDeviceIdTokenDisabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.isDeviceIdTokenDisabled)
            writer.name("isSharedLogoutDisabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.isSharedLogoutDisabled)
            writer.name("isSsoDisabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.isSsoDisabled)
            writer.name("ssoRevokedAppPackages")
            NullableStringAdapter.list().nullable().toJson(writer, adapters, value.ssoRevokedAppPackages)
            writer.name("oauthWebviewPackageSupported")
            NullableBooleanAdapter.toJson(writer, adapters, value.oauthWebviewPackageSupported)
            writer.name("webViewConfig")
            WebViewConfigAdapter.obj().nullable().toJson(writer, adapters, value.webViewConfig)
        }
    }

    /**
     * All six sample-percentage values of AppQoeConfig are required, unlike the optional fields of
     * the Android section.
     */
    object AppQoeConfigAdapter : Adapter<SdkConfigQuery.AppQoeConfig> {
        /**
         * The index order here must match the six branches below. As a Kotlin object property, the
         * list is built once, when the adapter is first used.
         */
        val fieldNames = listOf<String>(u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(6873), _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(6874), u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(6876), u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(6877), _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6878), u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6879))

        /**
         * Collects the six values into nullable locals, then asserts each one with !!, so the JSON
         * must carry every key. For example, an object holding only the keys at indices 0 through
         * 4 leaves networkPerfTrackingSamplePercentage null, and the constructor call fails with a
         * NullPointerException instead of returning a partial config.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.AppQoeConfig {
            var navigationLevelTrackingSamplePercentage: Int? = null
            var cpuTrackingSamplePercentage: Int? = null
            var batteryTrackingSamplePercentage: Int? = null
            var memoryTrackingSamplePercentage: Int? = null
            var fpsPerfTrackingSamplePercentage: Int? = null
            var networkPerfTrackingSamplePercentage: Int? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // IntAdapter takes no null, so a JSON null for any of these keys fails while
                    // it is being read, before the !! checks are reached.
                    0 -> navigationLevelTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    1 -> cpuTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    2 -> batteryTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    3 -> memoryTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    4 -> fpsPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    5 -> networkPerfTrackingSamplePercentage = IntAdapter.fromJson(reader, adapters)
                    else -> return SdkConfigQuery.AppQoeConfig(navigationLevelTrackingSamplePercentage!!, cpuTrackingSamplePercentage!!, batteryTrackingSamplePercentage!!, memoryTrackingSamplePercentage!!, fpsPerfTrackingSamplePercentage!!, networkPerfTrackingSamplePercentage!!)
                }
            }
        }

        /**
         * Writes the six values in fieldNames order. Since none of them can be null, each name is
         * followed by a number.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.AppQoeConfig) {
            writer.name("navigationLevelTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.navigationLevelTrackingSamplePercentage)
            writer.name("cpuTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.cpuTrackingSamplePercentage)
            writer.name("batteryTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.batteryTrackingSamplePercentage)
            writer.name("memoryTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.memoryTrackingSamplePercentage)
            writer.name("fpsPerfTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.fpsPerfTrackingSamplePercentage)
            writer.name("networkPerfTrackingSamplePercentage")
            IntAdapter.toJson(writer, adapters, value.networkPerfTrackingSamplePercentage)
        }
    }

    /**
     * Reads an object with one required Boolean. FriendsAdapter, LinkSharingAdapter,
     * ReportingAdapter and SettingsAdapter follow the same pattern.
     */
    object BlockingAdapter : Adapter<SdkConfigQuery.Blocking> {
        /**
         * With a one-entry list, selectName can return 0 only for the known key, and any other
         * result ends the loop below.
         */
        val fieldNames = listOf<String>(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(4429))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.Blocking {
            var enabled: Boolean? = null

            // The loop repeats while the known key keeps matching, so a repeated key simply
            // overwrites enabled, and the first other result, such as the end of the object, stops
            // it.
            while (reader.selectName(fieldNames) == 0) {
                // BooleanAdapter is non-nullable, so a JSON null value at this key fails in the
                // reader.
                enabled = BooleanAdapter.fromJson(reader, adapters)
            }

            // When the key never appeared, enabled is still null and this throws a
            // NullPointerException, so an empty object {} cannot be read as Blocking.
            return SdkConfigQuery.Blocking(enabled!!)
        }

        /**
         * Writes only the name/value pair. The surrounding braces come from obj() in
         * SocialFeatureFlagsAdapter.toJson.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.Blocking) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Entry point for the query's data payload: it holds one required field and passes that
     * field's object to NgpSdkConfigAdapter.
     */
    object DataAdapter : Adapter<SdkConfigQuery.Data> {
        val fieldNames = listOf<String>(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(6906))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.Data {
            var ngpSdkConfig: SdkConfigQuery.NgpSdkConfig? = null

            while (reader.selectName(fieldNames) == 0) {
                // obj() is used here without nullable(), so a JSON null at this key fails when
                // obj() expects an object. An absent key fails at the !! below, so the response
                // must always contain a config object.
                ngpSdkConfig = NgpSdkConfigAdapter.obj().fromJson(reader, adapters)
            }

            // Reached once the object ends. If the key appeared twice, the config read last is the
            // one returned.
            return SdkConfigQuery.Data(ngpSdkConfig!!)
        }

        /**
         * obj() writes the braces, and NgpSdkConfigAdapter writes its thirteen pairs inside them.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.Data) {
            writer.name("ngpSdkConfig")
            NgpSdkConfigAdapter.obj().toJson(writer, adapters, value.ngpSdkConfig)
        }
    }

    /**
     * Reads one element of the entitlements list. Both fields are optional, so an empty object
     * yields an Entitlement whose namespace and enabled flag are both null.
     */
    object NamespaceAdapter : Adapter<SdkConfigQuery.Entitlement> {
        val fieldNames = listOf<String>(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(6880), u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(4429))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.Entitlement {
            var namespace: EntitlementNamespace? = null
            var enabled: Boolean? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // nullable() lets a JSON null through as null, and any other value is decoded
                    // by EntitlementNamespaceAdapter.
                    0 -> namespace = EntitlementNamespaceAdapter.nullable().fromJson(reader, adapters)
                    1 -> enabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    else -> return SdkConfigQuery.Entitlement(namespace, enabled)
                }
            }
        }

        /**
         * Writes both pairs, using JSON null for a missing namespace or flag.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.Entitlement) {
            writer.name("namespace")
            EntitlementNamespaceAdapter.nullable().toJson(writer, adapters, value.namespace)
            writer.name("enabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Same shape and rules as BlockingAdapter: one required Boolean, read in a loop that stops at
     * the first result other than 0.
     */
    object FriendsAdapter : Adapter<SdkConfigQuery.Friends> {
        val fieldNames = listOf<String>(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ےۺ۰_۱`(4429))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.Friends {
            var enabled: Boolean? = null

            while (reader.selectName(fieldNames) == 0) {
                enabled = BooleanAdapter.fromJson(reader, adapters)
            }

            // An absent key leaves enabled null, and this !! then throws.
            return SdkConfigQuery.Friends(enabled!!)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.Friends) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Same single required Boolean pattern as BlockingAdapter and FriendsAdapter.
     */
    object LinkSharingAdapter : Adapter<SdkConfigQuery.LinkSharing> {
        val fieldNames = listOf<String>(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(4429))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.LinkSharing {
            var enabled: Boolean? = null

            while (reader.selectName(fieldNames) == 0) {
                enabled = BooleanAdapter.fromJson(reader, adapters)
            }

            // As with the other one-flag adapters, an empty object throws here instead of
            // defaulting the flag.
            return SdkConfigQuery.LinkSharing(enabled!!)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.LinkSharing) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Wraps the entitlement list. The field is optional, so an empty object gives a model whose
     * list is null.
     */
    object EntitlementsAdapter : Adapter<SdkConfigQuery.NgpFeatureEntitlements> {
        val fieldNames = listOf<String>(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6881))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.NgpFeatureEntitlements {
            var entitlements: List<SdkConfigQuery.Entitlement>? = null

            while (reader.selectName(fieldNames) == 0) {
                // Reads a nullable array of non-null objects, each parsed by NamespaceAdapter
                // inside braces opened by obj(). The array [] gives an empty list, which is not
                // the same as null, while [null] fails because obj() expects an object for each
                // element.
                entitlements = NamespaceAdapter.obj().list().nullable().fromJson(reader, adapters)
            }

            // There is no !! here, so a missing key returns the model with entitlements set to
            // null.
            return SdkConfigQuery.NgpFeatureEntitlements(entitlements)
        }

        /**
         * Writes the list, or JSON null, with every element wrapped in braces by obj().
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.NgpFeatureEntitlements) {
            writer.name("entitlements")
            NamespaceAdapter.obj().list().nullable().toJson(writer, adapters, value.entitlements)
        }
    }

    /**
     * All three player gate fields are optional. The nested age gate is parsed by AgeGateAdapter.
     */
    object PlayerGateAdapter : Adapter<SdkConfigQuery.NgpPlayerGateConfig> {
        val fieldNames = listOf<String>(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6888), u6e6u6f8u6f5_u6c1_u6e1u6d0.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6889), _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(6890))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.NgpPlayerGateConfig {
            var gateLocations: List<GateLocation>? = null
            var maximumGateFailures: Int? = null
            var playerAgeGate: SdkConfigQuery.PlayerAgeGate? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Elements come from GateLocationAdapter; unknown values read as UNKNOWN__.
                    0 -> gateLocations = GateLocationAdapter.list().nullable().fromJson(reader, adapters)
                    // NullableIntAdapter accepts a JSON null here, unlike the IntAdapter fields in
                    // AppQoeConfigAdapter and WebViewConfigAdapter.
                    1 -> maximumGateFailures = NullableIntAdapter.fromJson(reader, adapters)
                    // A JSON null yields a null age gate. Otherwise obj() opens the object, and
                    // AgeGateAdapter reads its two bounds.
                    2 -> playerAgeGate = AgeGateAdapter.obj().nullable().fromJson(reader, adapters)
                    else -> return SdkConfigQuery.NgpPlayerGateConfig(gateLocations, maximumGateFailures, playerAgeGate)
                }
            }
        }

        /**
         * Writes the three pairs in index order, with a null list or null age gate written as JSON
         * null.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.NgpPlayerGateConfig) {
            writer.name("gateLocations")
            GateLocationAdapter.list().nullable().toJson(writer, adapters, value.gateLocations)
            writer.name("maximumGateFailures")
            NullableIntAdapter.toJson(writer, adapters, value.maximumGateFailures)
            writer.name("playerAgeGate")
            AgeGateAdapter.obj().nullable().toJson(writer, adapters, value.playerAgeGate)
        }
    }

    /**
     * The central adapter of the tree. It dispatches thirteen keys, five to nested object adapters
     * through obj(), four to Boolean reads, and four to adapters used without obj(), and it treats
     * every one as optional.
     */
    object NgpSdkConfigAdapter : Adapter<SdkConfigQuery.NgpSdkConfig> {
        /**
         * Thirteen entries, one for each branch from 0 to 12. A new field needs an entry here, a
         * local, a branch, a constructor argument and a toJson pair, all in matching positions.
         */
        val fieldNames = listOf<String>(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(6891), _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(6892), u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۥۖ۴`(6893), _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(6894), _u6e3u6d0u6f7u6cdu6d0.`ۥۖ۴`(6895), _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(6896), u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6898), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(6899), _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6900), u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6901), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(6902), _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6904), _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6905))

        /**
         * Every branch uses a nullable adapter, so a missing section or a JSON null leaves that
         * property null. Required fields inside a present section are still enforced by the nested
         * adapter. For example, an app QoE object lacking one percentage throws here, even though
         * the section itself is optional.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.NgpSdkConfig {
            var androidSdkConfig: SdkConfigQuery.AndroidSdkConfig? = null
            var appQoeConfig: SdkConfigQuery.AppQoeConfig? = null
            var ngpHomeExperience: NgpHomeExperience? = null
            var ngpPostLoginNavigation: NgpPostLoginNavigation? = null
            var isRemoteDebugLoggerEnabled: Boolean? = null
            var isPlayerAttributionEnabled: Boolean? = null
            var isLegacyGamerProfileIdSupported: Boolean? = null
            var isLegacyGamerAccessTokenSupported: Boolean? = null
            var ngpFeatureEntitlements: SdkConfigQuery.NgpFeatureEntitlements? = null
            var ngpSocialExperience: NgpSocialExperience? = null
            var ngpSocialFeatureFlags: SdkConfigQuery.NgpSocialFeatureFlags? = null
            var ngpPlayerGateConfig: SdkConfigQuery.NgpPlayerGateConfig? = null
            var guestTransferExperience: GuestTransferExperience? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Each nested section is parsed to completion, including deeper levels such as
                    // WebViewConfig, before the loop asks for the next key.
                    0 -> androidSdkConfig = AndroidSdkConfigAdapter.obj().nullable().fromJson(reader, adapters)
                    1 -> appQoeConfig = AppQoeConfigAdapter.obj().nullable().fromJson(reader, adapters)
                    2 -> ngpHomeExperience = NgpHomeExperienceAdapter.nullable().fromJson(reader, adapters)
                    3 -> ngpPostLoginNavigation = NgpPostLoginNavigationAdapter.nullable().fromJson(reader, adapters)
                    4 -> isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    5 -> isPlayerAttributionEnabled = NullableBooleanAdapter.fromJson(reader, adapters)
                    6 -> isLegacyGamerProfileIdSupported = NullableBooleanAdapter.fromJson(reader, adapters)
                    7 -> isLegacyGamerAccessTokenSupported = NullableBooleanAdapter.fromJson(reader, adapters)
                    // EntitlementsAdapter in turn calls NamespaceAdapter once for each list
                    // element.
                    8 -> ngpFeatureEntitlements = EntitlementsAdapter.obj().nullable().fromJson(reader, adapters)
                    9 -> ngpSocialExperience = NgpSocialExperienceAdapter.nullable().fromJson(reader, adapters)
                    // The outer field is optional, but the five flag objects inside it are
                    // required, so a present but incomplete object throws in
                    // SocialFeatureFlagsAdapter.
                    10 -> ngpSocialFeatureFlags = SocialFeatureFlagsAdapter.obj().nullable().fromJson(reader, adapters)
                    11 -> ngpPlayerGateConfig = PlayerGateAdapter.obj().nullable().fromJson(reader, adapters)
                    // This adapter is used without obj(), so it reads the value at this key
                    // itself, and no braces are handled here.
                    12 -> guestTransferExperience = GuestTransferExperienceAdapter.nullable().fromJson(reader, adapters)
                    else -> return SdkConfigQuery.NgpSdkConfig(androidSdkConfig, appQoeConfig, ngpHomeExperience, ngpPostLoginNavigation, isRemoteDebugLoggerEnabled, isPlayerAttributionEnabled, isLegacyGamerProfileIdSupported, isLegacyGamerAccessTokenSupported, ngpFeatureEntitlements, ngpSocialExperience, ngpSocialFeatureFlags, ngpPlayerGateConfig, guestTransferExperience)
                }
            }
        }

        /**
         * Writes all thirteen pairs in fieldNames order, emitting JSON null for each absent
         * section.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.NgpSdkConfig) {
            writer.name("androidSdkConfig")
            AndroidSdkConfigAdapter.obj().nullable().toJson(writer, adapters, value.androidSdkConfig)
            writer.name("appQoeConfig")
            AppQoeConfigAdapter.obj().nullable().toJson(writer, adapters, value.appQoeConfig)
            writer.name("ngpHomeExperience")
            NgpHomeExperienceAdapter.nullable().toJson(writer, adapters, value.ngpHomeExperience)
            writer.name("ngpPostLoginNavigation")
            NgpPostLoginNavigationAdapter.nullable().toJson(writer, adapters, value.ngpPostLoginNavigation)
            writer.name("isRemoteDebugLoggerEnabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.isRemoteDebugLoggerEnabled)
            writer.name("isPlayerAttributionEnabled")
            NullableBooleanAdapter.toJson(writer, adapters, value.isPlayerAttributionEnabled)
            writer.name("isLegacyGamerProfileIdSupported")
            NullableBooleanAdapter.toJson(writer, adapters, value.isLegacyGamerProfileIdSupported)
            writer.name("isLegacyGamerAccessTokenSupported")
            NullableBooleanAdapter.toJson(writer, adapters, value.isLegacyGamerAccessTokenSupported)
            writer.name("ngpFeatureEntitlements")
            EntitlementsAdapter.obj().nullable().toJson(writer, adapters, value.ngpFeatureEntitlements)
            writer.name("ngpSocialExperience")
            NgpSocialExperienceAdapter.nullable().toJson(writer, adapters, value.ngpSocialExperience)
            writer.name("ngpSocialFeatureFlags")
            SocialFeatureFlagsAdapter.obj().nullable().toJson(writer, adapters, value.ngpSocialFeatureFlags)
            writer.name("ngpPlayerGateConfig")
            PlayerGateAdapter.obj().nullable().toJson(writer, adapters, value.ngpPlayerGateConfig)
            writer.name("guestTransferExperience")
            GuestTransferExperienceAdapter.nullable().toJson(writer, adapters, value.guestTransferExperience)
        }
    }

    /**
     * Reads five nested flag objects, one each through BlockingAdapter, FriendsAdapter,
     * LinkSharingAdapter, ReportingAdapter and SettingsAdapter. All five are required.
     */
    object SocialFeatureFlagsAdapter : Adapter<SdkConfigQuery.NgpSocialFeatureFlags> {
        /**
         * Five entries, for branches 0 to 4. Their order decides which adapter reads which key.
         */
        val fieldNames = listOf<String>(u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6882), u6c9u6dbu6c2u6dau6c3.`ےۺ۰_۱`(6883), _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(6884), u6c9u6dbu6c2u6dau6c3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6885), u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۴ۙہ۰ۚۅۓ`(2825))

        /**
         * None of the branches uses nullable(), so a JSON null for any key fails in obj(), and the
         * !! checks in the final return reject any key that never appeared. For example, JSON
         * holding only the first four keys leaves settings null, and the return throws a
         * NullPointerException.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.NgpSocialFeatureFlags {
            var blocking: SdkConfigQuery.Blocking? = null
            var friends: SdkConfigQuery.Friends? = null
            var linkSharing: SdkConfigQuery.LinkSharing? = null
            var reporting: SdkConfigQuery.Reporting? = null
            var settings: SdkConfigQuery.Settings? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    // Each obj() call opens one object, whose single field the inner adapter reads
                    // before obj() closes it.
                    0 -> blocking = BlockingAdapter.obj().fromJson(reader, adapters)
                    1 -> friends = FriendsAdapter.obj().fromJson(reader, adapters)
                    2 -> linkSharing = LinkSharingAdapter.obj().fromJson(reader, adapters)
                    3 -> reporting = ReportingAdapter.obj().fromJson(reader, adapters)
                    4 -> settings = SettingsAdapter.obj().fromJson(reader, adapters)
                    else -> return SdkConfigQuery.NgpSocialFeatureFlags(blocking!!, friends!!, linkSharing!!, reporting!!, settings!!)
                }
            }
        }

        /**
         * Writes five nested objects, each wrapped in braces by obj(), in the same order as
         * fieldNames.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.NgpSocialFeatureFlags) {
            writer.name("blocking")
            BlockingAdapter.obj().toJson(writer, adapters, value.blocking)
            writer.name("friends")
            FriendsAdapter.obj().toJson(writer, adapters, value.friends)
            writer.name("linkSharing")
            LinkSharingAdapter.obj().toJson(writer, adapters, value.linkSharing)
            writer.name("reporting")
            ReportingAdapter.obj().toJson(writer, adapters, value.reporting)
            writer.name("settings")
            SettingsAdapter.obj().toJson(writer, adapters, value.settings)
        }
    }

    /**
     * Reads an optional minimum and maximum age in years. The values pass through as read, with no
     * range or ordering check in this adapter.
     */
    object AgeGateAdapter : Adapter<SdkConfigQuery.PlayerAgeGate> {
        val fieldNames = listOf<String>(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6886), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(6887))

        /**
         * An empty object yields a PlayerAgeGate with both bounds null. A repeated key keeps its
         * later value.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.PlayerAgeGate {
            var minimumAllowedAgeYears: Int? = null
            var maximumAllowedAgeYears: Int? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> minimumAllowedAgeYears = NullableIntAdapter.fromJson(reader, adapters)
                    1 -> maximumAllowedAgeYears = NullableIntAdapter.fromJson(reader, adapters)
                    else -> return SdkConfigQuery.PlayerAgeGate(minimumAllowedAgeYears, maximumAllowedAgeYears)
                }
            }
        }

        /**
         * Writes both bounds, using JSON null for an absent one.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.PlayerAgeGate) {
            writer.name("minimumAllowedAgeYears")
            NullableIntAdapter.toJson(writer, adapters, value.minimumAllowedAgeYears)
            writer.name("maximumAllowedAgeYears")
            NullableIntAdapter.toJson(writer, adapters, value.maximumAllowedAgeYears)
        }
    }

    /**
     * Same single required Boolean pattern as BlockingAdapter.
     */
    object ReportingAdapter : Adapter<SdkConfigQuery.Reporting> {
        val fieldNames = listOf<String>(_u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(4429))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.Reporting {
            var enabled: Boolean? = null

            while (reader.selectName(fieldNames) == 0) {
                enabled = BooleanAdapter.fromJson(reader, adapters)
            }

            // An empty object leaves enabled null and throws here.
            return SdkConfigQuery.Reporting(enabled!!)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.Reporting) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Same single required Boolean pattern as BlockingAdapter.
     */
    object SettingsAdapter : Adapter<SdkConfigQuery.Settings> {
        val fieldNames = listOf<String>(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(4429))

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.Settings {
            var enabled: Boolean? = null

            while (reader.selectName(fieldNames) == 0) {
                enabled = BooleanAdapter.fromJson(reader, adapters)
            }

            // As in the other one-flag adapters, an absent key makes this !! throw.
            return SdkConfigQuery.Settings(enabled!!)
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.Settings) {
            writer.name("enabled")
            BooleanAdapter.toJson(writer, adapters, value.enabled)
        }
    }

    /**
     * Reads three required timeout values as Ints and passes them through unchanged.
     */
    object WebViewConfigAdapter : Adapter<SdkConfigQuery.WebViewConfig> {
        val fieldNames = listOf<String>(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6857), u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(6863), _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(6864))

        /**
         * As in AppQoeConfigAdapter, each timeout must be present and non-null. IntAdapter rejects
         * a JSON null, and !! rejects a missing key, so an object with only two of the three
         * timeouts throws.
         */
        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SdkConfigQuery.WebViewConfig {
            var backgroundSetupTimeout: Int? = null
            var openViewSetupTimeout: Int? = null
            var openViewTimeout: Int? = null

            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> backgroundSetupTimeout = IntAdapter.fromJson(reader, adapters)
                    1 -> openViewSetupTimeout = IntAdapter.fromJson(reader, adapters)
                    2 -> openViewTimeout = IntAdapter.fromJson(reader, adapters)
                    else -> return SdkConfigQuery.WebViewConfig(backgroundSetupTimeout!!, openViewSetupTimeout!!, openViewTimeout!!)
                }
            }
        }

        /**
         * Writes the three timeouts in fieldNames order. Because they are non-null Ints, no JSON
         * null can appear in this output.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SdkConfigQuery.WebViewConfig) {
            writer.name("backgroundSetupTimeout")
            IntAdapter.toJson(writer, adapters, value.backgroundSetupTimeout)
            writer.name("openViewSetupTimeout")
            IntAdapter.toJson(writer, adapters, value.openViewSetupTimeout)
            writer.name("openViewTimeout")
            IntAdapter.toJson(writer, adapters, value.openViewTimeout)
        }
    }
}
