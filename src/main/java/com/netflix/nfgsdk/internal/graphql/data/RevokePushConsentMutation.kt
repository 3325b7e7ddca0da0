/*
 * Describes an Apollo GraphQL mutation that revokes push consent for one device token.
 * serializeVariables hands the operation to RevokePushConsentVariablesAdapter.writeVariables, and
 * adapter() parses the reply into Data through RevokePushConsentResponseAdapter.Data. The id and
 * name are fixed literals and document() always throws, so the query text is never available.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RevokePushConsentMutation_ResponseAdapter as RevokePushConsentResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RevokePushConsentMutation_VariablesAdapter as RevokePushConsentVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AchievementEntryQuerySelections as RevokePushConsentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.IsValidStrings

data class RevokePushConsentMutation(
  val pushDeviceToken: String
) : Mutation<RevokePushConsentMutation.Data> {
  override fun id(): String = "4bfa8dd0-684e-472e-89ed-983cd5ea8713"


  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String {
    return "NgpRevokePushConsent"
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    RevokePushConsentVariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RevokePushConsentResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val type = MutationType.type as CompiledType;
    // The root field name comes from IsValidStrings.decode at runtime, and the cast on the line
    // above throws if MutationType.type is not a CompiledType.
    val s = IsValidStrings.decode(2837);
    return CompiledField.Builder(
          name =s,
          type =type
        )

          .selections(RevokePushConsentSelections.root)
          .build()
  }

  override fun toString(): String = "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

  data class Data(
    val revokePushConsent: RevokePushConsent
  ) : Mutation.Data

  /**
   * The list, each Info in it and each success value are all nullable, so a caller must handle a
   * null list, null entries and a null success before treating the revoke as done.
   */
  data class RevokePushConsent(
    val infos: List<Info?>?
  )

  data class Info(
    val success: Boolean?
  )

  companion object
}
