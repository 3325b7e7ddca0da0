/*
 * Builds a four-level compiled GraphQL selection tree, with each level in its own list. The lists
 * are declared from the deepest outward, so each one already exists when its parent reads it. The
 * root is one nullable AuthCheckSucceeded field, and below it an ApiError field carries a nullable
 * GameType field whose children are a required integer and an optional string. The second level
 * also holds an AppStateChanged scalar and a DateTime scalar. Only the outermost list is exposed,
 * through set().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.IntType as AccountChanged
import com.netflix.nfgsdk.internal.graphql.data.type.ApiError
import com.netflix.nfgsdk.internal.graphql.data.type.AppStateChanged
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as AppStateProvider
import com.netflix.nfgsdk.internal.graphql.data.type.AuthCheckSucceeded
import com.netflix.nfgsdk.internal.graphql.data.type.GameType as EventServerErrorOccurred
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as SharedLeafType
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

/**
 * Compiled selection set of a GraphQL fragment.
 */
object ProcFileReader {
  /**
   * Deepest level: a required IntType field and a nullable string field.
   */
  private val getMetric: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTable8.decodeString1(4230),
      type = AccountChanged.type.notNull(),
    )
      .build(),
    CompiledField.Builder(
      name = StringTableAdapterE.decodeString1(57),
      type = AppStateProvider.type,
    )
      .build(),
  )

  /**
   * Wraps getMetric under a nullable GameType field.
   */
  private val diff: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterF.decodeString5(1585),
      type = EventServerErrorOccurred.type()
    )
      .selections(
        selections = getMetric,
      )
      .build()
  )

  /**
   * Second level, where only the middle ApiError field has children.
   */
  private val CompositeMetrics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterF.decodeString5(856),
      type = AppStateChanged.type,
    )
      .build(),
    CompiledField.Builder(
      name = StringTableAdapterA.decodeString3(6770),
      type = ApiError.type
    )
      .selections(
        selections = diff,
      )
      .build(),
    CompiledField.Builder(
      name = StringTableAdapterB.decodeString0(6764),
      type = SharedLeafType.type
    )
      .build(),
  )

  /**
   * Root list, returned by set().
   */
  private val set: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringTableAdapterD.decodeString6(6772),
      type = AuthCheckSucceeded.type
    )
      .selections(
        selections = CompositeMetrics,
      )
      .build()
  )

  @JvmStatic
  fun set(): List<CompiledSelection> = set
}
