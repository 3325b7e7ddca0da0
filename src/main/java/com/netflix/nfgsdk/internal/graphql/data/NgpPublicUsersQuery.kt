/*
 * Defines an Apollo GraphQL query that looks up public user profiles for a list of user IDs.
 * NgpPublicUsersVariablesAdapter writes the list, the CompositeMetrics adapter parses the response
 * into Data, and rootField builds the compiled selections. Each NgpPublicUser works like a union:
 * its __typename decides which of the three on* fields is filled. That is either the found user
 * with a public handle or one of two error shapes carrying the userId and a localized message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.EventSender as NgpPublicUsersResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPublicUsersVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import unnamed.StringTable6

/**
 * userIds is written as given: an empty list still makes a query object, and duplicates are not
 * removed here.
 */
public data class NgpPublicUsersQuery(
  public val userIds: List<String>,
) : Query<NgpPublicUsersQuery.Data> {
  public override fun id(): String = OPERATION_ID

  // The query text is not shipped with this operation.
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    NgpPublicUsersVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = NgpPublicUsersResponseAdapter.CompositeMetrics.obj()

  public override fun rootField(): CompiledField {
    val m = QueryType.type as CompiledType
    // The root is built the same way as in the leaderboard query, but the name is read from
    // StringTable6 at index 2837.
    val s = StringTable6.get(2837)
    return CompiledField.Builder(s, m)
        .selections(com.netflix.nfgsdk.internal.graphql.data.a.PublicUsersSelections.selections())
        .build()
  }

  public companion object {
    public const val OPERATION_ID: String =
        "1a8972f5-a1ec-4e2d-88af-59db6b091c75"

    public const val OPERATION_NAME: String = "NgpPublicUsers"
  }

  /**
   * Nothing here pairs entries with userIds by position, so match results by OnNGPPublicUser.id or
   * by the error's userId.
   */
  public data class Data(
    public val ngpPublicUsers: List<NgpPublicUser>?,
  ) : Query.Data

  public data class NgpPublicUser(
    public val __typename: String,
    public val onNGPPublicUser: OnNGPPublicUser?,
    public val onNGPPublicUserNotFoundError: OnNGPPublicUserNotFoundError?,
    public val onNGPPublicUserLookupError: OnNGPPublicUserLookupError?,
  )

  public data class OnNGPPublicUser(
    public val id: String,
    public val publicIdentity: PublicIdentity?,
  )

  public data class PublicIdentity(
    public val __typename: String,
    public val handle: Handle?,
  )

  /**
   * fullHandle, handle and publicIdentity are all nullable, so a found user may still have no
   * handle to show.
   */
  public data class Handle(
    public val fullHandle: String?,
  )

  /**
   * Both error branches keep userId, so a failed lookup can still be tied back to the ID that was
   * requested.
   */
  public data class OnNGPPublicUserNotFoundError(
    public val __typename: String,
    public val userId: String,
    public val localizedDescription: LocalizedDescription?,
  )

  public data class LocalizedDescription(
    public val value: String?,
  )

  public data class OnNGPPublicUserLookupError(
    public val __typename: String,
    public val userId: String,
    public val localizedDescription: LocalizedDescription1?,
  )

  /**
   * LocalizedDescription1 has the same shape as LocalizedDescription but is a separate class, one
   * for each error branch, so one can't be passed where the other is expected.
   */
  public data class LocalizedDescription1(
    public val value: String?,
  )
}
