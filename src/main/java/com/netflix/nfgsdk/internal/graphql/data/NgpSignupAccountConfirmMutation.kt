/*
 * Describes the NgpSignupAccountConfirm GraphQL mutation, which takes a flow key, optional input
 * fields, a profile icon size and an optional locale. serializeVariables passes this instance to
 * the variables adapter's toJson. The runtime then uses rootField's selections and the
 * AccountConfirmAdapter to parse the reply into Data. The reply nests NgpSignupAccountConfirm,
 * which always carries a SignupFlowState fragment and may carry an Account wrapping AccountFields.
 * document() throws, so id() and name() identify the operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.removeExclusiveContext as NgpSignupAccountConfirmMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ConnectionInputAdapter as NgpSignupAccountConfirmMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.GetMetricSelections as NgpSignupAccountConfirmMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import unnamed.StringTable2

public class NgpSignupAccountConfirmMutation(
  public val flowKey: String,
  public val fields: NGPSignupAccountConfirmInputFields?,
  public val profileIconSize: ProfileIconSize,
  public val locale: String?,
) : Mutation<NgpSignupAccountConfirmMutation.Data> {
  public override fun id(): String = "62f3e113-1583-49e5-8781-32bb08853a75"

  public override fun document(): String = throw IllegalStateException(
      "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = "NgpSignupAccountConfirm"

  /**
   * The variables adapter is called through toJson and receives the whole mutation object rather
   * than individual values.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      NgpSignupAccountConfirmMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun rootField(): CompiledField = CompiledField.Builder(StringTable2.decodeString2(2837), MutationType.type).selections(NgpSignupAccountConfirmMutationSelections.root()).build()

  public override fun adapter(): Adapter<Data> = NgpSignupAccountConfirmMutationResponseAdapter.AccountConfirmAdapter.obj()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSignupAccountConfirmMutation) return false
    if (this.flowKey != other.flowKey) return false
    if (this.fields != other.fields) return false
    if (this.profileIconSize != other.profileIconSize) return false
    if (this.locale != other.locale) return false
    return true
  }

  /**
   * fields and locale are nullable, and Kotlin's Any?.hashCode() returns 0 for null, so with both
   * null the result is 31 * (31 * (31 * flowKey.hashCode() + 0) + profileIconSize.hashCode()) + 0.
   */
  public override fun hashCode(): Int {
    var result = flowKey.hashCode()
    result = 31 * result + fields.hashCode()
    result = 31 * result + profileIconSize.hashCode()
    result = 31 * result + locale.hashCode()
    return result
  }

  public override fun toString(): String = "NgpSignupAccountConfirmMutation(flowKey=$flowKey, fields=$fields, profileIconSize=$profileIconSize, locale=$locale)"

  /**
   * ngpSignupAccountConfirm is nullable, so a null field in the reply still yields a Data, but one
   * with nothing to read.
   */
  public data class Data(
    public val ngpSignupAccountConfirm: NgpSignupAccountConfirm?,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.ngpSignupAccountConfirm != other.ngpSignupAccountConfirm) return false
      return true
    }

    public override fun hashCode(): Int = ngpSignupAccountConfirm.hashCode()

    public override fun toString(): String = "Data(ngpSignupAccountConfirm=$ngpSignupAccountConfirm)"
  }

  /**
   * Pairs the concrete GraphQL type name with the AccountFields fragment data. Both are non-null,
   * so any account present in a parsed reply always has its fragment filled.
   */
  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Account) return false
      if (this.__typename != other.__typename) return false
      if (this.accountFields != other.accountFields) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + accountFields.hashCode()
      return result
    }

    public override fun toString(): String = "Account(__typename=$__typename, accountFields=$accountFields)"
  }

  /**
   * account is optional while signupFlowState is required, so a confirm result can report the flow
   * state without an account.
   */
  public data class NgpSignupAccountConfirm(
    public val __typename: String,
    public val account: Account?,
    public val signupFlowState: SignupFlowState,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpSignupAccountConfirm) return false
      if (this.__typename != other.__typename) return false
      if (this.account != other.account) return false
      if (this.signupFlowState != other.signupFlowState) return false
      return true
    }

    /**
     * The null case for account is written out as ?: 0, which gives the same value as the nullable
     * hashCode extension; for example, with account null the result is 31 * (31 * typenameHash +
     * 0) + flowStateHash.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (account?.hashCode() ?: 0)
      result = 31 * result + signupFlowState.hashCode()
      return result
    }

    public override fun toString(): String = "NgpSignupAccountConfirm(__typename=$__typename, account=$account, signupFlowState=$signupFlowState)"
  }

  public companion object
}
