/*
 * Defines the GraphQL mutation that submits signup registration fields for the flow named by
 * flowKey, with an optional locale. The Apollo runtime writes the variables through the adapter's
 * toJson, builds the root field from the registration selection set, and decodes the reply into
 * Data with RegistrationSubmitDataAdapter. The reply wraps a nullable submit result that holds a
 * SignupFlowState fragment. Equality, hashing and toString all cover flowKey, fields, isTrialOnly
 * and locale.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegistrationSubmitAdapter as NgpSignupRegistrationSubmitMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NetworkErrorMutation_VariablesAdapter as NgpSignupRegistrationSubmitMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.a.SignupRegistrationSelections as NgpSignupRegistrationSubmitMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import java.io.IOException
import unnamed.StringTable3

class NgpSignupRegistrationSubmitMutation(
  val flowKey: String,
  val fields: NGPSignupRegistrationInputFields,
  isTrialOnly: Boolean,
  val locale: String?
) : Mutation<NgpSignupRegistrationSubmitMutation.Data> {
  // The passed flag is not used; the value is always true.
  val isTrialOnly: Boolean = true

  /**
   * Every instance returns this same id, so requests differ only through their properties.
   */
  override fun id(): String = "3ae86605-2a97-437f-8aab-6261c3323bc5"

  override fun name(): String = "NgpSignupRegistrationSubmit"

  /**
   * error() throws IllegalStateException on every call, so the query text cannot be read from this
   * class.
   */
  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * The root field is typed as the schema Mutation type, and SignupRegistrationSelections supplies
   * the fields requested under it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    StringTable3.lookup(2837),
    MutationType.type
  )
  .selections(NgpSignupRegistrationSubmitMutationSelections.selections())
  .build()

  override fun adapter(): Adapter<Data> = NgpSignupRegistrationSubmitMutationResponseAdapter.RegistrationSubmitDataAdapter.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // toJson receives this instance itself; an IOException from the writer is declared and passes
    // up to the caller.
    NgpSignupRegistrationSubmitMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSignupRegistrationSubmitMutation) return false
    if (flowKey != other.flowKey) return false
    if (fields != other.fields) return false
    if (isTrialOnly != other.isTrialOnly) return false
    if (locale != other.locale) return false
    return true
  }

  override fun hashCode(): Int {
    // This is the usual 31-multiplier fold over the same four properties that equals compares, so
    // equal instances hash alike; with result r after fields, the isTrialOnly step gives 31*r +
    // true.hashCode().
    var result = flowKey.hashCode()
    result = 31 * result + fields.hashCode()
    result = 31 * result + isTrialOnly.hashCode()
    // A null locale adds 0, so the final value is 31 times the previous result.
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    val result = StringBuilder("NgpSignupRegistrationSubmitMutation(")
      result.append("flowKey=") .append(flowKey)

      result.append(", ")
      result.append("fields=") .append(fields)

      result.append(", ")
      result.append("isTrialOnly=") .append(isTrialOnly)

      result.append(", ")
      // A null locale is appended as the text null.
      result.append("locale=") .append(locale)
    result.append(')')
    return result.toString()
  }

  companion object

  /**
   * ngpSignupRegistrationSubmit is nullable, so a decoded Data can carry no submit result at all.
   */
  data class Data(
    val ngpSignupRegistrationSubmit: NgpSignupRegistrationSubmit?
  ) : Mutation.Data {
    companion object {
      const val stable: Int = 8
    }
  }

  /**
   * signupFlowState is non-null here, while the enclosing field in Data may be null.
   */
  data class NgpSignupRegistrationSubmit(
    val __typename: String,
    val signupFlowState: SignupFlowState
  ) {
    companion object {
      const val stable: Int = 8
    }
  }
}
