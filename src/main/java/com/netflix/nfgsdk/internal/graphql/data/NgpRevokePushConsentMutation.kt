/*
 * Defines a GraphQL mutation that revokes push consent for one device token, using the Apollo
 * Kotlin API. The mutation is sent by its stored id rather than by its text, because document()
 * throws. Variables and the response go through shared serializers and adapters. The response is
 * read into Data, which holds RevokePushConsent, which holds a nullable list of Info results.
 * Every class compares by its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.readNumber
import com.netflix.nfgsdk.internal.graphql.data.c.canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.c.cancelExclusiveAction
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent

class NgpRevokePushConsentMutation(
  val pushDeviceToken: String,
) : Mutation<NgpRevokePushConsentMutation.Data> {

  /**
   * The server resolves the operation from this id, so the client never sends the query text.
   */
  override fun id(): String = "4bfa8dd0-684e-472e-89ed-983cd5ea8713"

  /**
   * error() throws IllegalStateException, so any request path that needs the query text fails
   * here.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = "NgpRevokePushConsent"

  /**
   * Writing the pushDeviceToken variable is delegated to cancelExclusiveAction.CompositeMetrics,
   * which receives this operation.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      cancelExclusiveAction.CompositeMetrics(writer, customScalarAdapters, this)

  /**
   * obj() wraps the shared adapter so that it reads and writes the whole Data object.
   */
  override fun adapter(): Adapter<Data> = canSendEvent.putMetric.obj()

  override fun rootField(): CompiledField {
    // The root field is always named "data", and its selection set comes from
    // readNumber.CompositeMetrics().
    val builder = CompiledField.Builder("data", flushPriorityEvent.putMetric.CompositeMetrics())
    return builder.selections(readNumber.CompositeMetrics()).build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpRevokePushConsentMutation) return false

    // Equality rests only on the token, so two mutations with the same token are interchangeable
    // as map or cache keys.
    if (pushDeviceToken != other.pushDeviceToken) return false

    return true
  }

  override fun hashCode(): Int {
    return pushDeviceToken.hashCode()
  }

  override fun toString(): String =
      "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

  companion object

  class Data(
    val revokePushConsent: RevokePushConsent,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (revokePushConsent != other.revokePushConsent) return false

      return true
    }

    override fun hashCode(): Int {
      return revokePushConsent.hashCode()
    }

    override fun toString(): String = "Data(revokePushConsent=$revokePushConsent)"

    companion object {
      const val VERSION: Int = 8
    }
  }

  class RevokePushConsent(
    val infos: List<Info>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RevokePushConsent) return false

      if (infos != other.infos) return false

      return true
    }

    override fun hashCode(): Int {
      // A null list hashes to 0, while an empty list hashes to 1, and the two are not equal.
      return infos?.hashCode() ?: 0
    }

    override fun toString(): String = "RevokePushConsent(infos=$infos)"

    companion object {
      const val VERSION: Int = 8
    }
  }

  /**
   * A null success means the response carried no value for that entry.
   */
  class Info(
    val success: Boolean?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Info) return false

      if (success != other.success) return false

      return true
    }

    override fun hashCode(): Int {
      return success?.hashCode() ?: 0
    }

    override fun toString(): String = "Info(success=$success)"
  }
}
