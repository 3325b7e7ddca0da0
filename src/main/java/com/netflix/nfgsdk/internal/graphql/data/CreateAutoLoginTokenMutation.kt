/*
 * Describes the createAutoLoginToken GraphQL mutation for the Apollo runtime. The constructor
 * takes a single TokenScope, and serializeVariables hands this whole instance to a variables
 * adapter that writes it as JSON. rootField and adapter tell the runtime which selections to
 * request and how to parse the reply into Data. The operation text is not carried, so id() and
 * name() are what identify it. Instances compare by tokenScope alone, so two requests for the same
 * scope are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateAutoLoginTokenMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateAutoLoginTokenMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.CompositeMetrics as CreateAutoLoginTokenMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import unnamed.StringTable4

public class CreateAutoLoginTokenMutation(
  public val tokenScope: TokenScope,
) : Mutation<CreateAutoLoginTokenMutation.Data> {
  public override fun id(): String = "7be5271f-0c25-4f0d-b2ad-917f3e30559b"

  /**
   * Always throws IllegalStateException, so any caller or transport that asks for the query text
   * fails here and sending depends on the id above.
   */
  public override fun document(): String = throw IllegalStateException(
      "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = "createAutoLoginToken"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      CreateAutoLoginTokenMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

  /**
   * The root field name is looked up from a string table on each call and bound to the Mutation
   * root type, and the selections come from the shared selections object.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(StringTable4.decodeString2(2837), MutationType.type).selections(CreateAutoLoginTokenMutationSelections.diff()).build()

  public override fun adapter(): Adapter<Data> = CreateAutoLoginTokenMutation_ResponseAdapter.Data.obj()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateAutoLoginTokenMutation) return false
    if (this.tokenScope != other.tokenScope) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = tokenScope.hashCode()
    return result
  }

  public override fun toString(): String = "CreateAutoLoginTokenMutation(tokenScope=$tokenScope)"

  /**
   * createAutoLoginToken is a non-null String, so every parsed Data carries a token value.
   */
  public data class Data(
    public val createAutoLoginToken: String,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.createAutoLoginToken != other.createAutoLoginToken) return false
      return true
    }

    public override fun hashCode(): Int = createAutoLoginToken.hashCode()

    public override fun toString(): String = "Data(createAutoLoginToken=$createAutoLoginToken)"
  }

  public companion object
}
