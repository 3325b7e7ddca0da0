/*
 * Assembles a fixed, nested tree of Apollo compiled selections that says which GraphQL fields,
 * aliases, arguments and type-conditioned fragments a response carries. The private lists are
 * built once, when the object initialises, and leaves come first: the entity list and the aliased
 * list, then the page-data list that wraps the aliased one, then the root list that joins both
 * branches. root() returns that top list, the same instance on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AliasedObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.EntityType
import com.netflix.nfgsdk.internal.graphql.data.type.ScalarFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.ServerElementPageDataPageData
import unnamed.StringArchive
import unnamed.StringCatalog
import unnamed.StringDepot
import unnamed.StringIndex
import unnamed.StringLedger
import unnamed.StringRegistry
import unnamed.StringReserve
import unnamed.StringShelf
import unnamed.StringSource
import unnamed.StringStore
import unnamed.StringVault

public object DiffSelections {
  /**
   * A non-null scalar field plus an inline fragment. EntitySelections.root applies only to objects
   * whose type name is in possibleTypes, and that list mixes looked-up names with four literal
   * ones.
   */
  private val entityFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDepot.decode(6510),
      type = ScalarFieldType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringStore.fetch(11795),
      possibleTypes = listOf(StringArchive.read(11741),
          StringLedger.load(9110),
          StringCatalog.load(11746),
      StringLedger.get(10703),
      StringDepot.find(6758),
      StringIndex.read(11748),
      StringCatalog.load(11749),
      StringVault.lookup(11751),
      StringLedger.fetch(11752),
      StringSource.lookup(10702), "Person", "Season", "Show", "Supplemental")
    ).selections(selections = EntitySelections.root).build()
  )

  /**
   * The fragment's type condition and its sole possible type use the same lookup, so the fragment
   * matches exactly one concrete type.
   */
  private val aliasedFieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDepot.decode(6510),
      type = ScalarFieldType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringLedger.get(11797),
      possibleTypes = listOf(StringLedger.get(11797))
    ).selections(selections = AliasedFragmentSelections.root).build()
  )

  /**
   * Requests one field under an alias, which becomes its response key. It passes a single argument
   * bound to an operation variable rather than a fixed value, and aliasedFieldSelections must
   * already be initialised here.
   */
  private val pageDataSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringRegistry.load(7007),
      type = AliasedObjectType.type
    ).alias(alias = StringLedger.get(10053)).arguments(arguments =
        listOf(CompiledArgument(name = StringStore.fetch(6907),
        value = CompiledVariable(name = StringLedger.get(7413)))))
        .selections(selections = aliasedFieldSelections).build()
  )

  /**
   * Declared last because Kotlin initialises object properties top to bottom, and this list reads
   * both branch lists declared above it.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringReserve.lookup(10046),
      type = EntityType.type
    ).selections(selections = entityFieldSelections).build(),
    CompiledField.Builder(
      name =
          StringShelf.read(10047),
      type = ServerElementPageDataPageData.type
    ).selections(selections = pageDataSelections).build()
  )

  @JvmStatic
  public fun root(): List<CompiledSelection> = rootSelections
}
