/*
 * Defines a GraphQL mutation that takes one input value and returns an AddPlayerBlock result. The
 * Apollo runtime calls serializeVariables to write the input, identifies the operation by id() and
 * name(), and reads the reply into Data through adapter(). rootField builds the compiled root
 * field from a string-table name and CpuMetricsCollector's selections.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AddPlayerBlockMutation_ResponseAdapter as EventsAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.MutationSerializer
import com.netflix.nfgsdk.internal.graphql.data.selections.CpuMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.AddPlayerBlockInput as NumberOfEventsInput
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as PriorityEventTypes
import unnamed.StringTableAdapterA

/**
 * As a data class, equality and hashCode depend only on input, so two operations with equal input
 * compare equal.
 */
public data class CpuFrequencyMetricsCollectorInitializer1(
  public val `input`: NumberOfEventsInput,
) : Mutation<CpuFrequencyMetricsCollectorInitializer1.Data> {
  /**
   * document() holds no text, so this constant id and name() are what identify the operation.
   */
  public override fun id(): String = "3f189ecc-5b41-4622-8394-08f8c12f4fa3"

  /**
   * Always throws IllegalStateException, so any caller that asks for the query text fails.
   */
  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = "NgpPlayerPrivacyAddBlock"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole operation rather than input alone, so the serializer reads the input from
    // it.
    MutationSerializer.serialize(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = EventsAdapters.AddPlayerBlockAdapter.obj()

  public override fun rootField(): CompiledField {
    val type = PriorityEventTypes.type
    // Root field name comes from the string table.
    val _name = StringTableAdapterA.getString(2837)
    return CompiledField.Builder(_name, type)
      .selections(CpuMetricsCollector.fields())
      .build()
  }

  public override fun toString(): String = "NgpPlayerPrivacyAddBlockMutation(input=$input)"

  public data class Data(
    public val ngpPlayerPrivacy_addPlayerBlock: AddPlayerBlock,
  ) : Mutation.Data

  /**
   * __typename is never null, but each on-field is nullable and holds the fields of one of four
   * outcome types; the response adapter decides which are filled.
   */
  public data class AddPlayerBlock(
    public val __typename: String,
    public val onNGPPlayerPrivacy_AddPlayerBlockSuccess: OnNGPPlayerPrivacy_AddPlayerBlockSuccess?,
    public val onNGPPlayerPrivacy_SelfPlayerBlockError: OnNGPPlayerPrivacy_SelfPlayerBlockError?,
    public val onNGPPlayerPrivacy_DuplicatePlayerBlockError: OnNGPPlayerPrivacy_DuplicatePlayerBlockError?,
    public val onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError: OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError?,
  ) {
    /**
     * Overridden so the printed name is NgpPlayerPrivacy_addPlayerBlock rather than the class
     * name.
     */
    public override fun toString(): String = "NgpPlayerPrivacy_addPlayerBlock(__typename=${__typename}" +
      ", onNGPPlayerPrivacy_AddPlayerBlockSuccess=${onNGPPlayerPrivacy_AddPlayerBlockSuccess}" +
      ", onNGPPlayerPrivacy_SelfPlayerBlockError=${onNGPPlayerPrivacy_SelfPlayerBlockError}" +
      ", onNGPPlayerPrivacy_DuplicatePlayerBlockError=${onNGPPlayerPrivacy_DuplicatePlayerBlockError}" +
      ", onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError=${onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError})"
  }

  public data class OnNGPPlayerPrivacy_AddPlayerBlockSuccess(
    public val blockedId: String?,
  )

  public data class OnNGPPlayerPrivacy_SelfPlayerBlockError(
    public val description: String?,
  )

  public data class OnNGPPlayerPrivacy_DuplicatePlayerBlockError(
    public val description: String?,
  )

  public data class OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(
    public val description: String?,
  )

  public companion object
}
