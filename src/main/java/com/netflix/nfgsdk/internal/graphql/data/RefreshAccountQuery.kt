/*
 * Defines a GraphQL query that asks for the current account, passing the requested profileIconSize
 * as its only variable. InputTypeAdapter writes the variables, and the CompositeMetrics response
 * adapter parses the reply into Data. rootField() builds the selection tree from QueryType.type, a
 * name looked up in StringTable5 and the root selections object. Account holds its data through
 * the shared AccountFields fragment and does not list the fields itself.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AccountRequestAdapter as RefreshAccountQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.InputTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.auth.SharedObjectFieldSelections as RefreshAccountQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import unnamed.StringTable5

data class RefreshAccountQuery(
  val profileIconSize: ProfileIconSize
) : Query<RefreshAccountQuery.Data> {
  override fun id(): String = "dc65a331-4c47-4eae-8586-3ad293232654"

  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "RefreshAccount"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // InputTypeAdapter receives the whole query object and takes profileIconSize from it.
    InputTypeAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RefreshAccountQuery_ResponseAdapter.CompositeMetrics.obj()

  override fun rootField(): CompiledField {
    val type = QueryType.type
    // Only the table and index set this name, so it cannot be checked from this file alone.
    val name = StringTable5.lookup(2837)
    return CompiledField.Builder(name, type)
      .selections(RefreshAccountQuerySelections.root)
      .build()
  }

  /**
   * account is nullable, so a reply that has no account gives Data(null) and does not fail to
   * parse.
   */
  public data class Data(
    val account: Account?
  ) : Query.Data

  /**
   * Because the fields come from AccountFields, any change to that fragment changes what this
   * query returns.
   */
  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields
  )

  companion object
}
