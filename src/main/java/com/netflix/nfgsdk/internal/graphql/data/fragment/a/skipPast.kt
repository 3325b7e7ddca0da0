/*
 * Builds two selection lists when the object is initialized. The inner list holds a single
 * non-null leaf field. The outer list holds a field typed as a non-null list of non-null
 * AchievementError, which selects that leaf for each element; getMetric() returns this outer list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementNotificationShown
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6d0u6e6u6f1u6e0u6c1

public object skipPast {
  private val CompositeMetrics: List<CompiledSelection> = listOf<CompiledSelection>(CompiledField.Builder(type =
      AchievementNotificationShown.metricType().notNull(), name =
      _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(934)).build())

  /**
   * Type modifiers apply inside-out: each element is non-null, and the list itself is non-null.
   */
  private val set: List<CompiledSelection> = listOf<CompiledSelection>(CompiledField.Builder(type =
      AchievementError.type.notNull().list().notNull(), name =
      u6d0u6e6u6f1u6e0u6c1.`_۱ۉۢۋۢ_ۑۡۉ_ے`(10425)).selections(CompositeMetrics).build())

  @JvmStatic
  public fun getMetric(): List<CompiledSelection> = set
}
