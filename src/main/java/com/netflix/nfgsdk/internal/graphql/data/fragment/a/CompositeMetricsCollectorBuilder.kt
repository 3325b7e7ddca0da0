/*
 * Builds, on first access of the object, the compiled GraphQL selection tree that Apollo uses to
 * read response data for one fragment: three nullable top-level object fields, each with nested
 * selections. The private lists are filled innermost first in init, because each outer list takes
 * an inner list as its child selections. Field names and type conditions are looked up by numeric
 * key from the String* objects, and field types come from the data.type package. Several fragments
 * embed the root lists of other selection objects, so reading root also initializes those objects.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AliasedType
import com.netflix.nfgsdk.internal.graphql.data.type.ContainerType
import com.netflix.nfgsdk.internal.graphql.data.type.EntryType
import com.netflix.nfgsdk.internal.graphql.data.type.ExtraValueType
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.LabelType
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheck
import com.netflix.nfgsdk.internal.graphql.data.type.RequiredValueType
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementPageDataPageData
import com.netflix.nfgsdk.internal.graphql.data.type.ValueType
import unnamed.StringArchive
import unnamed.StringBank
import unnamed.StringCache
import unnamed.StringCatalog
import unnamed.StringLedger
import unnamed.StringPool
import unnamed.StringRegistry
import unnamed.StringStore
import unnamed.StringVault

object CompositeMetricsCollectorBuilder {
    /**
     * Leaf fields read for each element of the EntryType list field in fragmentFields; all three
     * are nullable and have no sub-selections.
     */
    private val entryFields: List<CompiledSelection>
    private val fragmentFields: List<CompiledSelection>
    private val containerSelections: List<CompiledSelection>
    private val actionSelections: List<CompiledSelection>
    private val aliasedSelections: List<CompiledSelection>
    private val aliasedFields: List<CompiledSelection>

    @JvmStatic
    val root: List<CompiledSelection>

    init {
        // Must be assigned before fragmentFields, whose last field passes this list as its child
        // selections.
        entryFields = listOf(
            CompiledField.Builder(
                StringPool.decode(590),
                ValueType.type
            ).build(),
            CompiledField.Builder(
                StringStore.lookup(5783),
                LabelType.type
            ).build(),
            CompiledField.Builder(
                StringVault.resolve(10621),
                ExtraValueType.type
            ).build()
        )

        // The first three fields are wrapped with notNull() and so are declared non-null, while
        // the last is a list of EntryType whose items are each read with entryFields.
        fragmentFields = listOf(
            CompiledField.Builder(
                StringStore.read(4230),
                ValueType.type.notNull()
            ).build(),
            CompiledField.Builder(
                StringCache.fetch(10635),
                RequiredValueType.type.notNull()
            ).build(),
            CompiledField.Builder(
                StringBank.read(5392),
                InterfaceProxyHelper.scalarType.notNull()
            ).build(),
            CompiledField.Builder(
                StringVault.lookup(57),
                LabelType.type
            ).build(),
            CompiledField.Builder(
                StringRegistry.resolve(10014),
                EntryType.type.list()
            ).selections(entryFields).build()
        )

        // Key 6510 names the non-null LabelType field that opens containerSelections,
        // actionSelections and aliasedSelections; it is looked up once and reused for all three.
        val sharedFieldName = StringStore.decode(6510)
        val containerTypeCondition = StringCatalog.text(6758)
        // The two inline fragments have the same type condition and possible-types list, so they
        // match the same objects, and a matching object is read with both fragmentFields and
        // ContainerFragmentSelections.root.
        containerSelections = listOf(
            CompiledField.Builder(
                sharedFieldName,
                LabelType.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                containerTypeCondition,
                listOf(containerTypeCondition)
            )
            .selections(fragmentFields).build(),
            CompiledFragment.Builder(
                containerTypeCondition,
                listOf(containerTypeCondition)
            )
            .selections(ContainerFragmentSelections.root).build()
        )

        // The action fragment's type condition is a separate key from its possible-types list,
        // which names 27 concrete types: six looked up and 21 written out. The fields from
        // ActionFragmentSelections.root are read only when the response object's type is in that
        // list, so a new action type is matched only after its name is added here.
        actionSelections = listOf(
            CompiledField.Builder(
                sharedFieldName,
                LabelType.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                StringVault.lookup(11734),
                listOf(
                    StringVault.text(11721),
                    StringStore.string(11723),
                    StringRegistry.string(11724),
                    StringRegistry.fetch(11726),
                    StringStore.fetch(11727),
                    StringArchive.resolve(11728),
                    "PinotNavigateToAppStoreAction",
                    "PinotNavigateToAppStoreSheetAction",
                    "PinotNavigateToNetflixAppAction",
                    "PinotNavigateToDisplayPageAction",
                    "PinotNavigateToEpisodesPageAction",
                    "PinotNavigateToDeepLinkInsideAppAction",
                    "PinotNavigateToFriendsAction",
                    "PinotStartGameAction",
                    "PinotResumeGameAction",
                    "PinotGetMobileAppAction",
                    "PinotNavigateToAchievementsAction",
                    "PinotEntityAddToRemindersAction",
                    "PinotScrollToSectionAction",
                    "PinotExitPlayerAction",
                    "PinotSendToMobileDeviceAction",
                    "PinotEntityShareAction",
                    "PinotNavigateToGameUpdateAction",
                    "PinotNavigateToGamesPageAction",
                    "PinotNavigateToCollectionAction",
                    "PinotMessagingNavigateToHomepageAction",
                    "PinotMessagingNavigateToCollectionAction"
                )
            )
            .selections(ActionFragmentSelections.root).build()
        )

        // Same shape as containerSelections: the shared LabelType field, then one fragment whose
        // only possible type is its own type condition.
        val aliasedTypeCondition = StringBank.fetch(11797)
        aliasedSelections = listOf(
            CompiledField.Builder(
                sharedFieldName,
                LabelType.type.notNull()
            ).build(),
            CompiledFragment.Builder(
                aliasedTypeCondition,
                listOf(aliasedTypeCondition)
            )
            .selections(AliasedFragmentSelections.root).build()
        )

        // One field whose value is stored under an alias key instead of its field name. Its single
        // argument is bound through CompiledVariable, so the value comes from the operation's
        // variables at execution time rather than from this tree.
        aliasedFields = listOf(
            CompiledField.Builder(
                StringBank.value(7007),
                AliasedType.type
            ).alias(StringArchive.text(4803))
            .arguments(listOf(
                CompiledArgument(
                    StringArchive.value(6907),
                    CompiledVariable(StringLedger.text(7414))
                )
            )).selections(aliasedSelections).build()
        )

        // The public tree has three nullable fields; each takes one of the lists above as its
        // child selections, so this assignment has to come last.
        root = listOf(
            CompiledField.Builder(
                StringStore.resolve(10046),
                ContainerType.type
            )
            .selections(containerSelections).build(),
            CompiledField.Builder(
                StringCache.value(9810),
                PlayerAccessCheck.type
            )
            .selections(actionSelections).build(),
            CompiledField.Builder(
                StringBank.string(10047),
                ServerElementPageDataPageData.type
            )
            .selections(aliasedFields).build()
        )
    }
}
