/*
 * Describes a GraphQL query with no variables that reads the current player's friendships. Apollo
 * builds the selection set from rootField and parses the reply through adapter() into Data. In
 * that result, ngpCurrentPlayer holds an id and a list of Friendship records, and each record
 * pairs createdAt and readAt values with a Player built from two fragments. Unlike the leaderboard
 * query, this is a plain class with no properties.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

class NgpFriendshipFriendsQuery : Query<NgpFriendshipFriendsQuery.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * Always throws, so this operation can only be identified through OPERATION_ID returned from
   * id().
   */
  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the class has no properties to send. Adding a variable would need both
   * a constructor property and code here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // This query has no variables.
  }

  /**
   * obj() wraps the putMetric adapter so that Apollo can read the response JSON into Data.
   */
  override fun adapter(): Adapter<Data> =
      com.netflix.nfgsdk.internal.graphql.data.c.next.putMetric.obj()

  override fun rootField(): CompiledField {
    // The selection set comes from simpleArrayMapEquals.CompositeMetrics(), under a data root
    // typed AchievementsRepo.type.
    val builder = CompiledField.Builder(
      name = "data",
      type = AchievementsRepo.type
    ).selections(
          com.netflix.nfgsdk.internal.graphql.data.a.simpleArrayMapEquals.CompositeMetrics()
        )
        return builder.build()
  }

  data class Data(
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) : Query.Data {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  /**
   * onNGPCurrentPlayer is non-nullable, so a parsed NgpCurrentPlayer always carries an id and a
   * friendships list, possibly empty.
   */
  data class NgpCurrentPlayer(
    val __typename: String,
    val onNGPCurrentPlayer: OnNGPCurrentPlayer,
  ) {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  data class OnNGPCurrentPlayer(
    val id: String,
    val friendships: List<Friendship>,
  ) {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  /**
   * createdAt is always present while readAt may be null. Both are typed Any, so callers must
   * check the runtime type before using them.
   */
  data class Friendship(
    val createdAt: Any,
    val readAt: Any?,
    val player: Player,
  ) {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  /**
   * playerFields and presenceFields hold the canSendEvent and sendPriority fragment objects, and
   * neither may be null.
   */
  data class Player(
    val __typename: String,
    val playerFields: canSendEvent,
    val presenceFields: sendPriority,
  ) {
    companion object {
      const val POSSIBLE_TYPES: Int = 8
    }
  }

  companion object {
    /**
     * Returned by id(), and this value identifies the operation because no query text is
     * available.
     */
    const val OPERATION_ID: String = "b0fd3c23-aaf7-4318-b2e0-e8ee906fda08"

    val OPERATION_NAME: String = "NgpFriendshipFriends"
  }
}
