/*
 * Defines one GraphQL mutation for the Apollo Kotlin runtime, together with the typed tree its
 * response is read into. The runtime takes the identifiers from id() and name(), writes the three
 * nullable string variables through the variables adapter, and reads the reply through the Data
 * adapter. Data holds an optional NgpCheckAccess, which carries a __typename and two nullable
 * branches: OnNGPAccess, with an expiry, an optional renewed token and a required Limits, or
 * OnNGPAccessDeniedError. Limits repeats that shape with OnNGPLimits and OnNGPLimitsExceededError.
 * Every class keeps its fields as val and defines equals and hashCode over all of them.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CheckAccessResponseAdapter as CheckAccessMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CheckAccessMutation_VariablesAdapter as CheckAccessMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.SystemMetrics as CheckAccessMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessDeniedErrorAction as AccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.type.Device
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTable8

/**
 * The three constructor values are the operation's variables, and the variables adapter reads them
 * back from this instance. Two mutations built with equal values are equal and share a hash.
 */
class CheckAccessMutation(
  val ngpToken: String?,
  val gamerAccessToken: String?,
  val gameplaySessionId: String?
) :
    Mutation<CheckAccessMutation.Data> {

  /**
   * Constant operation id. document() is unusable, so id() and name() are the only operation
   * identifiers this class returns.
   */
  override fun id(): String = "70a97b7b-19b0-4091-b613-fdade17cec31"

  /**
   * The operation name is NgpCheckAccess. This differs from both the class name and the prefix
   * that toString prints.
   */
  override fun name(): String = "NgpCheckAccess"

  /**
   * Delegates the work, passing the whole mutation so the adapter can read ngpToken,
   * gamerAccessToken and gameplaySessionId. Output goes into the caller's writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CheckAccessMutationVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * DataAdapter is wrapped with obj() so it reads a JSON object into a Data instance.
   */
  override fun adapter(): Adapter<Data> = CheckAccessMutationResponseAdapter.DataAdapter.obj()

  /**
   * The field name comes from a string-table lookup, and the type is the schema's Mutation root.
   * The selections come from CheckAccessMutationSelections.diff().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = StringTable8.lookup(2837),
      type = MutationType.type
  ).selections(CheckAccessMutationSelections.diff()).build()

  /**
   * error() throws IllegalStateException on every call, so any caller that asks for the query text
   * fails at runtime.
   */
  override fun document(): String = error(
      "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
  )

  /**
   * Checks run in order: identity, then null, then type, then each variable. Nullable fields
   * compare with ==, so two nulls count as equal.
   */
  override fun equals(other: kotlin.Any?): Boolean {
    if(this === other) return true
    if(other == null) return false
    if(other !is CheckAccessMutation) return false
    if(this.ngpToken != other.ngpToken) return false
    if(this.gamerAccessToken != other.gamerAccessToken) return false
    if(this.gameplaySessionId != other.gameplaySessionId) return false
    return true
  }

  /**
   * Null fields add 0. For example, null, "a", null gives 31*(31*0+"a".hashCode())+0, which is
   * 31*97 = 3007.
   */
  override fun hashCode(): kotlin.Int {
    var result = ngpToken?.hashCode() ?: 0
    result = 31 * result + (gamerAccessToken?.hashCode() ?: 0)
    result = 31 * result + (gameplaySessionId?.hashCode() ?: 0)
    return result
  }

  /**
   * The printed prefix is NgpCheckAccessMutation, not the class name, so logs and the class name
   * differ.
   */
  override fun toString(): kotlin.String = "NgpCheckAccessMutation(ngpToken=$ngpToken, gamerAccessToken=$gamerAccessToken, gameplaySessionId=$gameplaySessionId)"

  /**
   * Root of the parsed response. ngpCheckAccess is null whenever the response gives no value for
   * that field.
   */
  class Data(
      val ngpCheckAccess: NgpCheckAccess?
  ) : Mutation.Data {
    override fun equals(other: kotlin.Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if(other !is Data) return false
      if(this.ngpCheckAccess != other.ngpCheckAccess) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = ngpCheckAccess?.hashCode() ?: 0
      return result
    }

    override fun toString(): kotlin.String = "Data(ngpCheckAccess=$ngpCheckAccess)"
  }

  /**
   * Equality includes __typename, so two results with the same branches but different typenames
   * are not equal.
   */
  class NgpCheckAccess(
      val __typename: String,
      val onNGPAccess: OnNGPAccess?,
      val onNGPAccessDeniedError: OnNGPAccessDeniedError?,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if(other !is NgpCheckAccess) return false
      if(this.__typename != other.__typename) return false
      if(this.onNGPAccess != other.onNGPAccess) return false
      if(this.onNGPAccessDeniedError != other.onNGPAccessDeniedError) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPAccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPAccessDeniedError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): kotlin.String = "NgpCheckAccess(__typename=$__typename, onNGPAccess=$onNGPAccess, onNGPAccessDeniedError=$onNGPAccessDeniedError)"
  }

  /**
   * limits is the only non-null field here. An OnNGPAccess cannot be built without a Limits, while
   * the expiry and renewed token may each be absent.
   */
  class OnNGPAccess(
      val ngpTokenExpirationEpoch: Double?,
      val renewedAccessToken: RenewedAccessToken?,
      val limits: Limits,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if(other !is OnNGPAccess) return false
      // Compared as objects so the epoch follows Double.equals rather than IEEE comparison
      if(this.ngpTokenExpirationEpoch as Any? != other.ngpTokenExpirationEpoch as Any?) return false
      if(this.renewedAccessToken != other.renewedAccessToken) return false
      if(this.limits != other.limits) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      // Double.hashCode agrees with the Double.equals comparison above, so equal epochs, NaN
      // included, hash alike.
      var result = ngpTokenExpirationEpoch?.hashCode() ?: 0
      result = 31 * result + (renewedAccessToken?.hashCode() ?: 0)
      result = 31 * result + limits.hashCode()
      return result
    }

    override fun toString(): kotlin.String = "OnNGPAccess(ngpTokenExpirationEpoch=$ngpTokenExpirationEpoch, renewedAccessToken=$renewedAccessToken, limits=$limits)"
  }

  /**
   * action is required, while the localized text is optional and typed LocalizedString1 rather
   * than LocalizedString.
   */
  class OnNGPAccessDeniedError(
      val action: AccessDeniedAction,
      /**
       * Localized string indicating the error
       */
      val localizedString: LocalizedString1?,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if(other !is OnNGPAccessDeniedError) return false
      if(this.action != other.action) return false
      if(this.localizedString != other.localizedString) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = action.hashCode()
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): kotlin.String = "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString)"
  }

  /**
   * This class is used by OnNGPLimitsExceededError. The is-check in equals means it never equals a
   * LocalizedString1, even when both hold the same value.
   */
  class LocalizedString(
      val `value`: String?,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if(other !is LocalizedString) return false
      if(this.value != other.value) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = value?.hashCode() ?: 0
      return result
    }

    override fun toString(): kotlin.String = "LocalizedString(value=$value)"
  }

  /**
   * Same shape as LocalizedString but a distinct class, used only by OnNGPAccessDeniedError.
   */
  class LocalizedString1(
      val `value`: String?,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if(other !is LocalizedString1) return false
      if(this.value != other.value) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = value?.hashCode() ?: 0
      return result
    }

    override fun toString(): kotlin.String = "LocalizedString1(value=$value)"
  }

  /**
   * Mirrors NgpCheckAccess: a required __typename with two nullable branches, and all three are
   * compared in equals and mixed into the hash in declaration order.
   */
  class Limits(
      val __typename: String,
      val onNGPLimits: OnNGPLimits?,
      val onNGPLimitsExceededError: OnNGPLimitsExceededError?,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if(other !is Limits) return false
      if(this.__typename != other.__typename) return false
      if(this.onNGPLimits != other.onNGPLimits) return false
      if(this.onNGPLimitsExceededError != other.onNGPLimitsExceededError) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPLimits?.hashCode() ?: 0)
      result = 31 * result + (onNGPLimitsExceededError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): kotlin.String = "Limits(__typename=$__typename, onNGPLimits=$onNGPLimits, onNGPLimitsExceededError=$onNGPLimitsExceededError)"
  }

  /**
   * ngpToken is non-null here, unlike the nullable variable of the same name on the mutation.
   */
  class OnNGPLimits(
      val ngpToken: kotlin.String,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if(other !is OnNGPLimits) return false
      if(this.ngpToken != other.ngpToken) return false
      return true
    }

    override fun hashCode(): kotlin.Int = ngpToken.hashCode()

    override fun toString(): kotlin.String = "OnNGPLimits(ngpToken=$ngpToken)"
  }

  /**
   * Both fields are nullable, so an instance with neither set is valid and hashes to 0.
   */
  class OnNGPLimitsExceededError(
      val reason: Device?,
      val localizedString: LocalizedString?,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if(other !is OnNGPLimitsExceededError) return false
      if(this.reason != other.reason) return false
      if(this.localizedString != other.localizedString) return false
      return true
    }

    override fun hashCode(): kotlin.Int {
      var result = reason?.hashCode() ?: 0
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): kotlin.String = "OnNGPLimitsExceededError(reason=$reason, localizedString=$localizedString)"
  }

  /**
   * token is required, so a RenewedAccessToken always carries a string. Its absence is expressed
   * by OnNGPAccess.renewedAccessToken being null.
   */
  class RenewedAccessToken(
      val token: String,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if(other !is RenewedAccessToken) return false
      if(this.token != other.token) return false
      return true
    }

    override fun hashCode(): kotlin.Int = token.hashCode()

    override fun toString(): kotlin.String = "RenewedAccessToken(token=$token)"
  }

  /**
   * Empty companion object, which lets code elsewhere attach extension members to
   * CheckAccessMutation.Companion.
   */
  companion object
}
