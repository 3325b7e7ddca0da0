/*
 * Describes, as Apollo compiled selections, the fields of a player profile that are read from a
 * GraphQL response. Small selection lists are built first and then nested into larger ones through
 * selections(...), ending in the root list that putMetric returns. Kotlin initializes the object's
 * properties in source order on first access, so each list must be declared after every list it
 * nests; moving one above its child would make it read that child before it is set. Two levels of
 * the tree are unions, where the __typename field decides which type-conditioned fragment applies.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardsApi
import com.netflix.nfgsdk.internal.graphql.data.type.StatRecord
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIcon as getAchievements
import com.netflix.nfgsdk.internal.graphql.data.type.UpiConfigurationOutcomeType as getMoreLeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive
import com.netflix.nfgsdk.internal.graphql.data.type.showAchievementsPanel
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf

/**
 * Holds one immutable selection tree, built once when the object is first used and shared by every
 * caller afterwards.
 */
object skipSpaces {
    // 'image.url' selection.
    private val imageUrlFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url",
            type = createInterfaceProxy.type
        ).build()
    )

    // 'icon.image' selection, sized by the profileIconSize variable.
    private val iconFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("image", valueOf.type)
            .arguments(listOf(
                CompiledArgument(
                    "size",
                    CompiledVariable("profileIconSize")
                )
            ))
            .selections(imageUrlFields)
            .build()
    )

    // 'handle.fullHandle' selection.
    private val fullHandleFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "fullHandle",
            createInterfaceProxy.type
        ).build()
    )

    // 'publicIdentity.handle' selection.
    private val handleFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("handle", LeaderboardsApi.type)
            .selections(fullHandleFields)
            .build()
    )

    // UPIHandleConfiguration fields.
    private val handleConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "handleMinLength",
            onReceive.diff()
        ).build(),
        CompiledField.Builder(
            "handleMaxLength",
            onReceive.diff()
        ).build(),
        CompiledField.Builder("handlePattern", createInterfaceProxy.type)
            .build(),
        CompiledField.Builder(
            "isHandleRequired",
            nativeInvoke.set().notNull()
        ).build()
    )

    // FeatureConfigurationUnavailable reason.
    private val reasonFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "reason",
            createInterfaceProxy.type
        ).build()
    )

    // Union-member selections for 'handleConfiguration'.
    private val handleConfigurationUnion: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            createInterfaceProxy.type.notNull()
        ).build(),
        CompiledFragment.Builder("UPIHandleConfiguration", listOf("UPIHandleConfiguration"))
            .selections(handleConfigFields)
            .build(),
        CompiledFragment.Builder("FeatureConfigurationUnavailable", listOf("FeatureConfigurationUnavailable"))
            .selections(reasonFields)
            .build()
    )

    /**
     * Wraps the inner union in a single field and serves as the only selection of the
     * UPIConfiguration fragment below, so that branch yields just handleConfiguration. Its
     * concrete type is then resolved a second time through __typename, so the path is profile →
     * publicIdentityConfiguration → UPIConfiguration → handleConfiguration →
     * UPIHandleConfiguration → the handle length, pattern and required fields. Each fragment lists
     * exactly one possible type, the same as its type condition, so only a response whose
     * __typename matches that name takes that branch.
     */
    private val handleConfigurationField: List<CompiledSelection> = listOf(
        CompiledField.Builder("handleConfiguration", StatRecord.type)
            .selections(handleConfigurationUnion)
            .build()
    )

    // FeatureUnavailable reason.
    private val unavailableReasonFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("reason", createInterfaceProxy.type)
            .build()
    )

    // 'publicIdentityConfiguration' selections.
    private val publicIdentityConfigFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            createInterfaceProxy.type.notNull()
        ).build(),
        CompiledFragment.Builder("UPIConfiguration", listOf("UPIConfiguration"))
            .selections(handleConfigurationField)
            .build(),
        CompiledFragment.Builder("FeatureUnavailable", listOf("FeatureUnavailable"))
            .selections(unavailableReasonFields)
            .build()
    )

    // 'ngpPlayer' language selection.
    private val languageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "preferredLanguageForGame",
            type = createInterfaceProxy.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "defaultLanguageForGame",
            type = createInterfaceProxy.type.notNull()
        ).build()
    )

    /**
     * Root selection for the profile object. Only guid and userId are marked notNull here; name,
     * the three boolean flags and primaryLanguage stay nullable, so a response that lacks them is
     * still accepted. The object fields icon, publicIdentity, publicIdentityConfiguration and
     * ngpPlayer each carry a child list declared above. The icon branch is the only place in the
     * tree that refers to a variable: profileIconSize is passed as the size argument of image.
     */
    private val profileFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "guid",
            type = InterfaceProxyHelper.scalarType.notNull()
        ).build(),
        CompiledField.Builder(
            "userId",
            InterfaceProxyHelper.scalarType.notNull()
        ).build(),
        CompiledField.Builder(
            "name",
            createInterfaceProxy.type
        )
            .build(),
        CompiledField.Builder(
            "isAccountOwner",
            nativeInvoke.set()
        )
            .build(),
        CompiledField.Builder("isKids", nativeInvoke.set())
            .build(),
        CompiledField.Builder("isPinLocked", nativeInvoke.set())
            .build(),
        CompiledField.Builder("primaryLanguage", createInterfaceProxy.type)
            .build(),
        CompiledField.Builder(
            "icon", getAchievements.type
        )
            .selections(iconFields)
            .build(),
        CompiledField.Builder(
            "publicIdentity", showAchievementsPanel.CompositeMetrics()
        )
            .selections(handleFields)
            .build(),
        CompiledField.Builder(
            "publicIdentityConfiguration",
            getMoreLeaderboardEntries.type
        )
            .selections(publicIdentityConfigFields)
            .build(),
        CompiledField.Builder(
            name = "ngpPlayer", type = TimeZone.type()
        )
            .selections(languageFields)
            .build()
    )

    @JvmStatic
    fun putMetric(): List<CompiledSelection> = profileFields
}
