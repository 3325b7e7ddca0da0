/*
 * Defines an Apollo GraphQL query that reads one progress slot by slotName. Like the other
 * operations, it is sent by id and name, with no query text held. Its adapter parses the response
 * into Data, which holds either a slot with its current snapshot or a validation error.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.valueOf
import com.netflix.nfgsdk.internal.graphql.data.c.values
import com.netflix.nfgsdk.internal.graphql.data.fragment.addContext
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

class reset(
  val slotName: String,
) : Query<reset.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Always throws IllegalStateException, so callers must send the operation by id() and name().
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * obj() makes valueOf.CompositeMetrics read and write Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = valueOf.CompositeMetrics.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", AchievementsRepo.type).selections(com.netflix.nfgsdk.internal.graphql.data.a.reset.putMetric()).build()

  /**
   * Writes slotName as the request variable by passing this to values.CompositeMetrics.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      values.CompositeMetrics(writer, customScalarAdapters, this)

  /**
   * Only slotName takes part in equality and hashing, so two queries for the same slot are
   * interchangeable as map keys.
   */
  override fun equals(other: Any?): Boolean =
      this === other || (other is reset && slotName == other.slotName)

  override fun hashCode(): Int = slotName.hashCode()

  override fun toString(): String = "NgpProgressReadSlotQuery(slotName=$slotName)"

  companion object {
    const val OPERATION_ID: String = "04c6466c-d301-4d25-a0d1-f7cab0c1a15a"

    const val OPERATION_NAME: String = "NgpProgressReadSlot"
  }

  /**
   * ngpProgress_slot is nullable, so a null result must be handled apart from the error branch.
   */
  data class Data(
    val ngpProgress_slot: NgpProgress_slot?,
  ) : Query.Data {
    companion object {
      const val FIELD_COUNT: Int = 8
    }
  }

  /**
   * The two branches are nullable, so __typename or a null check decides whether a slot or a
   * validation error came back.
   */
  data class NgpProgress_slot(
    val __typename: String,
    val onNGPProgress_Slot: OnNGPProgress_Slot?,
    val onNGPProgress_ValidationError: OnNGPProgress_ValidationError?,
  ) {
    companion object {
      const val FIELD_COUNT: Int = 8
    }
  }

  /**
   * Unlike the outer wrapper, both fields here are non-null, so a matched slot always carries a
   * snapshot.
   */
  data class OnNGPProgress_Slot(
    val slotClientId: String,
    val currentSnapshot: CurrentSnapshot,
  ) {
    companion object {
      const val FIELD_COUNT: Int = 8
    }
  }

  data class CurrentSnapshot(
    val __typename: String,
    val snapshot: addContext,
  ) {
    companion object {
      const val FIELD_COUNT: Int = 8
    }
  }

  /**
   * The error text itself may be null, so a validation error can arrive without a description.
   */
  data class OnNGPProgress_ValidationError(
    val description: String?,
  )
}
