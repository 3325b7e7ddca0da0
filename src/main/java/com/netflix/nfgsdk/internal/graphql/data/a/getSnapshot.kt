/*
 * Builds, once when the object is initialized, the nested Apollo compiled selection tree for the
 * root field ngpLeaderboard_previousOccurrence, which takes the leaderboardName variable. The
 * lists are assembled bottom-up. The entries connection selections feed the moreEntries field,
 * that field sits in an NGPLeaderboard fragment, and the root field selects that fragment. set()
 * returns the finished root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.readFieldAsS
import com.netflix.nfgsdk.internal.graphql.data.type.DeepLinkInput
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.ShareInfo
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy

object getSnapshot {
    private val entriesConnectionSelections: List<CompiledSelection>

    private val leaderboardSelections: List<CompiledSelection>

    private val leaderboardUnionSelections: List<CompiledSelection>

    private val rootSelections: List<CompiledSelection>

    init {
        // This list is built first because leaderboardSelections reads it, and Kotlin rejects
        // reading a val before the init block assigns it. __typename is selected so the response
        // can be matched against the NGPLeaderboard_EntriesConnection type condition, and that
        // fragment's fields come from readFieldAsS.set().
        entriesConnectionSelections = buildList {
            add(
                CompiledField.Builder("__typename", createInterfaceProxy.type.notNull())
                    .build()
            )
            add(
                CompiledFragment.Builder("NGPLeaderboard_EntriesConnection", listOf("NGPLeaderboard_EntriesConnection"))
                    .selections(
                        readFieldAsS.set()
                    )
                    .build()
            )
        }
        leaderboardSelections = buildList {
            add(
                CompiledField.Builder("name", InterfaceProxyHelper.scalarType.notNull())
                    .build()
            )
            // moreEntries takes its after and first arguments as variable references rather than
            // literal values, so each request supplies both.
            add(
                CompiledField.Builder("moreEntries", ShareInfo.type)
                    .arguments(
                        buildList {
                            add(
                                CompiledArgument("after", CompiledVariable("after"))
                            )
                            add(
                                CompiledArgument("first", CompiledVariable("first"))
                            )
                        }
                    )
                    .selections(
                        entriesConnectionSelections
                    )
                    .build()
            )
        }
        // The NGPLeaderboard fragment's fields apply only when the returned __typename matches
        // NGPLeaderboard, so __typename is selected alongside it.
        leaderboardUnionSelections = buildList {
            add(
                CompiledField.Builder("__typename", createInterfaceProxy.type.notNull())
                    .build()
            )
            add(
                CompiledFragment.Builder("NGPLeaderboard", listOf("NGPLeaderboard"))
                    .selections(
                        leaderboardSelections
                    )
                    .build()
            )
        }
        rootSelections = buildList {
            add(
                CompiledField.Builder("ngpLeaderboard_previousOccurrence", DeepLinkInput.type)
                    .arguments(
                        listOf(
                            CompiledArgument("leaderboardName", CompiledVariable("leaderboardName"))
                        )
                    )
                    .selections(
                        leaderboardUnionSelections
                    )
                    .build()
            )
        }
    }

    @JvmStatic
    fun set(): List<CompiledSelection> = rootSelections
}
