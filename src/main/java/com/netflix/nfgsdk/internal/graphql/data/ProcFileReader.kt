/*
 * Defines a GraphQL mutation that sends a device's push token, app and SDK versions, and five
 * notification flags. Callers pass the eight values to the constructor. serializeVariables hands
 * them to send.getMetric to write as variables. The response is read through the adapter into
 * Data, which holds one RegisterPushConsent with an optional list of Info entries, each with a
 * nullable success flag. The query text is not stored, so the operation is known only by id() and
 * name().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.skipLines
import com.netflix.nfgsdk.internal.graphql.data.c.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.c.send
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent
import java.io.IOException

/**
 * The eight constructor values are the mutation's variables, and equals and hashCode compare all
 * of them, so two instances with the same inputs are interchangeable.
 */
class ProcFileReader(
    val pushDeviceToken: String,
    val appVersion: String,
    val sdkVersion: String,
    val isEasyModeEnabled: Boolean,
    val isAlertEnabled: Boolean,
    val isBadgeEnabled: Boolean,
    val isSoundEnabled: Boolean,
    val isVibrateEnabled: Boolean
) : Mutation<ProcFileReader.Data> {
  /**
   * Every call throws, so any caller that needs the query text fails; the operation must be
   * identified through id() instead.
   */
  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing the variables is delegated to send.getMetric, which receives this instance; an
    // IOException from the writer propagates to the caller.
    send.getMetric(writer, customScalarAdapters, this)
  }

  /**
   * Parsing of the response payload into Data goes through VolleyError.CompositeMetrics, wrapped
   * by obj() as an object adapter.
   */
  override fun adapter(): Adapter<Data> = VolleyError.CompositeMetrics.obj()

  override fun rootField(): CompiledField {
    // Describes the response root as a field named "data", typed by flushPriorityEvent.putMetric
    // and with sub-selections from skipLines, for use by normalized handling of the result.
    return CompiledField.Builder(
        name = "data",
        type = flushPriorityEvent.putMetric.CompositeMetrics()
    )
    .selections(
        selections = skipLines.CompositeMetrics()
    )
    .build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProcFileReader) return false

    if (pushDeviceToken != other.pushDeviceToken) return false
    if (appVersion != other.appVersion) return false
    if (sdkVersion != other.sdkVersion) return false
    if (isEasyModeEnabled != other.isEasyModeEnabled) return false
    if (isAlertEnabled != other.isAlertEnabled) return false
    if (isBadgeEnabled != other.isBadgeEnabled) return false
    if (isSoundEnabled != other.isSoundEnabled) return false
    if (isVibrateEnabled != other.isVibrateEnabled) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds each field into the previous result times 31, the usual pattern that keeps hashCode
    // consistent with equals over the same eight fields.
    var result = pushDeviceToken.hashCode()
    result = 31 * result + appVersion.hashCode()
    result = 31 * result + sdkVersion.hashCode()
    result = 31 * result + isEasyModeEnabled.hashCode()
    result = 31 * result + isAlertEnabled.hashCode()
    result = 31 * result + isBadgeEnabled.hashCode()
    result = 31 * result + isSoundEnabled.hashCode()
    result = 31 * result + isVibrateEnabled.hashCode()
    return result
  }

  override fun toString(): String {
    return """NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion, sdkVersion=$sdkVersion, isEasyModeEnabled=$isEasyModeEnabled, isAlertEnabled=$isAlertEnabled, isBadgeEnabled=$isBadgeEnabled, isSoundEnabled=$isSoundEnabled, isVibrateEnabled=$isVibrateEnabled)"""
  }

  /**
   * Fixed identifier sent in place of the query text; it must match what the server expects for
   * this operation.
   */
  override fun id(): String = "2e5bdcc5-0bab-42a6-93c9-1228727f48d8"

  override fun name(): String = "NgpRegisterPushConsent"

  companion object

  class Data(
    val registerPushConsent: RegisterPushConsent
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (registerPushConsent != other.registerPushConsent) return false
      return true
    }

    override fun hashCode(): Int {
      var result = registerPushConsent.hashCode()
      return result
    }

    override fun toString(): String {
      return """Data(registerPushConsent=$registerPushConsent)"""
    }

    companion object {
      const val VERSION: Int = 8
    }
  }

  class RegisterPushConsent(
    val infos: List<Info>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RegisterPushConsent) return false

      if (infos != other.infos) return false
      return true
    }

    override fun hashCode(): Int {
      var result = infos?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return """RegisterPushConsent(infos=$infos)"""
    }

    companion object {
      const val VERSION: Int = 8
    }
  }

  class Info(
    val success: Boolean?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Info) return false

      if (success != other.success) return false
      return true
    }

    override fun hashCode(): Int {
      var result = success?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return """Info(success=$success)"""
    }
  }
}
