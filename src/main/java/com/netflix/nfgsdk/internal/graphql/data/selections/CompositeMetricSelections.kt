/*
 * Builds, on first use of the object, a nested tree of Apollo compiled selections and returns its
 * top through root(). The tree is assembled bottom-up. metricSelections wraps
 * TimeZoneFragmentSelections.root() in a fragment, and putMetricSelections nests it under a
 * TimeZone field. diffSelections nests that under a list field, compositeMetricSelections wraps
 * diffSelections in a second fragment, and equalsSelections holds the single top field. Each list
 * is assigned before the list that passes it to selections(), since Kotlin rejects reading an
 * unassigned val.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.TimeZoneFragmentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NotificationsResult
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationType
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import com.netflix.nfgsdk.internal.graphql.data.type.ValueScalar
import unnamed.StringTable1
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD

/**
 * Compiled selection sets of one operation; [root] returns the top-level selections.
 */
public object CompositeMetricSelections {
  private val metricSelections: List<CompiledSelection>

  private val putMetricSelections: List<CompiledSelection>

  private val diffSelections: List<CompiledSelection>

  private val compositeMetricSelections: List<CompiledSelection>

  private val equalsSelections: List<CompiledSelection>

  init {
    // typename and typenameType are shared with compositeMetricSelections, so both lists select
    // the same non-null string field.
    val typenameType = GraphQLString.type.notNull()
    val typename = StringTableAdapterD.fetch(6510)
    val timeZoneTypeCondition = StringTable8.entry(6511)
    // possibleTypes holds just the type condition, so this fragment applies only when the object's
    // concrete type is exactly that one.
    metricSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          name = typename,
          type = typenameType
        ).
        build(),
        CompiledFragment.Builder(
          typeCondition = timeZoneTypeCondition,
          possibleTypes = listOf(timeZoneTypeCondition)
        ).
        selections(TimeZoneFragmentSelections.root()).
        build())

    // listOf<CompiledField> still fits a List<CompiledSelection> field because Kotlin's List is
    // covariant.
    putMetricSelections = listOf<CompiledField>(
        CompiledField.Builder(
          type = ValueScalar.type.notNull(),
          name = StringTableAdapterD.resolve(6573)
        ).
        build(),
        CompiledField.Builder(
          type = TimeZone.type().notNull(),
          name = StringTable9.read(6574)
        ).
        selections(metricSelections).
        build())

    // The second field is a non-null list of non-null PushNotificationType items, and each item is
    // read with putMetricSelections.
    diffSelections = listOf<CompiledField>(
        CompiledField.Builder(
          type = GraphQLID.scalarType.notNull(),
          name = StringTable1.decode(590)
        ).
        build(),
        CompiledField.Builder(
          type = PushNotificationType.type.notNull().list().notNull(),
          name = StringTableAdapterA.text(6575)
        ).
        selections(putMetricSelections).
        build())

    val compositeTypenameType = GraphQLString.type.notNull()
    val compositeTypeCondition = StringTableAdapterC.resolve(6576)
    compositeMetricSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          name = typename,
          type = compositeTypenameType
        ).
        build(),
        CompiledFragment.Builder(
          typeCondition = compositeTypeCondition,
          possibleTypes = listOf(compositeTypeCondition)
        ).
        selections(diffSelections).
        build())

    // NotificationsResult.type lacks notNull(), so this top field may be null, unlike every field
    // nested below it.
    equalsSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          type = NotificationsResult.type,
          name = StringTableAdapterC.resolve(6577)
        ).
        selections(compositeMetricSelections).
        build())
  }

  @JvmStatic
  public fun root(): List<CompiledSelection> = equalsSelections
}
