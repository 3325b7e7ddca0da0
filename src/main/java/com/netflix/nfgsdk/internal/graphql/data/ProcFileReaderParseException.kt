/*
 * Describes one GraphQL mutation for an Apollo client. An instance carries the flowKey and
 * optional locale variables, and the client takes the operation id and name from the companion. It
 * writes the variables through serializeVariables and reads the reply with the adapter from
 * adapter(). The reply is a Data holding a nullable NgpSignupReturningAccountContinue, which pairs
 * a __typename with a SignupFlowState fragment. rootField gives the field tree, rooted at "data",
 * that Apollo uses to map the response.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.fromLibcore
import com.netflix.nfgsdk.internal.graphql.data.c.logPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.c.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent

class NgpSignupReturningAccountContinueMutation(
  val flowKey: String,
  val locale: String?
) : Mutation<NgpSignupReturningAccountContinueMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  // The operation is sent by id only; the document text is not bundled.
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * obj() wraps the shared adapter instance as an object adapter for Data, and the wrapper is
   * built on each call rather than kept here.
   */
  override fun adapter(): Adapter<Data> = logPriorityEvent.getMetric.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Variable writing is delegated to a separate serializer, which receives this whole operation
    // so it can read the constructor properties.
    removeIfExclusiveContext.set(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      name ="data",
      type = flushPriorityEvent.putMetric.CompositeMetrics()
  ).selections(
      selections = fromLibcore.diff()
  ).build()

  /**
   * Equality is by value on both variables, so two instances built with the same flowKey and
   * locale compare equal and hash alike, which lets them serve as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSignupReturningAccountContinueMutation) return false
    if (flowKey != other.flowKey) return false
    if (locale != other.locale) return false

    return true
  }

  override fun hashCode(): Int {
    var result = flowKey.hashCode()
    // A null locale contributes 0, so flowKey "a" (hash 97) with no locale gives 31 * 97 + 0 =
    // 3007.
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "NgpSignupReturningAccountContinueMutation(flowKey=$flowKey, locale=$locale)"

  /**
   * These explicit equals and hashCode replace the ones a data class would generate, while copy,
   * toString and componentN stay generated.
   */
  data class NgpSignupReturningAccountContinue(
    val __typename: String,
    val signupFlowState: SignupFlowState
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpSignupReturningAccountContinue) return false
      if (__typename != other.__typename) return false
      if (signupFlowState != other.signupFlowState) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + signupFlowState.hashCode()
      return result
    }

    companion object {
      const val VERSION: Int = 8
    }
  }

  data class Data(
    val ngpSignupReturningAccountContinue: NgpSignupReturningAccountContinue?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpSignupReturningAccountContinue != other.ngpSignupReturningAccountContinue) return false

      return true
    }

    /**
     * Kotlin's nullable hashCode() returns 0 when the field is null, which matches equals, since
     * equals treats two null fields as equal.
     */
    override fun hashCode(): Int = ngpSignupReturningAccountContinue.hashCode()

    companion object {
      const val VERSION: Int = 8
    }
  }

  companion object {
    const val OPERATION_ID: String = "44030a05-2c68-4a21-abce-29df37d826c0"

    const val OPERATION_NAME: String = "NgpSignupReturningAccountContinue"
  }
}
