/*
 * Describes the response shape of ngpFriendship_rejectInvitation, a non-null field whose input
 * argument comes from the operation variable input. The result is resolved by __typename into one
 * of three fragments: success with senderId, or an invitation-not-found or generic rejection
 * error, each carrying description. Lists are declared leaf first, since object properties
 * initialize in order and a parent list captures its children when it is built.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.LoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

object RejectInvitationSelections {
    /**
     * Success branch: senderId is requested as a nullable field.
     */
    private val senderIdSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "senderId",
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
     * Duplicate of descriptionSelections for the RejectInvitationError branch; changing one list
     * does not change the other.
     */
    private val rejectErrorDescriptionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "description",
            type = createInterfaceProxy.type
        ).build()
    )
    /**
     * __typename is non-null and requested before the fragments so the matching branch can be
     * chosen. Each fragment's possible types hold only its own type.
     */
    private val fragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_RejectInvitationSuccess",
            possibleTypes = listOf(
                "NGPFriendship_RejectInvitationSuccess"
            )
        ).selections(senderIdSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_InvitationNotFoundError",
            possibleTypes = listOf(
                "NGPFriendship_InvitationNotFoundError"
            )
        ).selections(descriptionSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPFriendship_RejectInvitationError",
            possibleTypes = listOf(
                "NGPFriendship_RejectInvitationError"
            )
        ).selections(rejectErrorDescriptionSelections).build()
    )
    /**
     * The variable name input must match the one the enclosing operation declares.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpFriendship_rejectInvitation",
            type = LoggingSchema.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "input",
                    value = CompiledVariable("input")
                )
            )
        ).selections(fragmentSelections).build()
    )

    /**
     * Static for Java callers; each read returns this same list.
     */
    @JvmStatic
    public val selections: List<CompiledSelection>
        get() = this.rootSelections
}
