/*
 * Describes, as Apollo compiled selections, the response shape of the ngpSocial_acknowledgeFriend
 * field, which is called with the operation variable input. The lists are built bottom-up: leaf
 * field lists first, then the list that picks fields by __typename, then the root list that the
 * public selections property hands out. An object's property initializers run top to bottom, so
 * each list must be declared after every list it references, or it would capture null.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementReadReceipt
import com.netflix.nfgsdk.internal.graphql.data.type.InGameEventBase
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.logHandledException

object AcknowledgeFriendSelections {
    /**
     * Leaf selection for a read receipt: only readAt, a nullable DateTime.
     */
    private val readAtSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "readAt",
            type = DateTime.type
        ).build()
    )
    private val unnamedFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "",
            type = InterfaceProxyHelper.scalarType.notNull()
        ).build()
    )
    /**
     * Fields read on the success outcome. notifications is a nullable list whose elements are
     * non-null, because notNull() wraps the element type before list() wraps the whole. Each
     * element selects readAt, and ngpCurrentPlayer selects the single field of the list just
     * above.
     */
    private val notificationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "notifications",
            type = AchievementReadReceipt.type.notNull().list()
        ).selections(readAtSelections).build(),
        CompiledField.Builder(
            name = "ngpCurrentPlayer",
            type = logHandledException.getMetric()
        ).selections(unnamedFieldSelections).build()
    )
    private val developerMessageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "developerMessage",
            type = createInterfaceProxy.type
        ).build()
    )
    private val developerMessageErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "developerMessage",
            type = createInterfaceProxy.type
        ).build()
    )
    /**
     * __typename comes first so a response object can be matched against the fragments. An
     * NGPSocial_AcknowledgeNotificationError result matches both its own fragment and the
     * NGPSocial_ErrorOutcome fragment, whose possible types include it, so developerMessage is
     * requested through both branches. Every other error type listed there gets developerMessage
     * only from the last branch.
     */
    private val fragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPSocial_AcknowledgeNotificationSuccess",
            possibleTypes = listOf(
                "NGPSocial_AcknowledgeNotificationSuccess"
            )
        ).selections(notificationSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPSocial_AcknowledgeNotificationError",
            possibleTypes = listOf(
                "NGPSocial_AcknowledgeNotificationError"
            )
        ).selections(developerMessageSelections).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPSocial_ErrorOutcome",
            possibleTypes = listOf(
                "NGPSocial_AcceptInvitationError",
                "NGPSocial_AcknowledgeNotificationError",
                "NGPSocial_AddPlayerBlockError",
                "NGPSocial_AssociatedPlayerFriendshipLimitError",
                "NGPSocial_CurrentPlayerFriendshipLimitError",
                "NGPSocial_RejectInvitationError",
                "NGPSocial_RemoveFriendError",
                "NGPSocial_RemovePlayerBlockError",
                "NGPSocial_SendInvitationError",
                "NGPSocial_UpdatePrivacySettingsError",
                "NGPSocial_WithdrawInvitationError"
            )
        ).selections(developerMessageErrorSelections).build()
    )
    /**
     * The input argument is bound to the operation variable input rather than to a literal, so the
     * operation that uses these selections must declare a variable of that name.
     */
    private val rootSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpSocial_acknowledgeFriend",
            type = InGameEventBase.type.notNull()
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
     * JvmStatic lets Java read this as a static getter; every read returns the same prebuilt list.
     */
    @JvmStatic
    public val selections: List<CompiledSelection>
        get() = this.rootSelections
}
