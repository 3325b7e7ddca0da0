/*
 * Describes a batch lookup of public users. ngpPublicUsers takes the userIds variable and returns
 * a list in which each entry is matched by __typename to one of three fragments: a found user, a
 * not-found error or a lookup error. A found user gives id and an optional public identity with
 * its handle, and both errors give the userId plus a localized description value. The leaf lists
 * sit at the top so each is initialized before the larger list that embeds it.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardsApi
import com.netflix.nfgsdk.internal.graphql.data.type.SocialFriendshipStatusUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.type.showAchievementsPanel

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER", "PropertyName",
    "RedundantVisibilityModifier", "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments",
    "SimplifiableCallChain")
public object PublicUsersSelections {
  /**
   * fullHandle is nullable, and handle itself has no notNull, so a user may resolve without any
   * handle.
   */
  private val handleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fullHandle",
      type = createInterfaceProxy.type
    ).build()
  )

  /**
   * __typename is requested even though no fragment follows, so the identity's concrete type is
   * still present in the response.
   */
  private val identitySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "handle",
      type = LeaderboardsApi.type
    )
    .selections(handleSelections)
    .build()
  )

  private val publicUserSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = "publicIdentity",
      type = showAchievementsPanel.CompositeMetrics()
    )
    .selections(identitySelections)
    .build()
  )

  private val valueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = createInterfaceProxy.type
    ).build()
  )

  /**
   * notFoundSelections and lookupErrorSelections have the same fields but are separate lists, each
   * with its own value list. A change to one error shape must be copied to the other by hand if
   * the two are to stay alike.
   */
  private val notFoundSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = dumpEvent.type()
    )
    .selections(valueSelections)
    .build()
  )

  private val errorValueSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = createInterfaceProxy.type
    ).build()
  )

  private val lookupErrorSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userId",
      type = InterfaceProxyHelper.scalarType.notNull()
    ).build(),
    CompiledField.Builder(
      name = "localizedDescription",
      type = dumpEvent.type()
    )
    .selections(errorValueSelections)
    .build()
  )

  /**
   * Each fragment's possibleTypes holds only its own type name, so at most one fragment matches an
   * entry; an entry with any other __typename keeps only __typename.
   */
  private val userResultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = createInterfaceProxy.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPublicUser",
      possibleTypes = listOf("NGPPublicUser")
    )
    .selections(publicUserSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPublicUserNotFoundError",
      possibleTypes = listOf("NGPPublicUserNotFoundError")
    )
    .selections(notFoundSelections)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPublicUserLookupError",
      possibleTypes = listOf("NGPPublicUserLookupError")
    )
    .selections(lookupErrorSelections)
    .build()
  )

  /**
   * notNull is applied before list(), so the entries are non-null, but the list itself may be
   * null.
   */
  private val ngpPublicUsers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPublicUsers",
      type = SocialFriendshipStatusUpdated.type.notNull().list()
    )
    .arguments(
      listOf(
        CompiledArgument(
          name = "userIds",
          value = CompiledVariable("userIds")
        )
      )
    )
    .selections(userResultSelections)
    .build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = ngpPublicUsers
}
