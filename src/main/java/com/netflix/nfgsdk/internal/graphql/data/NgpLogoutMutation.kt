/*
 * Defines the logout mutation for the Apollo runtime. It takes no input, so the class has no
 * properties and writes no variables. The response adapter builds Data, whose ngpLogout result
 * carries either a success message or a failure reason. As with the other operations, document()
 * always throws, leaving id() as the only identifier.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.OsVersionSelections as NgpLogoutSelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLogoutResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTable8

/**
 * This is a plain class rather than a data class, so with no fields, equals falls back to identity
 * and two instances never compare equal.
 */
public class NgpLogoutMutation : Mutation<NgpLogoutMutation.Data> {
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = "NgpLogout"

  public override fun id(): String = "5d66034d-5907-439c-9533-a0a176ba40cf"

  /**
   * The adapter object is not typed as Adapter<Data>, so it is cast; because of generic erasure,
   * that cast is not checked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun adapter(): Adapter<Data> = NgpLogoutResponseAdapter.Data.obj() as Adapter<Data>

  // This operation has no variables.
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  // The root field name is looked up in the string table.
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = StringTable8.lookup(2837),
      type = MutationType.type
    )
      .selections(selections = NgpLogoutSelections.rootSelections())
      .build()

  /**
   * ngpLogout may be null, so callers must check it before reading either outcome.
   */
  public data class Data(
    public val ngpLogout: NgpLogout?,
  ) : Mutation.Data

  /**
   * Both outcome fields are nullable, so code must test each one in turn and handle neither being
   * set.
   */
  public data class NgpLogout(
    public val __typename: String,
    public val onNGPLogoutSuccess: OnNGPLogoutSuccess?,
    public val onNGPLogoutFailure: OnNGPLogoutFailure?,
  )

  public data class OnNGPLogoutSuccess(
    public val __typename: String,
    public val message: String,
  )

  public data class OnNGPLogoutFailure(
    public val __typename: String,
    public val reason: String,
  )

  public companion object
}
