/*
 * Describes the GrowthPlayerSupportUrl GraphQL mutation for the Apollo runtime, built from one
 * input object. Variables are written by handing this instance to
 * GrowthPlayerSupportUrlMutationVariablesAdapter. rootField and adapter give the runtime the
 * selections to request and the parser that turns the reply into Data. Data holds an optional
 * GrowthPlayerSupportUrl, whose url has no fixed type. document() always throws, so the operation
 * is known only through id() and name().
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlQuery_ResponseAdapter as GrowthPlayerSupportUrlMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.GrowthPlayerSupportUrlMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.GrowthPlayerSupportUrlSelections as GrowthPlayerSupportUrlMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AuthFailureError as ContextInput
import com.netflix.nfgsdk.internal.graphql.data.type.NoConnectionError as GrowthPlayerSupportUrlInput
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTable7

public class GrowthPlayerSupportUrlMutation(
  public val input: GrowthPlayerSupportUrlInput,
) : Mutation<GrowthPlayerSupportUrlMutation.Data> {
  // Always null; no constructor parameter sets it.
  public val contextInput: ContextInput? = null

  public override fun id(): String = "f6b3a04b-d389-493a-aa77-02a988756e32"

  public override fun document(): String = throw IllegalStateException(
      "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = "GrowthPlayerSupportUrl"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GrowthPlayerSupportUrlMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)

  public override fun rootField(): CompiledField = CompiledField.Builder(StringTable7.decodeString2(2837), MutationType.type).selections(GrowthPlayerSupportUrlMutationSelections.selections).build()

  public override fun adapter(): Adapter<Data> = GrowthPlayerSupportUrlMutationResponseAdapter.Data.obj()

  /**
   * Because contextInput is null on every instance, its comparison always passes, and equality in
   * practice depends only on input.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GrowthPlayerSupportUrlMutation) return false
    if (this.contextInput != other.contextInput) return false
    if (this.input != other.input) return false
    return true
  }

  /**
   * contextInput.hashCode() uses Kotlin's nullable extension, which yields 0 for null, so result
   * is 31 * 0 + input.hashCode(), which is just the input's hash.
   */
  public override fun hashCode(): Int {
    var result = contextInput.hashCode()
    result = 31 * result + input.hashCode()
    return result
  }

  public override fun toString(): String = "GrowthPlayerSupportUrlMutation(contextInput=$contextInput, input=$input)"

  /**
   * growthPlayerSupportUrl is nullable, so a reply where the server returns null for the field
   * still parses into Data, and callers must check for null before reading url.
   */
  public data class Data(
    public val growthPlayerSupportUrl: GrowthPlayerSupportUrl?,
  ) : Mutation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (this.growthPlayerSupportUrl != other.growthPlayerSupportUrl) return false
      return true
    }

    public override fun hashCode(): Int = growthPlayerSupportUrl.hashCode()

    public override fun toString(): String = "Data(growthPlayerSupportUrl=$growthPlayerSupportUrl)"
  }

  /**
   * url is typed Any?, so its runtime class is whatever the response adapter produces, and
   * equality and hashing defer to that object's own equals and hashCode.
   */
  public data class GrowthPlayerSupportUrl(
    public val url: Any?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GrowthPlayerSupportUrl) return false
      if (this.url != other.url) return false
      return true
    }

    public override fun hashCode(): Int = url.hashCode()

    public override fun toString(): String = "GrowthPlayerSupportUrl(url=$url)"
  }

  public companion object
}
