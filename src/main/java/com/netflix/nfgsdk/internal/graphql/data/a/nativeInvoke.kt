/*
 * Builds an immutable tree of Apollo compiled selections that describes the response of the
 * ngpPlayer_savePreferredLanguage mutation. The one root field takes the preferredLanguage
 * variable, and its result is split by __typename into three inline fragments, one for success and
 * two for errors. The leaf lists are nested into savePreferredLanguageResult, which is then nested
 * into metric. Object properties initialize top to bottom, so each list must stay declared above
 * the list that uses it, or it would be read as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationResolved

/**
 * Compiled selections for the save-preferred-language mutation.
 */
object nativeInvoke {
    /**
     * Only the success fragment selects a non-null field: preferredLanguageForGame must be a
     * String here, while both error fragments select a nullable description.
     */
    private val preferredLanguageSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "preferredLanguageForGame",
                type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
            )
            .build()
        )

    /**
     * Holds the same content as saveErrorSelections, but as a separate list that belongs to the
     * invalid-language fragment.
     */
    private val invalidLanguageSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "description",
                type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
            )
            .build()
        )

    /**
     * The description field is nullable, so an error response that has no description still
     * parses.
     */
    private val saveErrorSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "description",
                type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
            )
            .build()
        )

    /**
     * __typename is always requested and non-null so the parser can pick a fragment. Each
     * fragment's possibleTypes holds only its own typeCondition, so a response typed
     * NGPPlayer_PreferredLanguageInvalidError reads only description, and any other type name
     * matches no fragment.
     */
    private val savePreferredLanguageResult: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
            )
            .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer_SavePreferredLanguageSuccess",
                possibleTypes = listOf("NGPPlayer_SavePreferredLanguageSuccess")
            )
            .selections(preferredLanguageSelections)
            .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer_PreferredLanguageInvalidError",
                possibleTypes = listOf("NGPPlayer_PreferredLanguageInvalidError")
            )
            .selections(invalidLanguageSelections)
            .build(),
            CompiledFragment.Builder(
                typeCondition = "NGPPlayer_SavePreferredLanguageError",
                possibleTypes = listOf("NGPPlayer_SavePreferredLanguageError")
            )
            .selections(saveErrorSelections)
            .build()
        )

    @JvmStatic
    val metric: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "ngpPlayer_savePreferredLanguage",
                type = PushNotificationResolved.type
            )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "preferredLanguage",
                        value = CompiledVariable("preferredLanguage")
                    )
                )
            )
            .selections(savePreferredLanguageResult)
            .build()
        )
}
