/*
 * Defines a GraphQL mutation that saves a player's preferred language, given as a single string.
 * The variables adapter writes preferredLanguage into the request. The response adapter parses the
 * reply into Data, whose result may be absent. rootField() builds the selection tree from
 * MutationType.type, a name looked up in StringTable3 and the metric selections. The result is
 * polymorphic: __typename picks one of three on… branches, one for success and two for different
 * kinds of error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SavePreferredLanguageMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SavePreferredLanguageMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.nativeInvoke as SavePreferredLanguageMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTable3

/**
 * Kotlin rejects null here, but any other string, including an empty one, is passed through
 * unchecked.
 */
data class SavePreferredLanguageMutation(
  val preferredLanguage: String
) : Mutation<SavePreferredLanguageMutation.Data> {
  override fun id(): String = "7f71dfb0-3b48-4004-ad04-9f71c1e198d8"

  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "SavePreferredLanguage"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter reads preferredLanguage from this object when it writes the variables JSON.
    SavePreferredLanguageMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SavePreferredLanguageMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val type = MutationType.type
    val name = StringTable3.lookup(2837)
    return CompiledField.Builder(name, type)
      .selections(SavePreferredLanguageMutationSelections.metric)
      .build()
  }

  /**
   * The result is nullable, so callers must handle a reply with no result at all as well as each
   * typed branch.
   */
  public data class Data(
    val ngpPlayer_savePreferredLanguage: NgpPlayer_savePreferredLanguage?
  ) : Mutation.Data

  /**
   * Only the branch that matches __typename is expected to be non-null, so callers test the three
   * fields in turn.
   */
  public data class NgpPlayer_savePreferredLanguage(
    public val __typename: String,
    public val onNGPPlayer_SavePreferredLanguageSuccess: OnNGPPlayer_SavePreferredLanguageSuccess?,
    public val onNGPPlayer_PreferredLanguageInvalidError: OnNGPPlayer_PreferredLanguageInvalidError?,
    public val onNGPPlayer_SavePreferredLanguageError: OnNGPPlayer_SavePreferredLanguageError?
  )

  /**
   * Unlike the error branches, this value is non-null and carries the language that was stored for
   * the game.
   */
  public data class OnNGPPlayer_SavePreferredLanguageSuccess(
    public val preferredLanguageForGame: String
  )

  /**
   * This branch is kept apart from the general save error so that callers can tell a rejected
   * language value from other failures.
   */
  public data class OnNGPPlayer_PreferredLanguageInvalidError(
    public val description: String?
  )

  public data class OnNGPPlayer_SavePreferredLanguageError(
    public val description: String?
  )

  companion object
}
