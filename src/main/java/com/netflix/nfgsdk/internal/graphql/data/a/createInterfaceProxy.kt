/*
 * Builds the static Apollo compiled selection tree for ngpProfileSwitch and the two outcomes a
 * response can take. A success carries an access token, a profile id and an optional authenticated
 * user id. A failure carries a reason and an optional localized message. Child lists are built
 * before their parents because each builder takes a finished list, and the root is published
 * through selections.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CrossPlatformSharedMetadata
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAccessToken as cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as dumpEvent
import com.netflix.nfgsdk.internal.graphql.data.type.AuthenticatedUserType as getLoggingSchema

/** Compiled selection set for the ngpProfileSwitch field. */
object createInterfaceProxy {
  @JvmStatic
  public val selections: List<CompiledSelection>

  init {
    val tokenSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "token",
        type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
      ).build()
    )

    // idSelections and userIdSelections hold the same single id field but stay separate lists, one
    // nested under ngpProfile and one under ngpAuthenticatedUser.
    val idSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
      ).build()
    )

    val userIdSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "id",
        type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
      ).build()
    )

    // Only accessToken and ngpProfile are marked notNull(), so ngpAuthenticatedUser may be null
    // even in a success.
    val profileSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "accessToken",
        type = cancelSession.type.notNull()
      ).selections(tokenSelections).build(),
      CompiledField.Builder(
        name = "ngpProfile",
        type = CrossPlatformSharedMetadata.type.notNull()
      ).selections(idSelections).build(),
      CompiledField.Builder(
        name = "ngpAuthenticatedUser",
        type = getLoggingSchema.type
      ).selections(userIdSelections).build()
    )

    val valueSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "value",
        type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
      ).build()
    )

    // reason is required in a failure, while localizedString and its value are both nullable, so a
    // failure can arrive without any readable message.
    val failureSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "reason",
        type = GameplayStart.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "localizedString",
        type = dumpEvent.type()
      ).selections(valueSelections).build()
    )

    // The response's __typename decides which fragment applies. "NGPProfileSwitchSuccess" selects
    // the token and profile fields, and "NGPProfileSwitchFailure" selects reason and message. Any
    // other type leaves only __typename.
    val switchSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProfileSwitchSuccess",
        possibleTypes = listOf("NGPProfileSwitchSuccess")
      ).selections(profileSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPProfileSwitchFailure",
        possibleTypes = listOf("NGPProfileSwitchFailure")
      ).selections(failureSelections).build()
    )

    // The three arguments are bound to operation variables when the operation runs. The argument
    // targetProfileGuid is fed from the variable named profileGuid, so the variable names, not the
    // argument names, must match the operation's variable definitions.
    selections = listOf(
      CompiledField.Builder(
        name = "ngpProfileSwitch",
        type = ErrorOccurred.set()
      ).arguments(
        listOf(
          CompiledArgument("gameplaySessionId", CompiledVariable("gameplaySessionId")),
          CompiledArgument("profileAccessPin", CompiledVariable("profileAccessPin")),
          CompiledArgument("targetProfileGuid", CompiledVariable("profileGuid"))
        )
      ).selections(switchSelections).build()
    )
  }
}
