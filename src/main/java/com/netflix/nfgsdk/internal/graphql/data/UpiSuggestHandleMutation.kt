/*
 * Describes a GraphQL mutation for the Apollo client whose only variable is the prefetch flag. It
 * returns a fixed id and name, builds the root field from SuggestHandleSelections.root(), and lets
 * SuggestHandleVariablesAdapter write the variables. Responses are parsed by
 * SuggestHandleResponseAdapter.Data into Data. Data holds one NgpPlayer_suggestHandle carrying
 * __typename plus three nullable branches: a suggested handle with a wait value, a pool-exhausted
 * error and a throttled error, each error with a message. All classes compare, hash and print by
 * value, so two mutations with the same prefetch flag are equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SuggestHandleResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.EnabledInputAdapter as SuggestHandleVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.NetworkError as SuggestHandleSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTableAdapterF

class UpiSuggestHandleMutation(
  val prefetch: Boolean,
) : Mutation<UpiSuggestHandleMutation.Data> {
  /**
   * obj() wraps the Data adapter as an object adapter, so the response's data object is read into
   * the classes below.
   */
  override fun adapter(): Adapter<Data> = SuggestHandleResponseAdapter.Data.obj()

  /**
   * Always throws, because this class keeps no query text; only the id, name, root field and
   * variables describe the operation.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UpiSuggestHandleMutation) {
      return false
    }

    val that = other

    // Equality rests only on prefetch, matching hashCode, so there are just two distinct hash
    // values.
    return this.prefetch == that.prefetch
  }

  override fun hashCode(): Int = this.prefetch.hashCode()

  /**
   * Fixed identifier returned unchanged for both prefetch values.
   */
  override fun id(): String = "95e700e4-73b3-489f-9bca-e18f3dc0e726"

  override fun name(): String = "upiSuggestHandle"

  override fun rootField(): CompiledField {
    val type = MutationType.type
    // The root field name is decoded at runtime
    val s = StringTableAdapterF.getString(2837)
    // The field is typed as the schema's root Mutation type, and its selections come from
    // SuggestHandleSelections.root().
    val builder = CompiledField.Builder(s, type)

    return builder.selections(SuggestHandleSelections.root()).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter gets the whole operation and reads prefetch from it to write the variables JSON.
    SuggestHandleVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun toString(): String = "UpiSuggestHandleMutation(prefetch=" + this.prefetch + ")"
  /**
   * Parsed response root whose single result field is non-null.
   */
  class Data(
    val ngpPlayer_suggestHandle: NgpPlayer_suggestHandle,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }

      val that = other

      return this.ngpPlayer_suggestHandle == that.ngpPlayer_suggestHandle
    }

    override fun hashCode(): Int = this.ngpPlayer_suggestHandle.hashCode()

    override fun toString(): String = "Data(ngpPlayer_suggestHandle=" + this.ngpPlayer_suggestHandle + ")"
  }

  /**
   * __typename is always present, while each of the three branches may be null.
   */
  class NgpPlayer_suggestHandle(
    val __typename: String,
    val onNGPPlayer_SuggestedHandle: OnNGPPlayer_SuggestedHandle?,
    val onNGPPlayer_HandleSuggestionsPoolExhaustedError: OnNGPPlayer_HandleSuggestionsPoolExhaustedError?,
    val onNGPPlayer_SuggestHandleThottledError: OnNGPPlayer_SuggestHandleThottledError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpPlayer_suggestHandle) {
        return false
      }

      val that = other

      // Fields are compared in declaration order, and any differing field makes the objects
      // unequal.
      if (this.__typename != that.__typename) {
        return false
      }

      if (this.onNGPPlayer_SuggestedHandle != that.onNGPPlayer_SuggestedHandle) {
        return false
      }

      if (this.onNGPPlayer_HandleSuggestionsPoolExhaustedError != that.onNGPPlayer_HandleSuggestionsPoolExhaustedError) {
        return false
      }

      return this.onNGPPlayer_SuggestHandleThottledError == that.onNGPPlayer_SuggestHandleThottledError
    }

    /**
     * Each step multiplies by 31 and a null branch adds 0. Example: a typename hash of 1, a
     * handle-branch hash of 2 and both errors null give ((1*31+2)*31+0)*31+0 = 31713.
     */
    override fun hashCode(): Int {
      val i = this.__typename.hashCode() * 31

      val i1 = (
        i +
          (
            if (this.onNGPPlayer_SuggestedHandle != null) {
              this.onNGPPlayer_SuggestedHandle.hashCode()
            } else {
              0
            }
            )
        ) * 31

      val i2 = (
        i1 +
          (
            if (this.onNGPPlayer_HandleSuggestionsPoolExhaustedError != null) {
              this.onNGPPlayer_HandleSuggestionsPoolExhaustedError.hashCode()
            } else {
              0
            }
            )
        ) * 31

      return i2 +
        (
          if (this.onNGPPlayer_SuggestHandleThottledError != null) {
            this.onNGPPlayer_SuggestHandleThottledError.hashCode()
          } else {
            0
          }
          )
    }

    override fun toString(): String = "NgpPlayer_suggestHandle(__typename=" +
      this.__typename +
      ", onNGPPlayer_SuggestedHandle=" +
      this.onNGPPlayer_SuggestedHandle +
      ", onNGPPlayer_HandleSuggestionsPoolExhaustedError=" +
      this.onNGPPlayer_HandleSuggestionsPoolExhaustedError +
      ", onNGPPlayer_SuggestHandleThottledError=" +
      this.onNGPPlayer_SuggestHandleThottledError +
      ")"
  }

  /**
   * Error branch with a non-null message; the type itself tells this failure apart from the
   * throttled one.
   */
  class OnNGPPlayer_HandleSuggestionsPoolExhaustedError(
    val message: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPPlayer_HandleSuggestionsPoolExhaustedError) {
        return false
      }

      val that = other

      return this.message == that.message
    }

    override fun hashCode(): Int = this.message.hashCode()

    override fun toString(): String = "OnNGPPlayer_HandleSuggestionsPoolExhaustedError(message=" + this.message + ")"
  }

  /**
   * Second error branch, with the same single message field as the pool-exhausted error. Equality
   * checks the class, so the two never compare equal.
   */
  class OnNGPPlayer_SuggestHandleThottledError(
    val message: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPPlayer_SuggestHandleThottledError) {
        return false
      }

      val that = other

      return this.message == that.message
    }

    override fun hashCode(): Int = this.message.hashCode()

    override fun toString(): String = "OnNGPPlayer_SuggestHandleThottledError(message=" + this.message + ")"
  }

  /**
   * Suggestion branch pairing the handle with an Int wait value. Both fields are non-null, and
   * both take part in equality.
   */
  class OnNGPPlayer_SuggestedHandle(
    val handle: String,
    val nextAvailableAfterMillis: Int,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPPlayer_SuggestedHandle) {
        return false
      }

      val that = other

      if (this.handle != that.handle) {
        return false
      }

      return this.nextAvailableAfterMillis == that.nextAvailableAfterMillis
    }

    /**
     * Int.hashCode() is the value itself. Example: a handle hash of 7 and 1000 millis give
     * 7*31+1000 = 1217.
     */
    override fun hashCode(): Int = this.handle.hashCode() * 31 + this.nextAvailableAfterMillis.hashCode()

    override fun toString(): String = "OnNGPPlayer_SuggestedHandle(handle=" +
      this.handle +
      ", nextAvailableAfterMillis=" +
      this.nextAvailableAfterMillis +
      ")"
  }

  companion object {

  }
}
