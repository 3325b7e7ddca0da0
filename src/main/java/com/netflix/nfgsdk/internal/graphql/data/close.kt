/*
 * Describes a GraphQL mutation that moves the signup flow named by flowKey back a step, with an
 * optional locale. serializeVariables passes the two properties to logEvent.putMetric, and
 * rootField supplies the selection set under a root type from flushPriorityEvent. adapter() then
 * parses the reply into Data, whose nullable ngpSignupNavigateBack carries the resulting
 * SignupFlowState fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.Logger
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent

/**
 * Navigates back in a signup flow.
 *
 * @param flowKey identifier for the flow being used
 * @param locale optional locale for this signup flow
 */
data class NgpSignupNavigateBackMutation(
  val flowKey: String,
  val locale: String?,
) : Mutation<NgpSignupNavigateBackMutation.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * Always throws, so the mutation is known to the transport only by OPERATION_ID and
   * OPERATION_NAME.
   */
  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    com.netflix.nfgsdk.internal.graphql.data.c.logEvent.putMetric(writer, customScalarAdapters, this)
  }

  /**
   * Logger.set is wrapped with obj() to read the mutation response into Data.
   */
  override fun adapter(): Adapter<Data> = Logger.set.obj()

  override fun rootField(): CompiledField {
    // The root type comes from flushPriorityEvent.putMetric.CompositeMetrics() rather than the
    // AchievementsRepo.type that both queries use.
    val builder = CompiledField.Builder(
      name = "data",
      type = flushPriorityEvent.putMetric.CompositeMetrics()
    ).selections(
          com.netflix.nfgsdk.internal.graphql.data.a.ProcFileReaderParseException.putMetric()
        )
        return builder.build()
  }

  /**
   * ngpSignupNavigateBack is nullable, so a response can parse successfully without giving any new
   * flow state.
   */
  data class Data(
    val ngpSignupNavigateBack: NgpSignupNavigateBack?,
  ) : Mutation.Data {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  /**
   * Once NgpSignupNavigateBack is present, signupFlowState is guaranteed non-null.
   */
  data class NgpSignupNavigateBack(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  ) {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  companion object {
    const val OPERATION_ID: String = "93a6ea81-ca42-4901-b9a3-adbc64e7478a"

    val OPERATION_NAME: String = "NgpSignupNavigateBack"
  }
}
