/*
 * Defines the report-player mutation for the Apollo runtime, with its input object as the only
 * property. The variables adapter writes that input into the request. The ReportAdapter object
 * adapter decodes the reply into Data, and rootField() supplies the compiled selections. Because
 * document() always throws, the operation can be sent only by its id().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.AliasedQuerySelections as NgpFriendshipReportPlayerSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.ReportPlayerMutationAdapter as NgpFriendshipReportPlayerResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpFriendshipReportPlayerVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpFriendshipReportPlayerInput
import unnamed.StringTable7

public data class NgpFriendshipReportPlayerMutation(
  public val input: NgpFriendshipReportPlayerInput,
) : Mutation<NgpFriendshipReportPlayerMutation.Data> {
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = "NgpFriendshipReportPlayer"

  public override fun id(): String = "3b8e341d-5f18-4d1d-a7da-04ecbaffa786"

  /**
   * Wraps ReportAdapter with obj(), which yields an adapter that reads the whole response object
   * for Data.
   */
  public override fun adapter(): Adapter<Data> = NgpFriendshipReportPlayerResponseAdapter.ReportAdapter.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    NgpFriendshipReportPlayerVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  // The root field name is looked up in the string table.
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = StringTable7.lookup(2837),
      type = MutationType.type
    )
      .selections(selections = NgpFriendshipReportPlayerSelections.root)
      .build()

  public data class Data(
    public val reportPlayer: ReportPlayer,
  ) : Mutation.Data

  /**
   * onGameModerationResponse is declared non-null, so once Data exists, callers can read it
   * without a null check on the wrapper.
   */
  public data class ReportPlayer(
    public val __typename: String,
    public val onGameModerationResponse: OnGameModerationResponse,
  )

  /**
   * isSuccess is nullable, so callers must treat null as a case distinct from false.
   */
  public data class OnGameModerationResponse(
    public val isSuccess: Boolean?,
  )

  public companion object
}
