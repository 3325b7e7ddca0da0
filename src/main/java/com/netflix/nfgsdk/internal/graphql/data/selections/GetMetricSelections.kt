/*
 * Builds a three-level tree of Apollo compiled selections in init and returns its top through
 * root(). diffSelections holds one field whose two arguments are bound to operation variables. Its
 * children, putMetricSelections, hold the typename field, a fragment over
 * PresenceUpdateFragmentSelections.set() and a nested object field. That object field's children
 * are metricSelections, which wrap PresenceDetailFragmentSelections.selections() in a fragment.
 * Lists are assigned innermost first because each outer builder reads an inner val.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SecondarySelections as PresenceDetailFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.a.skipLines as PresenceUpdateFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Account as DetailObject
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresenceUpdated
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB

/**
 * Compiled selection sets of one operation; [root] returns the top-level selections.
 */
public object GetMetricSelections {
  private val metricSelections: List<CompiledSelection>

  private val putMetricSelections: List<CompiledSelection>

  private val diffSelections: List<CompiledSelection>

  init {
    // typenameType serves only metricSelections; putMetricSelections builds its own equal type but
    // reuses the typename string.
    val typenameType = GraphQLString.type.notNull()
    val typename = StringTable9.tryDecode(6510)
    val detailTypeCondition = StringTable2.decode(6549)
    // possibleTypes lists only the type condition, so the fragment's selections apply only when
    // the object's concrete type is exactly that one.
    metricSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          name = typename,
          type = typenameType
        ).
        build(),
        CompiledFragment.Builder(
          typeCondition = detailTypeCondition,
          possibleTypes = listOf(detailTypeCondition)
        ).
        selections(PresenceDetailFragmentSelections.selections()).
        build())

    val updateTypenameType = GraphQLString.type.notNull()
    val updateTypeCondition = StringTable1.lookup(6550)
    // The third field has no notNull(), so the DetailObject value may be null; when present it is
    // read with metricSelections.
    putMetricSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          name = typename,
          type = updateTypenameType
        ).
        build(),
        CompiledFragment.Builder(
          typeCondition = updateTypeCondition,
          possibleTypes = listOf(updateTypeCondition)
        ).
        selections(PresenceUpdateFragmentSelections.set()).
        build(),
        CompiledField.Builder(
          type = DetailObject.type,
          name = StringTable3.fetch(5334)
        ).
        selections(metricSelections).
        build())

    // Each CompiledArgument takes its value from an operation variable at execution time rather
    // than a literal; argument and variable names come from the same entry number in different
    // tables.
    diffSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          type = SocialPresenceUpdated.type,
          name = StringTableAdapterA.tryDecode(6551)
        ).
        arguments(listOf(
      CompiledArgument(name = StringTable7.lookup(6552), value = CompiledVariable(
          name = StringTable1.read(6552)
        )),
      CompiledArgument(name = StringTableAdapterB.decode(6553), value = CompiledVariable(
          name = StringTable5.read(6553)
        )))).
        selections(putMetricSelections).
        build())
  }

  @JvmStatic
  public fun root(): List<CompiledSelection> = diffSelections
}
