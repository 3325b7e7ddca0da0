/*
 * Describes one GraphQL mutation for the Apollo Kotlin runtime. The eight constructor values are
 * its variables, and Data, RegisterPushConsent and Info form the typed tree the reply is read
 * into. The runtime writes the request through serializeVariables, reads the reply through
 * adapter(), and takes the selection tree from rootField(). Because document() throws, id() and
 * name() are the only identity the operation carries.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.RegisterPushConsentSelections as MutationSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisterPushConsentMutation_ResponseAdapter as NgpRegisterPushConsentMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProcFileReader_InputAdapter as NgpRegisterPushConsentMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTableAdapterE

/**
 * Every property is non-null and has no default, so callers must supply all eight values,
 * including each Boolean flag.
 */
class RegisterPushConsentMutation(
    val pushDeviceToken: String,
    val appVersion: String,
    val sdkVersion: String,
    val isEasyModeEnabled: Boolean,
    val isAlertEnabled: Boolean,
    val isBadgeEnabled: Boolean,
    val isSoundEnabled: Boolean,
    val isVibrateEnabled: Boolean
) : Mutation<RegisterPushConsentMutation.Data> {

    override fun adapter(): Adapter<Data> = NgpRegisterPushConsentMutationResponseAdapter.Data.obj()

    /**
     * error() throws IllegalStateException on every call, so no caller can read the query text
     * from this class.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    /**
     * The id is fixed for the class: every instance returns it whatever its variables.
     */
    override fun id(): String = "2e5bdcc5-0bab-42a6-93c9-1228727f48d8"

    override fun name(): String = "NgpRegisterPushConsent"

    /**
     * A new CompiledField is built on each call; its name comes from StringTableAdapterE entry
     * 2837 and its children from MutationSelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = StringTableAdapterE.getString(2837),
      type = MutationType.type
    ).selections(MutationSelections.selections()).build()

    /**
     * Passes the whole operation to the variables adapter, which reads the constructor properties
     * from it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        NgpRegisterPushConsentMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun toString(): String = "NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion, sdkVersion=$sdkVersion, isEasyModeEnabled=$isEasyModeEnabled, isAlertEnabled=$isAlertEnabled, isBadgeEnabled=$isBadgeEnabled, isSoundEnabled=$isSoundEnabled, isVibrateEnabled=$isVibrateEnabled)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RegisterPushConsentMutation &&
            pushDeviceToken == other.pushDeviceToken &&
            appVersion == other.appVersion &&
            sdkVersion == other.sdkVersion &&
            isEasyModeEnabled == other.isEasyModeEnabled &&
            isAlertEnabled == other.isAlertEnabled &&
            isBadgeEnabled == other.isBadgeEnabled &&
            isSoundEnabled == other.isSoundEnabled &&
            isVibrateEnabled == other.isVibrateEnabled
    }

    /**
     * Folds the values with 31 in constructor order; Boolean.hashCode() is 1231 for true and 1237
     * for false, so two instances that differ only in isVibrateEnabled hash exactly 6 apart.
     */
    override fun hashCode(): Int {
        var __result = pushDeviceToken.hashCode()
        __result = 31 * __result + appVersion.hashCode()
        __result = 31 * __result + sdkVersion.hashCode()
        __result = 31 * __result + isEasyModeEnabled.hashCode()
        __result = 31 * __result + isAlertEnabled.hashCode()
        __result = 31 * __result + isBadgeEnabled.hashCode()
        __result = 31 * __result + isSoundEnabled.hashCode()
        __result = 31 * __result + isVibrateEnabled.hashCode()
        return __result
    }

    class Data(
        val registerPushConsent: RegisterPushConsent
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Data &&
                registerPushConsent == other.registerPushConsent
        }

        override fun hashCode(): Int = registerPushConsent.hashCode()

        override fun toString(): String = "Data(registerPushConsent=$registerPushConsent)"
    }

    /**
     * Both the list and its elements may be null; List equality makes two null lists equal and
     * makes element order count.
     */
    class RegisterPushConsent(
        val infos: List<Info?>?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is RegisterPushConsent &&
                infos == other.infos
        }

        /**
         * A null infos hashes to 0, while an empty list hashes to 1, so the two stay distinct.
         */
        override fun hashCode(): Int = infos.hashCode()

        override fun toString(): String = "RegisterPushConsent(infos=$infos)"
    }

    class Info(
        val success: Boolean?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Info &&
                success == other.success
        }

        /**
         * A null success hashes to 0; true and false give 1231 and 1237.
         */
        override fun hashCode(): Int = success.hashCode()

        override fun toString(): String = "Info(success=$success)"
    }

    companion object
}
