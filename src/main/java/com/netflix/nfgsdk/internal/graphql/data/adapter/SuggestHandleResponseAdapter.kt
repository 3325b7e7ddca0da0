/*
 * Converts the suggest-handle mutation's JSON to UpiSuggestHandleMutation.Data and back. Data
 * requires its root field and reads it buffered, so NgpPlayer_suggestHandle can read __typename
 * and then rewind once per matching outcome. The outcome is either a suggested handle, read by
 * OnNGPPlayer_SuggestedHandle, or one of two errors, each read by readMessage. Writing reverses
 * this into a flat object with __typename, the handle fields and at most one message.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.UpiSuggestHandleMutation
import unnamed.StringTable8

/**
 * The response adapter of UpiSuggestHandleMutation (not in the tree under its name: written from the
 * operation's reads of it, in the shape of the adapters beside it). The field names are read by the
 * same string-table indices as `logging.kt`'s adapters of another version of this operation
 * (`ngpPlayer_suggestHandle`, `__typename`, the three outcome types, `handle`,
 * `nextAvailableAfterMillis`); the errors' `message` by the index the other error payloads use.
 */
public object SuggestHandleResponseAdapter {
  /**
   * Unlike the other root adapters beside it, this one treats the root field as required.
   */
  public object Data : Adapter<UpiSuggestHandleMutation.Data> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(StringTable8.get(7075))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiSuggestHandleMutation.Data {
      var ngpPlayer_suggestHandle: UpiSuggestHandleMutation.NgpPlayer_suggestHandle? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so the fragment reads can rewind.
          0 -> ngpPlayer_suggestHandle = NgpPlayer_suggestHandle.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing root field throws IllegalStateException here.
      return UpiSuggestHandleMutation.Data(
        ngpPlayer_suggestHandle = checkNotNull(ngpPlayer_suggestHandle) { "ngpPlayer_suggestHandle was not found" }
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSuggestHandleMutation.Data,
    ) {
      // Writes the same string-table name that the read looks for.
      writer.name(StringTable8.get(7075))
      NgpPlayer_suggestHandle.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayer_suggestHandle)
    }
  }

  /**
   * Reads up to three outcome shapes from one buffered object. Each shape is non-null only when
   * __typename matches its type.
   */
  public object NgpPlayer_suggestHandle : Adapter<UpiSuggestHandleMutation.NgpPlayer_suggestHandle> {
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(StringTable8.get(6510))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiSuggestHandleMutation.NgpPlayer_suggestHandle {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when __typename is absent.
      checkNotNull(__typename) { "__typename was not found" }

      // Each fragment reads the same object again from its start, when __typename is its type.
      var onSuggestedHandle: UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle? = null
      if (possibleTypes(StringTable8.get(7072)).evaluate(customScalarAdapters.variables(), __typename)) {
        // A rewind inside each matched branch is enough, since every branch starts with its own
        // rewind and a skipped branch does not move the reader.
        reader.rewind()
        onSuggestedHandle = OnNGPPlayer_SuggestedHandle.fromJson(reader, customScalarAdapters)
      }

      var onPoolExhausted: UpiSuggestHandleMutation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError? = null
      // Both error shapes have the same body, a required message, so both are read with
      // readMessage.
      if (possibleTypes(StringTable8.get(7073)).evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        onPoolExhausted = UpiSuggestHandleMutation.OnNGPPlayer_HandleSuggestionsPoolExhaustedError(
          readMessage(reader, customScalarAdapters)
        )
      }

      var onThrottled: UpiSuggestHandleMutation.OnNGPPlayer_SuggestHandleThottledError? = null
      if (possibleTypes(StringTable8.get(7074)).evaluate(customScalarAdapters.variables(), __typename)) {
        reader.rewind()
        onThrottled = UpiSuggestHandleMutation.OnNGPPlayer_SuggestHandleThottledError(
          readMessage(reader, customScalarAdapters)
        )
      }

      // When __typename matches none of the three types, all three shapes are null.
      return UpiSuggestHandleMutation.NgpPlayer_suggestHandle(
        __typename = __typename,
        onNGPPlayer_SuggestedHandle = onSuggestedHandle,
        onNGPPlayer_HandleSuggestionsPoolExhaustedError = onPoolExhausted,
        onNGPPlayer_SuggestHandleThottledError = onThrottled,
      )
    }

    /**
     * Reads the message field from the current position to the end of the object, so the caller
     * must rewind first.
     */
    private fun readMessage(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
      // This list is built on each call, unlike the RESPONSE_NAMES fields of the adapters.
      val names = listOf(StringTable8.get(6533))
      var message: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An error fragment without a message throws IllegalStateException.
      return checkNotNull(message) { "message was not found" }
    }

    /**
     * Writes __typename, then the suggested handle's fields at the same level, then the first
     * present error message.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSuggestHandleMutation.NgpPlayer_suggestHandle,
    ) {
      writer.name(StringTable8.get(6510))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPPlayer_SuggestedHandle?.let {
        OnNGPPlayer_SuggestedHandle.toJson(writer, customScalarAdapters, it)
      }
      (value.onNGPPlayer_HandleSuggestionsPoolExhaustedError?.message
        ?: value.onNGPPlayer_SuggestHandleThottledError?.message)?.let {
        // The pool-exhausted message wins if both errors are set; with neither set, no message key
        // is written.
        writer.name(StringTable8.get(6533))
        StringAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads the parent object directly after a rewind, skipping __typename and any other names not
   * in its list.
   */
  public object OnNGPPlayer_SuggestedHandle : Adapter<UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle> {
    /**
     * Index 0 is the handle and index 1 is nextAvailableAfterMillis, matching the branches below.
     */
    @JvmField
    public val RESPONSE_NAMES: List<String> = listOf(StringTable8.get(4207), StringTable8.get(7070))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle {
      var handle: String? = null
      var nextAvailableAfterMillis: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads a 32-bit Int, so the largest value is 2,147,483,647 ms, about 24.8
          // days.
          1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, and either one missing throws IllegalStateException naming it.
      return UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle(
        handle = checkNotNull(handle) { "handle was not found" },
        nextAvailableAfterMillis = checkNotNull(nextAvailableAfterMillis) { "nextAvailableAfterMillis was not found" },
      )
    }

    /**
     * Writes the two fields without braces, into the object the caller holds open.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpiSuggestHandleMutation.OnNGPPlayer_SuggestedHandle,
    ) {
      writer.name(StringTable8.get(4207))
      StringAdapter.toJson(writer, customScalarAdapters, value.handle)
      writer.name(StringTable8.get(7070))
      IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
    }
  }
}
