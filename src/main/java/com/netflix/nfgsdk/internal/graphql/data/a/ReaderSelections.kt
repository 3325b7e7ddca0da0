/*
 * Describes the response shape of ngpFriendship_removeFriend, a non-null field called with the
 * operation variable input. Its __typename selects one of three fragments: a success carrying the
 * removed playerId, or a not-found or generic error carrying description. Child lists are declared
 * before the lists that embed them because object properties initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

object ReaderSelections {
    /**
     * Success branch field. playerId is nullable, unlike __typename, which is wrapped in
     * notNull().
     */
    private val playerIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "playerId",
            type = InterfaceProxyHelper.scalarType
        ).build()
    )
    private val descriptionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = createInterfaceProxy.type
        ).build()
    )
    /**
     * Same field as descriptionSelections, kept as a separate list for the RemoveFriendError
     * branch.
     */
    private val removeErrorDescriptionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = createInterfaceProxy.type
        ).build()
    )
    /**
     * Each fragment lists only its own type as its possible type, so a response matches at most
     * one branch, plus __typename.
     */
    private val fragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_RemoveFriendSuccess",
            possibleTypes = listOf(
                "NGPFriendship_RemoveFriendSuccess"
            )
        ).selections(playerIdSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_FriendshipNotFoundError",
            possibleTypes = listOf(
                "NGPFriendship_FriendshipNotFoundError"
            )
        ).selections(descriptionSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_RemoveFriendError",
            possibleTypes = listOf(
                "NGPFriendship_RemoveFriendError"
            )
        ).selections(removeErrorDescriptionSelections).build()
    )
    /**
     * The input argument refers to the variable input, so the operation that uses this list must
     * declare it.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpFriendship_removeFriend",
            type = NetflixTraceStatus.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                )
            )
        ).selections(fragmentSelections).build()
    )

    @JvmStatic
    public val selections: List<CompiledSelection>
        /**
         * JvmStatic together with JvmName gives Java callers the static method getSelections().
         */
        @JvmName(name = "getSelections")
        get() = this.rootSelections
}
