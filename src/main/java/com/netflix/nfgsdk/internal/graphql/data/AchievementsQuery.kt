/*
 * Describes the variable-free Achievements GraphQL query for Apollo. It supplies a fixed operation
 * id, a root field with its selections, and an adapter that reads the response into Data, a list
 * of NgpAchievement entries that each carry an AchievementFragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.CompositeMetrics as AchievementsQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AchievementDefinition as AchievementFragment
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as RootQueryType
import unnamed.AchievementsStrings

/**
 * A schema class to query.
 */
class AchievementsQuery() : Query<AchievementsQuery.Data> {

  companion object {
    const val OPERATION_ID: String = "4561eab1-b795-4e82-8767-b99884dd8663"
  }

  override fun name(): String = "Achievements"

  override fun id(): String = OPERATION_ID

  /**
   * Always throws, so the operation is known only by name() and id().
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  /**
   * obj() wraps the adapter so that it reads and writes the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = AchievementsQueryAdapter.CompositeMetricsAdapter.obj()
  override fun rootField(): CompiledField = CompiledField.Builder(AchievementsStrings.string(2837),
      RootQueryType.type)
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.set.CompositeMetrics())
      .build()

  /**
   * Left empty because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }
  data class NgpAchievement(
    val __typename: String,
    val achievement: AchievementFragment,
  )

  data class Data(
    val ngpAchievements: List<NgpAchievement>,
  ) : Query.Data
}
