/*
 * Describes an Apollo GraphQL mutation that removes a friend, built from a single input value. The
 * client calls serializeVariables to write that input through RemoveFriendVariablesAdapter, sends
 * the operation under its fixed id and name, and parses the reply into Data with the adapter from
 * MetricAdapters. rootField describes the selected fields as a compiled tree. The reply holds a
 * __typename plus one nullable field for each possible outcome type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.MetricAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.RemoveFriendVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NetflixTraceStatusSelections as RemoveFriendSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeTiming as RemoveFriendInput
import unnamed.PackageStrings

data class RemoveFriendMutation(
  val input: RemoveFriendInput
) : Mutation<RemoveFriendMutation.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * error() always throws IllegalStateException here, so the query text is never available and the
   * operation can only be identified by id() and name().
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")


  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives the whole operation instance rather than input alone.
    RemoveFriendVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MetricAdapters.RemoveFriendAdapter.obj()

  override fun rootField(): CompiledField {
    // This cast throws ClassCastException if MutationType.type is not a CompiledType, so the
    // failure shows up only when rootField() is called.
    val type = MutationType.type as CompiledType
    // The root field name is produced at runtime by PackageStrings.decode rather than written as a
    // literal.
    val s = PackageStrings.decode(2837)
    return CompiledField.Builder(
          name =s,
          type
        )
          .selections(RemoveFriendSelections.rootSelections())
          .build()
  }

  override fun toString(): String = "NgpFriendshipRemoveFriendMutation(input=$input)"

  data class Data(
    val removeFriend: RemoveFriend
  ) : Mutation.Data {
    override fun toString(): String = "Data(ngpFriendship_removeFriend=$removeFriend)"
  }

  /**
   * __typename names the concrete result type the server returned; the three on* fields are
   * nullable, so only the one matching that type needs to be set.
   */
  data class RemoveFriend(
    val __typename: String,
    val onNGPFriendship_RemoveFriendSuccess: RemoveFriendSuccess?,
    val onNGPFriendship_FriendshipNotFoundError: FriendshipNotFoundError?,
    val onNGPFriendship_RemoveFriendError: RemoveFriendError?
  ) {
    override fun toString(): String = "NgpFriendship_removeFriend(__typename=$__typename" +
        ", onNGPFriendship_RemoveFriendSuccess=$onNGPFriendship_RemoveFriendSuccess" +
        ", onNGPFriendship_FriendshipNotFoundError=$onNGPFriendship_FriendshipNotFoundError" +
        ", onNGPFriendship_RemoveFriendError=$onNGPFriendship_RemoveFriendError)"
  }

  data class RemoveFriendSuccess(
    val playerId: String?
  ) {
    override fun toString(): String = "OnNGPFriendship_RemoveFriendSuccess(playerId=$playerId)"
  }

  data class FriendshipNotFoundError(
    val description: String?
  ) {
    override fun toString(): String = "OnNGPFriendship_FriendshipNotFoundError(description=$description)"
  }

  data class RemoveFriendError(
    val description: String?
  ) {
    override fun toString(): String = "OnNGPFriendship_RemoveFriendError(description=$description)"
  }

  /**
   * These constants are read by id() and name().
   */
  companion object {
    private val OPERATION_ID: String = "e58f3bca-cc16-495d-98cb-783fee96acd0"

    private val OPERATION_NAME: String = "NgpFriendshipRemoveFriend"
  }
}
