/*
 * Builds the Apollo compiled selection tree for one fragment. root asks for a non-null string
 * field and a fragment spread that applies SystemMetricsLoggerDelegate.root across fourteen
 * possible types. It also asks for a connection field whose three arguments, one of them "first",
 * are each bound to an operation variable. The connection's child selections are private lists
 * declared above root. All field names come from string-table calls that run once, when the object
 * is first accessed.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AccessApi
import com.netflix.nfgsdk.internal.graphql.data.type.AccessApiConnection
import com.netflix.nfgsdk.internal.graphql.data.type.BooleanScalar
import com.netflix.nfgsdk.internal.graphql.data.type.IntScalar
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessCheckEnd
import com.netflix.nfgsdk.internal.graphql.data.type.StringScalar

import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable4
import unnamed.StringTable6
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * A singleton, so every selection list is built a single time and then shared by all readers of
 * root.
 */
object GameArtwork {
  /**
   * Asks for a non-null string field and a fragment whose one possible type is given by the same
   * lookup as its type condition; that fragment reuses SystemMetrics.root. This list must stay
   * above connectionSelections, because properties initialize top to bottom and that list reads
   * this one.
   */
  private val accessApiSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringTable6.decode(6510), StringScalar.type.notNull()).build(),
      CompiledFragment.Builder(StringTable2.fetch(6761), listOf(StringTable2.fetch(6761)))
          .selections(SystemMetrics.root).build())

  /**
   * Asks only for leaf scalars, so nothing nests here: the first two strings may be null, and the
   * last two booleans are non-null.
   */
  private val playerAccessCheckEndSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(StringTable4.unpack(10671), StringScalar.type)
          .build(),
          CompiledField.Builder(StringTableAdapterE.resolve(10098), StringScalar.type)
              .build(),
          CompiledField.Builder(StringTable8.resolve(10096), BooleanScalar.type
              .notNull()).build(),
          CompiledField.Builder(StringTableAdapterB.read(10097), BooleanScalar.type
              .notNull()).build())

  /**
   * Asks for a non-null int and a nullable list of non-null AccessApi items, each read with
   * accessApiSelections. It also asks for a non-null PlayerAccessCheckEnd object read with
   * playerAccessCheckEndSelections.
   */
  private val connectionSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(StringTable6.decrypt(10085), IntScalar.type.notNull()).build(),
      CompiledField.Builder(StringTable2.fetch(9373), AccessApi.type.notNull().list()).selections(accessApiSelections).build(),
      CompiledField.Builder(StringTableAdapterA.unpack(9372), PlayerAccessCheckEnd.type.notNull())
          .selections(playerAccessCheckEndSelections)
          .build())

  // Root selection set: the leading field, the fragment over its possible types and the paged field with its arguments.
  val root: List<CompiledSelection> =
      listOf(CompiledField.Builder(StringTable6.decode(6510), StringScalar.type.notNull()).build(),
      CompiledFragment.Builder(StringTableAdapterF.text(7006), listOf(StringTableAdapterB.decode(6992),
          StringTableAdapterB.lookup(6993), StringTableAdapterB.lookup(6994), StringTableAdapterC.unpack(6995),
          StringTableAdapterF.text(6996), StringTableAdapterA.text(6997), StringTable8.decode(6998),
          "PinotDefaultPostPlayPage", "PinotDefaultPrePlayPage", "PinotDefaultPreQuerySearchPage",
          "PinotDefaultQuerySearchPage", "PinotDetDefaultPreAppPage", "PinotMessagingDefaultPage",
          "PinotPausedPlaybackAdPage")).selections(SystemMetricsLoggerDelegate.root).build(),
      CompiledField.Builder(StringTable1.read(10673), AccessApiConnection.type)
          .arguments(listOf(CompiledArgument(StringTable6.lookup(5133), CompiledVariable(StringTableAdapterB.read(7409))),
          CompiledArgument("first", CompiledVariable(StringTableAdapterF.fetch(7406))),
          CompiledArgument(StringTable6.decrypt(7411), CompiledVariable(StringTable2.unpack(7411))),)).selections(connectionSelections)
          .build())
}
