/*
 * Builds, the first time the object is accessed, an Apollo compiled selection tree for one root
 * field. The inner list pairs a non-null leaf field with a fragment that applies only when the
 * response object's type is one of three possible types. That fragment takes its fields from
 * AchievementFragmentSelections. The root field nests the inner list as its children, so the inner
 * list is built first.
 */
package com.netflix.nfgsdk.internal.graphql.data.auth

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementSelected
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

// Compiled selection set: one AchievementSelected field taking a single variable argument.
object AchievementSelectedSelections {
    /**
     * Child selections of the root field. It is assigned in init before root because root embeds
     * it, and Kotlin rejects reading a val before it is assigned.
     */
    private val achievementFields: List<CompiledSelection>

    /**
     * The root field takes one argument bound by CompiledVariable, which stores only the
     * variable's name. The value comes from the operation's variables when the tree is walked, so
     * this list is the same for every request.
     */
    val root: List<CompiledSelection>

    init {
        achievementFields = listOf(
            CompiledField.Builder(
                name = StringTable3.decodeString8(6510),
                type = com.netflix.nfgsdk.internal.graphql.data.type.CommonLeafType.Companion.type().notNull()
            )
                .build(),
            CompiledFragment.Builder(
                typeCondition = StringTable6.decodeString5(7028),
                possibleTypes = listOf(
                    StringTableAdapterE.decodeString2(7027),
                    StringTable4.decodeString6(7025),
                    StringTableAdapterD.decodeString5(7026)
                )
            )
                .selections(
                    selections =
                        com.netflix.nfgsdk.internal.graphql.data.fragment.selections.AchievementFragmentSelections.selections()
                )
                .build()
        )

        root = listOf(
            CompiledField.Builder(
                name = StringTableAdapterF.decodeString4(7029),
                type = AchievementSelected.type
            )
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = StringTableAdapterB.decodeString7(7030),
                            value = CompiledVariable(StringTableAdapterC.decodeString6(7031))
                        )
                    )
                )
                .selections(selections = achievementFields)
                .build()
        )
    }
}
