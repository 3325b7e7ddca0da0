/*
 * Models one GraphQL mutation operation for the Apollo Kotlin runtime, carrying a single string
 * variable, mslMasterTokenCbor, and exposing a fixed id and name in place of query text. Apollo
 * calls serializeVariables to write that variable, then reads the response through adapter() into
 * Data. Data's one field holds a __typename plus either a success branch, with token and nonce
 * strings, or a failure branch, with a reason. rootField supplies the compiled selection tree.
 * Each class here compares and hashes by value over its properties.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.c.PlatformErrorReporter
import com.netflix.nfgsdk.internal.graphql.data.c.getErrorReporter
import com.netflix.nfgsdk.internal.graphql.data.type.error
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent

/**
 * Identity rests only on mslMasterTokenCbor, so two instances built from the same string are equal
 * and hash alike.
 */
class ParseError(
  val mslMasterTokenCbor: String,
) : Mutation<ParseError.Data> {
  /**
   * Every call throws, so the operation can be identified only through id() and name(), never
   * through query text.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String = "e5649a61-45a2-4308-80de-1ebf3bb816cf"

  override fun name(): String = "WebsocketAccessToken"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
      // Writing the variable is handed to getErrorReporter.CompositeMetrics, which receives the
      // writer, the scalar adapters and this instance.
      getErrorReporter.CompositeMetrics(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the adapter so the response is read as a nested JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = PlatformErrorReporter.diff.obj()

  override fun rootField(): CompiledField {
      // The root field is named "data", and its type comes from
      // flushPriorityEvent.putMetric.CompositeMetrics(). The selections are then taken from
      // AuthFailureError.diff().
      val builder = CompiledField.Builder("data", flushPriorityEvent.putMetric.CompositeMetrics())
      return builder.selections(AuthFailureError.diff()).build()
  }

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ParseError) return false
      if (mslMasterTokenCbor != other.mslMasterTokenCbor) return false
      return true
  }

  override fun hashCode(): Int = mslMasterTokenCbor.hashCode()

  override fun toString(): String = "WebsocketAccessTokenMutation(mslMasterTokenCbor=$mslMasterTokenCbor)"

  /**
   * This is the response's single root field. __typename records which inline fragment matched,
   * and the branch that did not match is left null.
   */
  class NgpCreateGamingWebSocketAccessToken (
      val __typename: String,
      val onNGPCreateGamingWebSocketAccessTokenSuccess: OnNGPCreateGamingWebSocketAccessTokenSuccess?,
      val onNGPCreateGamingWebSocketAccessTokenFailure: OnNGPCreateGamingWebSocketAccessTokenFailure?,
  ) {
      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is NgpCreateGamingWebSocketAccessToken) return false
          if (__typename != other.__typename) return false
          if (onNGPCreateGamingWebSocketAccessTokenSuccess != other.onNGPCreateGamingWebSocketAccessTokenSuccess) return false
          if (onNGPCreateGamingWebSocketAccessTokenFailure != other.onNGPCreateGamingWebSocketAccessTokenFailure) return false
          return true
      }

      /**
       * Null branches hash as 0 through Kotlin's nullable hashCode extension. For example, with
       * both branches null the result is 961 times the __typename hash, since h becomes 31*h and
       * then 31*(31*h).
       */
      override fun hashCode(): Int {
          var __result = __typename.hashCode()
          __result = 31 * __result + onNGPCreateGamingWebSocketAccessTokenSuccess.hashCode()
          __result = 31 * __result + onNGPCreateGamingWebSocketAccessTokenFailure.hashCode()
          return __result
      }

      override fun toString(): String {
          return "NgpCreateGamingWebSocketAccessToken(__typename=$__typename, onNGPCreateGamingWebSocketAccessTokenSuccess=$onNGPCreateGamingWebSocketAccessTokenSuccess, onNGPCreateGamingWebSocketAccessTokenFailure=$onNGPCreateGamingWebSocketAccessTokenFailure)"
      }
  }

  /**
   * Both properties are non-null strings, so this branch exists only when the server returned both
   * values.
   */
  class OnNGPCreateGamingWebSocketAccessTokenSuccess (
      val gamingWebSocketAccessToken: String,
      val nonceB64: String,
  ) {
      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is OnNGPCreateGamingWebSocketAccessTokenSuccess) return false
          if (gamingWebSocketAccessToken != other.gamingWebSocketAccessToken) return false
          if (nonceB64 != other.nonceB64) return false
          return true
      }

      override fun hashCode(): Int {
          var __result = gamingWebSocketAccessToken.hashCode()
          __result = 31 * __result + nonceB64.hashCode()
          return __result
      }

      override fun toString(): String {
          return "OnNGPCreateGamingWebSocketAccessTokenSuccess(gamingWebSocketAccessToken=$gamingWebSocketAccessToken, nonceB64=$nonceB64)"
      }
  }

  /**
   * The reason is typed by the imported error type and is compared with != in equals.
   */
  class OnNGPCreateGamingWebSocketAccessTokenFailure (
      val reason: error,
  ) {
      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is OnNGPCreateGamingWebSocketAccessTokenFailure) return false
          if (reason != other.reason) return false
          return true
      }

      override fun hashCode(): Int = reason.hashCode()

      override fun toString(): String = "OnNGPCreateGamingWebSocketAccessTokenFailure(reason=$reason)"
  }

  /**
   * This is the top-level result that adapter() produces. Its root field is declared non-null, so
   * a response must always contain it.
   */
  class Data (
      val ngpCreateGamingWebSocketAccessToken: NgpCreateGamingWebSocketAccessToken,
  ) : Mutation.Data {
      override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is Data) return false
          if (ngpCreateGamingWebSocketAccessToken != other.ngpCreateGamingWebSocketAccessToken) return false
          return true
      }

      override fun hashCode(): Int = ngpCreateGamingWebSocketAccessToken.hashCode()

      override fun toString(): String = "Data(ngpCreateGamingWebSocketAccessToken=$ngpCreateGamingWebSocketAccessToken)"
  }

  companion object
}
