package com.netflix.nfgsdk.internal.graphql.data.logging

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed

/**
 * Writes the push consent registration's variables (written from the operation and its selections,
 * a/RegisterPushConsentSelections, which name the variables; the token's name as the revoke
 * operation's variables adapter writes it).
 */
object NgpRegisterPushConsentMutationVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RegisterPushConsentMutation,
  ) {
    writer.name(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(7155))
    StringAdapter.toJson(writer, customScalarAdapters, value.pushDeviceToken)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("sdkVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.sdkVersion)
    writer.name("isEasyModeEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isEasyModeEnabled)
    writer.name("isAlertEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isAlertEnabled)
    writer.name("isBadgeEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isBadgeEnabled)
    writer.name("isSoundEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSoundEnabled)
    writer.name("isVibrateEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isVibrateEnabled)
  }
}
