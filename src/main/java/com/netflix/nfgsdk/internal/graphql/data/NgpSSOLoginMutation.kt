/*
 * Describes a GraphQL mutation that logs in with an SSO token, a profile icon size and an optional
 * locale, and models its result. The variables adapter writes the three inputs as JSON, and the
 * response adapter parses the reply into Data. Data holds an NgpSSOLogin whose success branch
 * carries account fields and whose failure branch carries a cause and an optional localized
 * message. Because document() throws, callers must identify the operation by id() rather than by
 * query text.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSSOLoginResponseAdapter as NgpSSOLoginMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.endExclusiveAction as NgpSSOLoginMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.selections.MetricSelections as NgpSSOLoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationPresented as NGPSSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import unnamed.StringTable6

@Suppress("WARNINGS", "UNCHECKED_CAST", "DEPRECATION", "EnumEntryName")
class NgpSSOLoginMutation(
  val ssoToken: String,
  val profileIconSize: ProfileIconSize,
  val locale: String?,
) : Mutation<NgpSSOLoginMutation.Data> {
  /**
   * Fixed operation identifier, the only operation reference this class offers since no query text
   * is bundled.
   */
  override fun id(): String = "301c963f-b8b4-4350-b7a3-e2f1ee98a102"

  // The query document is not bundled with this operation.
  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpSSOLogin"

  /**
   * Delegates to the variables adapter, which reads ssoToken, profileIconSize and locale from this
   * instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NgpSSOLoginMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = NgpSSOLoginMutation_ResponseAdapter.NgpSSOLoginDataAdapter.obj()

  /**
   * Builds the root field on the Mutation type, taking its name from the string table and
   * attaching the generated selection set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = StringTable6.getString(2837),
    type = MutationType.type
  ).selections(
    selections = NgpSSOLoginMutationSelections.selections()
  ).build()

  /**
   * Equality depends only on the three inputs, so two mutations built with the same token, size
   * and locale compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSSOLoginMutation) return false

    return ssoToken == other.ssoToken &&
        profileIconSize == other.profileIconSize &&
        locale == other.locale
  }

  /**
   * Uses the usual 31-multiplier combination over the same fields equals() uses, with a null
   * locale contributing 0, which keeps hashCode consistent with equals().
   */
  override fun hashCode(): Int {
    var result = ssoToken.hashCode()
    result = 31 * result + profileIconSize.hashCode()
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = buildString {
      append("NgpSSOLoginMutation(ssoToken=$ssoToken")
      append(", profileIconSize=$profileIconSize")
      append(", locale=$locale)")
    }

  companion object

  data class Data(
    val ngpSSOLogin: NgpSSOLogin?,
  ) : Mutation.Data {
    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * __typename names the concrete result type, and both inline-fragment fields are nullable, so
   * either branch may be absent.
   */
  data class NgpSSOLogin(
    val __typename: String,
    /**
     * Data returned upon successful login.
     */
    val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
    /**
     * Reason for failing to perform NGP account login.
     */
    val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?,
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * Data returned upon successful login.
   */
  data class OnNGPSSOLoginSuccess(
    val account: Account,
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * Wraps the shared AccountFields fragment together with the object's type name.
   */
  data class Account(
    val __typename: String,
    val accountFields: AccountFields,
  ) {
    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * Reason for failing to perform NGP account login.
   */
  data class OnNGPSSOLoginFailure(
    val cause: NGPSSOLoginFailureCause,
    val localizedString: LocalizedString?,
  )

  /**
   * The message text itself is nullable even when a LocalizedString object is present.
   */
  data class LocalizedString(
    val value: String?,
  )
}
