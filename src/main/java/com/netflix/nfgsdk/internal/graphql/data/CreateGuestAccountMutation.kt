/*
 * Describes a GraphQL mutation that asks for a guest account for a profile icon size and an
 * optional locale, and types its response. A client identifies the operation by id(), writes its
 * variables through serializeVariables, and parses the reply into Data with adapter(). rootField()
 * gives the field tree under which that reply is read. Data wraps a nullable
 * NgpSignupGuestAccount, which holds a nullable Account and a required SignupFlowState. Account
 * carries the AccountFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.logging.NgpSignupGuestAccountResponseAdapter as CreateGuestAccountMutationAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.MobileConnectionOperation_VariablesAdapter as CreateGuestAccountMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.a.Sysconf as CreateGuestAccountMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationRoot
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import java.io.IOException
import unnamed.StringTable8

class CreateGuestAccountMutation(
  val profileIconSize: ProfileIconSize,
  val locale: String?,
) : Mutation<CreateGuestAccountMutation.Data> {
  /**
   * Fixed operation id. Because document() always throws, this id is the only handle a caller has
   * on the operation.
   */
  override fun id(): String = "985d3422-b1b7-4dc9-9741-340c1ff49f84"

  override fun document(): String {
    // Always throws, so any path that needs the raw query text fails here with
    // IllegalStateException.
    throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  override fun name(): String = "NgpSignupCreateGuestAccount"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The whole mutation is handed over, so the adapter reads profileIconSize and locale from it.
    // Failures writing to the JsonWriter surface as IOException.
    CreateGuestAccountMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-level DataAdapter so that it also reads and writes the enclosing JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = CreateGuestAccountMutationAdapters.DataAdapter.obj()

  override fun rootField(): CompiledField {
    val type = MutationRoot.type
    val name = StringTable8.lookup(2837)
    val builder = CompiledField.Builder(name, type)
    // The root is a field of the Mutation type whose name comes from the string table. Its
    // selections describe the response fields nested below it.
    return builder.selections(CreateGuestAccountMutationSelections.diff()).build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is CreateGuestAccountMutation) {
      return false
    }

    // profileIconSize is compared by reference with !== rather than with equals(). locale below
    // uses ==, which also treats two null locales as equal.
    if (profileIconSize !== other.profileIconSize) {
      return false
    }

    if (locale != other.locale) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var hash = profileIconSize.hashCode()
    // A null locale hashes to 0, so with a null locale the result is profileIconSize.hashCode() *
    // 31.
    hash = hash * 31 + locale.hashCode()
    return hash
  }

  override fun toString(): String =
      "NgpSignupCreateGuestAccountMutation(profileIconSize=$profileIconSize, locale=$locale)"

  companion object

  /**
   * Response root. Because the field is nullable, two results both missing the guest account are
   * equal, and their hash is 0.
   */
  class Data(
    val ngpSignupGuestAccount: NgpSignupGuestAccount?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data) {
        return false
      }

      if (ngpSignupGuestAccount != other.ngpSignupGuestAccount) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = ngpSignupGuestAccount.hashCode()

    override fun toString(): String = "Data(ngpSignupGuestAccount=$ngpSignupGuestAccount)"
  }

  /**
   * typename keeps the response's __typename. account may be null while signupFlowState is always
   * present, and all three fields feed equals and hashCode in the same order.
   */
  class NgpSignupGuestAccount(
    val typename: String,
    val account: Account?,
    val signupFlowState: SignupFlowState,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is NgpSignupGuestAccount) {
        return false
      }

      if (typename != other.typename) {
        return false
      }

      if (account != other.account) {
        return false
      }

      if (signupFlowState != other.signupFlowState) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + account.hashCode()
      hash = hash * 31 + signupFlowState.hashCode()
      return hash
    }

    override fun toString(): String =
        "NgpSignupGuestAccount(__typename=$typename, account=$account, signupFlowState=$signupFlowState)"
  }

  /**
   * Pairs the __typename with the AccountFields fragment data, so two accounts are equal only when
   * both match.
   */
  class Account(
    val typename: String,
    val accountFields: AccountFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Account) {
        return false
      }

      if (typename != other.typename) {
        return false
      }

      if (accountFields != other.accountFields) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + accountFields.hashCode()
      return hash
    }

    override fun toString(): String = "Account(__typename=$typename, accountFields=$accountFields)"
  }
}
