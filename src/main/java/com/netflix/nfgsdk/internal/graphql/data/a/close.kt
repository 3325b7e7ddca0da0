/*
 * Describes, as Apollo compiled selections, the response shape of the ngpSignupAccountConfirm
 * field, which takes the fields and flowKey variables. The selections nest from that field down
 * through the signup flow state to its account. Each level asks for __typename so that its
 * fragment can match on the concrete type.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

object close {
    /**
     * This is the innermost level. It is declared first because object properties initialize from
     * top to bottom, and signupFlowSelections reads it.
     */
    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Account",
            possibleTypes = listOf("Account")
        )
            .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.sparseIntArrayEquals.putMetric())
            .build()
    )

    /**
     * This is the result level: the NGPSignupFlowState fragment plus the account sub-object, which
     * reuses accountSelections.
     */
    private val signupFlowSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPSignupFlowState",
            possibleTypes = listOf("NGPSignupFlowState")
        )
            .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines.set())
            .build(),
        CompiledField.Builder(
            name = "account",
            type = com.netflix.nfgsdk.internal.graphql.data.type.build.diff.putMetric()
        )
            .selections(accountSelections)
            .build()
    )

    /**
     * Both arguments are bound to operation variables by name, so their values come from the
     * variables supplied when the operation runs.
     */
    private val confirmField: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "ngpSignupAccountConfirm",
            type = SocialPresenceUpdated.type
        )
            .arguments(listOf(
                CompiledArgument(
                    name = "fields",
                    value = CompiledVariable("fields")
                ),
                CompiledArgument(
                    name = "flowKey",
                    value = CompiledVariable("flowKey")
                )
            ))
            .selections(signupFlowSelections)
            .build()
    )

    /**
     * Returns the same prebuilt list on every call.
     */
    @JvmStatic
    fun getMetric(): List<CompiledSelection> = confirmField
}
