/*
 * Defines a GraphQL login mutation for Apollo Kotlin, together with the immutable classes its
 * response is parsed into. Its inputs are credentials, an optional recaptcha result, a profile
 * icon size and an optional locale. Apollo writes these through serializeVariables and names the
 * operation by id(), because document() cannot supply the query text. The response is read through
 * adapter() into Data, which holds an NgpLogin with three nullable branch objects and a type name.
 * Every class compares, hashes and prints by value over its own fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginOperationAdapter as NgpLoginMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.MultiInputOperationVariablesAdapter as NgpLoginMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.a.CpuFrequencyMetricsCollectorInitializer1 as NgpLoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials as CredentialsInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.SystemMetricsCollector as RecaptchaResultInput
import unnamed.StringTable9

/**
 * The NgpLogin mutation. The query document is not bundled; the operation is
 * sent by its id.
 */
class NgpLoginMutation(
  val credentials: CredentialsInput,
  val recaptchaResult: RecaptchaResultInput?,
  val profileIconSize: ProfileIconSize,
  val locale: String?,
) : Mutation<NgpLoginMutation.Data> {
  /**
   * This fixed string is the only way the class identifies its operation, because document()
   * throws; changing it makes requests name a different operation.
   */
  override fun id(): String = "b140447f-875e-4226-9e5c-b96d8a0d9273"

  /**
   * error() throws IllegalStateException, so any code path that asks this operation for its query
   * text fails at runtime rather than getting an empty string.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpLogin"

  /**
   * Passes this whole instance so the variables adapter can read all four constructor properties,
   * including the nullable recaptchaResult and locale.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NgpLoginMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The Data response adapter is wrapped by obj() and builds the tree of Data, NgpLogin and branch
   * classes defined below.
   */
  override fun adapter(): Adapter<Data> = NgpLoginMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the root field on the Mutation type, with its selection set taken from
   * NgpLoginMutationSelections.putMetric(); the field name comes from StringTable9 and is not
   * written inline.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(StringTable9.lookup(2837), MutationType.type)
          .selections(NgpLoginMutationSelections.putMetric())
          .build()

  /**
   * Equality covers all four inputs, so two mutations built from equal inputs are equal, which
   * keeps this method consistent with hashCode below.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLoginMutation) return false

    if (credentials != other.credentials) return false
    if (recaptchaResult != other.recaptchaResult) return false
    if (profileIconSize != other.profileIconSize) return false
    if (locale != other.locale) return false

    return true
  }

  /**
   * Each field's hash is folded in with the multiplier 31, and a null field counts as 0. For
   * example, a credentials hash of 1, a null recaptchaResult, an icon hash of 2 and a null locale
   * give ((1*31+0)*31+2)*31+0 = 29853.
   */
  override fun hashCode(): Int {
    var result = credentials.hashCode()
    result = 31 * result + (recaptchaResult?.hashCode() ?: 0)
    result = 31 * result + profileIconSize.hashCode()
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "NgpLoginMutation(credentials=$credentials, recaptchaResult=$recaptchaResult, profileIconSize=$profileIconSize, locale=$locale)"

  /**
   * The root of the parsed response; ngpLogin is nullable, so callers must handle a response that
   * has no login result.
   */
  class Data(
    val ngpLogin: NgpLogin?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Data) return false

    // stats is just other after the smart cast; the comparison is on ngpLogin alone.
    val stats = other
    if (ngpLogin != stats.ngpLogin) return false

    return true
  }

    override fun hashCode(): Int {
    return ngpLogin?.hashCode() ?: 0
  }

    override fun toString(): String = "Data(ngpLogin=$ngpLogin)"
  }

  /**
   * The three branch fields are nullable and sit beside typename. Equality and hashing include
   * typename, so two results with the same branches but different type names are not equal.
   */
  class NgpLogin(
    val typename: String,
    val onLoginSuccess: OnLoginSuccess?,
    val onLoginFailure: OnLoginFailure?,
    val onNGPSignupRequired: OnNGPSignupRequired?,
  ) {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLogin) return false

    if (typename != other.typename) return false
    if (onLoginSuccess != other.onLoginSuccess) return false
    if (onLoginFailure != other.onLoginFailure) return false
    if (onNGPSignupRequired != other.onNGPSignupRequired) return false

    return true
  }

    override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (onLoginSuccess?.hashCode() ?: 0)
    result = 31 * result + (onLoginFailure?.hashCode() ?: 0)
    result = 31 * result + (onNGPSignupRequired?.hashCode() ?: 0)
    return result
  }

    override fun toString(): String =
        "NgpLogin(__typename=$typename, onLoginSuccess=$onLoginSuccess, onLoginFailure=$onLoginFailure, onNGPSignupRequired=$onNGPSignupRequired)"
  }

  /**
   * Wraps the logged-in account; account is non-null, so this branch always carries one.
   */
  class OnLoginSuccess(
    val account: Account,
  ) {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnLoginSuccess) return false

    if (account != other.account) return false

    return true
  }

    override fun hashCode(): Int {
    return account.hashCode()
  }

    override fun toString(): String = "OnLoginSuccess(account=$account)"
  }

  /**
   * The fields of the AccountFields fragment are held as a separate object next to the type name,
   * not flattened into this class.
   */
  class Account(
    val typename: String,
    val accountFields: AccountFields,
  ) {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Account) return false

    if (typename != other.typename) return false
    if (accountFields != other.accountFields) return false

    return true
  }

    override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + accountFields.hashCode()
    return result
  }

    override fun toString(): String = "Account(__typename=$typename, accountFields=$accountFields)"
  }

  /**
   * cause is a non-null LoginFailureCause, while message may be absent; typename is compared last
   * in equals and folded in last in hashCode.
   */
  class OnLoginFailure(
    val cause: LoginFailureCause,
    val message: Message?,
    val typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnLoginFailure) return false

    if (cause != other.cause) return false
    if (message != other.message) return false
    if (typename != other.typename) return false

    return true
  }

    override fun hashCode(): Int {
    var result = cause.hashCode()
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + typename.hashCode()
    return result
  }

    override fun toString(): String =
        "OnLoginFailure(cause=$cause, message=$message, __typename=$typename)"

  }

  /**
   * Because value is itself nullable, a failure can hold a Message object whose text is null,
   * which is distinct from OnLoginFailure.message being null.
   */
  class Message(
    val value: String?,
  ) {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Message) return false

    if (value != other.value) return false

    return true
  }

    override fun hashCode(): Int {
    return value?.hashCode() ?: 0
  }

    override fun toString(): String = "Message(value=$value)"

  }

  /**
   * flowState is nullable, so this branch can be present without any signup flow data.
   */
  class OnNGPSignupRequired(
    val flowState: FlowState?,
  ) {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNGPSignupRequired) return false

    if (flowState != other.flowState) return false

    return true
  }

    override fun hashCode(): Int {
    return flowState?.hashCode() ?: 0
  }

    override fun toString(): String = "OnNGPSignupRequired(flowState=$flowState)"
  }

  /**
   * Pairs the type name with the SignupFlowState fragment's data; both fields are non-null and
   * both take part in equality.
   */
  class FlowState(
    val typename: String,
    val signupFlowState: SignupFlowState,
  ) {
    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FlowState) return false

    if (typename != other.typename) return false
    if (signupFlowState != other.signupFlowState) return false

    return true
  }

    override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + signupFlowState.hashCode()
    return result
  }

    override fun toString(): String =
        "FlowState(__typename=$typename, signupFlowState=$signupFlowState)"
  }

  companion object
}
