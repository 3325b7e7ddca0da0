/*
 * Builds a four-level tree of Apollo compiled selections in init and returns its top through
 * root(). getMetricsSelections holds a single field taking three variable-bound arguments. Its
 * children, setIsValidSelections, select the typename field and two fragments, each limited to one
 * concrete type. The first fragment reaches diffSelections, whose three object fields draw on
 * putMetricSelections, setSelections and getMetricSelections. The second reaches
 * toStringSelections, whose nullable object field draws on equalsSelections. Leaf lists are
 * assigned first because each outer list passes an earlier val to selections().
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.CrossPlatformSharedMetadata
import com.netflix.nfgsdk.internal.graphql.data.type.DescribedObject
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper as GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NamedObject
import com.netflix.nfgsdk.internal.graphql.data.type.ReferenceObject
import unnamed.StringTable1
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterF

/**
 * Compiled selection sets of one operation; [root] returns the top-level selections.
 */
public object MetricsSelections {
  private val putMetricSelections: List<CompiledSelection>

  private val setSelections: List<CompiledSelection>

  private val getMetricSelections: List<CompiledSelection>

  private val diffSelections: List<CompiledSelection>

  private val equalsSelections: List<CompiledSelection>

  private val toStringSelections: List<CompiledSelection>

  private val setIsValidSelections: List<CompiledSelection>

  private val getMetricsSelections: List<CompiledSelection>

  init {
    // Leaf set with one non-null string field, used under the NamedObject field of diffSelections.
    putMetricSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          type = GraphQLString.type.notNull(),
          name = StringTable8.text(6689)
        ).
        build())

    // idName is shared with getMetricSelections, which builds a fresh but equal non-null ID type,
    // so both lists select the same field with the same type.
    val idType = GraphQLID.scalarType.notNull()
    val idName = StringTable3.read(590)
    setSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          name = idName,
          type = idType
        ).
        build())

    getMetricSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          type = GraphQLID.scalarType.notNull(),
          name = idName
        ).
        build())

    // The NamedObject and CrossPlatformSharedMetadata fields are non-null, while the
    // ReferenceObject field lacks notNull() and may be null; listOf<CompiledField> still fits the
    // List<CompiledSelection> field because List is covariant.
    diffSelections = listOf<CompiledField>(
        CompiledField.Builder(
          type = NamedObject.type.notNull(),
          name = StringTableAdapterF.tryDecode(715)
        ).
        selections(putMetricSelections).
        build(),
        CompiledField.Builder(
          type = CrossPlatformSharedMetadata.type.notNull(),
          name = StringTable4.entry(6690)
        ).
        selections(setSelections).
        build(),
        CompiledField.Builder(
          type = ReferenceObject.type,
          name = StringTableAdapterD.text(6691)
        ).
        selections(getMetricSelections).
        build())

    // The only field here uses GraphQLString.type without notNull(), so the string under the
    // DescribedObject field may itself be null.
    equalsSelections = listOf<CompiledField>(
        CompiledField.Builder(
          type = GraphQLString.type,
          name = StringTable8.entry(1255)
        ).
        build())

    // The GameplayStart field is built without selections(), so nothing is selected beneath it;
    // only the DescribedObject field descends further.
    toStringSelections = listOf<CompiledField>(
        CompiledField.Builder(
          type = GameplayStart.type.notNull(),
          name = StringTable3.entry(4372)
        ).
        build(),
        CompiledField.Builder(
          type = DescribedObject.type,
          name = StringTableAdapterC.decode(6692)
        ).
        selections(equalsSelections).
        build())

    val typenameType = GraphQLString.type.notNull()
    val typename = StringTable1.tryDecode(6510)
    val firstTypeCondition = StringTable5.lookup(6695)
    val secondTypeCondition = StringTableAdapterA.entry(6696)
    // Each fragment lists only its own type condition in possibleTypes. An object of the first
    // type gets diffSelections, one of the second type gets toStringSelections, and an object of
    // any other type gets only the typename field.
    setIsValidSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          name = typename,
          type = typenameType
        ).
        build(),
        CompiledFragment.Builder(
          typeCondition = firstTypeCondition,
          possibleTypes = listOf(firstTypeCondition)
        ).
        selections(diffSelections).
        build(),
        CompiledFragment.Builder(
          typeCondition = secondTypeCondition,
          possibleTypes = listOf(secondTypeCondition)
        ).
        selections(toStringSelections).
        build())

    // The first two arguments read their name and their variable's name from the same entry
    // number. The third reads them from different entries, so that argument need not share its
    // variable's name.
    getMetricsSelections = listOf<CompiledSelection>(
        CompiledField.Builder(
          type = ErrorOccurred.set(),
          name = StringTableAdapterF.read(6697)
        ).
        arguments(listOf(
      CompiledArgument(name = StringTable4.lookup(4157), value = CompiledVariable(
          name = StringTable1.decode(4157)
        )),
      CompiledArgument(name = StringTableAdapterB.resolve(6698), value = CompiledVariable(
          name = StringTable1.text(6698)
        )),
      CompiledArgument(name = StringTable9.entry(6699), value = CompiledVariable(
          name = StringTable9.resolve(4383)
        )))).
        selections(setIsValidSelections).
        build())
  }

  @JvmStatic
  public fun root(): List<CompiledSelection> = getMetricsSelections
}
