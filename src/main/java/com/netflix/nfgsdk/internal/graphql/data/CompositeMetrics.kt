/*
 * Defines the Achievements GraphQL query as a persisted operation that takes no variables. Apollo
 * sends it by id() and builds the compiled selection tree from rootField(). It parses the reply
 * through the response adapter into Data. Data is a list of achievements, each carrying its
 * __typename and an achievement fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.set as AchievementsQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.c.CompositeMetrics as AchievementsQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.putMetric as AchievementFragment
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

class AchievementsQuery : Query<AchievementsQuery.Data> {
  override fun adapter(): Adapter<Data> = AchievementsQueryResponseAdapter.getMetric.obj()

  /**
   * Calling this throws IllegalStateException because the operation text is not kept. The query is
   * identified only by id().
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String = "4561eab1-b795-4e82-8767-b99884dd8663"

  override fun name(): String = "Achievements"

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = AchievementsRepo.type,
      )
      .selections(AchievementsQuerySelections.CompositeMetrics())
      .build()
  }

  /**
   * Left empty because the query takes no arguments, so no variables are written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val ngpAchievements: List<NgpAchievement>,
  ) : Query.Data

  /**
   * Pairs the returned object's __typename with the shared achievement fragment that holds its
   * fields.
   */
  data class NgpAchievement(
    val __typename: String,
    val achievement: AchievementFragment,
  )
  companion object
}
