/*
 * Describes a GraphQL mutation for the Apollo runtime that takes a registration options input and
 * an optional locale. serializeVariables writes both fields as variables through
 * NgpRegistrationConfigurationVariablesAdapter. adapter() returns the StartAdapter that reads the
 * reply into Data, whose nullable ngpSignupInit carries a SignupFlowState fragment. rootField
 * supplies the compiled selection tree for the response. Equality and hashing use only options and
 * locale, so two instances built from the same inputs are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRegistrationConfigurationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegistrationMutationAdapter as NgpRegistrationConfigurationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SocialPresenceUpdatedSelections as NgpRegistrationConfigurationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.RegistrationOptionsInput
import unnamed.PossibleTypeStrings

class NgpRegistrationConfigurationMutation(
  val options: RegistrationOptionsInput,
  val locale: String?
  ) : Mutation<NgpRegistrationConfigurationMutation.Data> {
  override fun adapter(): Adapter<Data> = NgpRegistrationConfigurationResponseAdapter.StartAdapter.obj()

  /**
   * Always throws IllegalStateException because the operation text is not kept here, so id(),
   * name() and rootField() are what identify and shape this operation.
   */
  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpRegistrationConfigurationMutation) return false
    if (options != other.options) return false
    if (locale != other.locale) return false
    return true
  }

  override fun hashCode(): Int {
    var result = options.hashCode()
    // A null locale adds 0, so for a null locale the result is 31 times options.hashCode(). This
    // stays consistent with equals, which also treats two null locales as equal.
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun id(): String = "725c528a-90d9-4892-9daf-0f93b4541d56"

  override fun name(): String = "NgpRegistrationConfiguration"

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = PossibleTypeStrings.lookup(2837),
      type = MutationType.type
      ).selections(
      selections = NgpRegistrationConfigurationSelections.root()
      ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NgpRegistrationConfigurationVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun toString(): String = "NgpRegistrationConfigurationMutation(options=$options, locale=$locale)"

  /**
   * ngpSignupInit is nullable, so callers must check it for null before reading signupFlowState.
   */
  data class Data(
    val ngpSignupInit: NgpSignupInit?
  ) : Mutation.Data {
    companion object {
      const val VERSION: Int = 8
    }
  }

  data class NgpSignupInit(
    val __typename: String,
    val signupFlowState: SignupFlowState
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  companion object
}
