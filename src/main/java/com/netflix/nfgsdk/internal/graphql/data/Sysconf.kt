/*
 * Describes a GraphQL mutation with no variables, for an Apollo client, whose reply carries a
 * typed outcome. The client sends it by OPERATION_ID, skips variable writing, and parses the reply
 * with the adapter from adapter() into Data. Data holds a non-null NgpVendPlayerAuthorizationCode
 * with a __typename and two nullable branches. One branch is a success carrying a code string, and
 * the other is an error with an optional description. rootField supplies the field tree rooted at
 * "data".
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.DeviceBatteryMetrics
import com.netflix.nfgsdk.internal.graphql.data.c.existExclusiveSession
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent

/**
 * The class has no properties and overrides neither equals nor hashCode, so two instances compare
 * equal only when they are the same object.
 */
class NgpVendPlayerAuthorizationCodeMutation : Mutation<NgpVendPlayerAuthorizationCodeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  // The operation is sent by id only; the document text is not bundled.
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun adapter(): Adapter<Data> = existExclusiveSession.getMetric.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation takes no variables.
  }

  /**
   * The root type comes from the same call as in the signup mutation's rootField, while the
   * selections come from a different source.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name ="data",
      type = flushPriorityEvent.putMetric.CompositeMetrics()
  ).selections(
      selections = DeviceBatteryMetrics.getMetric()
  ).build()

  data class OnNGPVendPlayerAuthorizationCodeSuccess(
    val code: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPVendPlayerAuthorizationCodeSuccess) return false
      if (code != other.code) return false

      return true
    }

    override fun hashCode(): Int = code.hashCode()
  }

  data class OnNGPVendPlayerAuthorizationCodeError(
    val description: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPVendPlayerAuthorizationCodeError) return false
      if (description != other.description) return false

      return true
    }

    /**
     * description is nullable, and Kotlin's nullable hashCode() gives 0 for null, so an error with
     * no description hashes as 0.
     */
    override fun hashCode(): Int = description.hashCode()
  }

  /**
   * Both branches are nullable, so a reader checks each one for null to learn which outcome the
   * reply holds, while __typename names the concrete result type.
   */
  data class NgpVendPlayerAuthorizationCode(
    val __typename: String,
    val onNGPVendPlayerAuthorizationCodeSuccess: OnNGPVendPlayerAuthorizationCodeSuccess?,
    val onNGPVendPlayerAuthorizationCodeError: OnNGPVendPlayerAuthorizationCodeError?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpVendPlayerAuthorizationCode) return false
      if (__typename != other.__typename) return false
      if (onNGPVendPlayerAuthorizationCodeSuccess !=
          other.onNGPVendPlayerAuthorizationCodeSuccess) return false
      if (onNGPVendPlayerAuthorizationCodeError != other.onNGPVendPlayerAuthorizationCodeError)
          return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Each null branch contributes 0, so a reply with only a success hashes as 31 * (31 * t +
      // c), where t is the __typename hash and c is the success hash.
      result = 31 * result + (onNGPVendPlayerAuthorizationCodeSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPVendPlayerAuthorizationCodeError?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Unlike the Data of the other two operations, the single field here is non-null, so a Data
   * cannot exist without an NgpVendPlayerAuthorizationCode.
   */
  data class Data(
    val ngpVendPlayerAuthorizationCode: NgpVendPlayerAuthorizationCode
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpVendPlayerAuthorizationCode != other.ngpVendPlayerAuthorizationCode) return false

      return true
    }

    override fun hashCode(): Int = ngpVendPlayerAuthorizationCode.hashCode()
  }

  companion object {
    const val OPERATION_ID: String = "d2b7c9c6-68c2-4497-b368-0556ed8886b2"

    const val OPERATION_NAME: String = "NgpVendPlayerAuthorizationCode"
  }
}
