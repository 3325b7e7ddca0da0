/*
 * Holds a fixed tree of compiled selections for a game's content advisory. The tree is one
 * contentAdvisory object made of nullable Int and String scalars, plus a reasons list whose items
 * select iconId and text. The lists are built once, innermost first, and selections() returns the
 * same root list on each call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.IntType

/**
 * Selections of the GameContentAdvisory fragment (data class fragment/Utilities), which GameSelections spreads:
 * the fields its adapter (GameSummaryResponseAdapter) reads. The two object types are named after the data
 * classes; no file holds them.
 */
object GameContentAdvisorySelections {
  /**
   * Must stay above contentAdvisorySelections, which nests it under reasons, because object
   * properties initialise top to bottom.
   */
  private val reasonSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "iconId", type = IntType.type).build(),
    CompiledField.Builder(name = "text", type = GraphQLString.type).build(),
  )

  /**
   * Only reasons carries sub-selections, as a list of Reason objects; no field here is marked
   * non-null.
   */
  private val contentAdvisorySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "certificationValue", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "certificationRatingId", type = IntType.type).build(),
    CompiledField.Builder(name = "boardId", type = IntType.type).build(),
    CompiledField.Builder(name = "boardName", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "i18nRating", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "maturityLevel", type = IntType.type).build(),
    CompiledField.Builder(name = "reasons", type = ObjectType("Reason").list()).selections(reasonSelections).build(),
    CompiledField.Builder(name = "maturityDescription", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "shortDescription", type = GraphQLString.type).build(),
  )

  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "contentAdvisory", type = ObjectType("ContentAdvisory"))
        .selections(contentAdvisorySelections).build(),
  )

  @JvmStatic
  fun selections(): List<CompiledSelection> = selections
}
