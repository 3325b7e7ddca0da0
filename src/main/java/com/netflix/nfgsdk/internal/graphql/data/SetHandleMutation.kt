/*
 * Sends a handle change with one string variable and reads back which outcome the server reported.
 * serializeVariables writes the handle, and rootField describes the expected shape through
 * ROOT_SELECTIONS, which are built once in the companion and shared by every instance.
 * ResponseAdapter reads the answer by hand, keeping only __typename and, when present,
 * handle.fullHandle. It then sets the on* member whose type name matches __typename. toJson writes
 * back the same reduced shape that fromJson reads.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleNotAllowed
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleRejected
import com.netflix.nfgsdk.internal.graphql.data.type.SetHandleSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.Handle as HandleType
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType

/**
 * Sets the current profile's gamer handle. Not in the tree under any name: written from its caller
 * (playeridentity/network/SetHandleRequest: `SetHandleMutation(handle)`, `setHandle.__typename`,
 * `onSetHandleSuccess.handle`, `onSet*.alert.alertFields`), in the shape of the operations beside it.
 * The persisted id of the operation is not in the tree: the operation goes by its name. The alert's
 * fields are not read: the AlertFields fragment has no adapter in the tree.
 */
class SetHandleMutation(
  val handle: String,
) : Mutation<SetHandleMutation.Data> {
  /**
   * Always throws; the operation can be referred to only through name() or id(), which both return
   * OPERATION_NAME.
   */
  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_NAME

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Data> = ResponseAdapter as Adapter<Data>

  /**
   * Writes into the variables object the caller has already opened; each name must come right
   * before its value.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("handle")
    // StringAdapter takes a non-null String, so the handle is sent exactly as given, with no
    // trimming or checks here.
    StringAdapter.toJson(writer, customScalarAdapters, handle)
  }

  /**
   * The root is the mutation type with a single setHandle field, whose nested selections come from
   * ROOT_SELECTIONS.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = MutationType.type)
    .selections(selections = ROOT_SELECTIONS)
    .build()

  /**
   * setHandle is null when the answer lacks the field or holds JSON null there.
   */
  data class Data(
    val setHandle: SetHandle?,
  ) : Mutation.Data

  /** One of the on* members is set, the one whose type __typename names. */
  data class SetHandle(
    val __typename: String,
    val onSetHandleSuccess: OnSetHandleSuccess?,
    val onSetHandleRejected: OnSetHandleRejected?,
    val onSetHandleInvalid: OnSetHandleInvalid?,
    val onSetHandleNotAllowed: OnSetHandleNotAllowed?,
  )

  data class OnSetHandleSuccess(val handle: Handle?)

  /** The handle as ProfileFields holds it. */
  data class Handle(val fullHandle: String?)

  data class OnSetHandleRejected(val alert: Alert?)

  data class OnSetHandleInvalid(val alert: Alert?)

  data class OnSetHandleNotAllowed(val alert: Alert?)

  data class Alert(
    val __typename: String,
    val alertFields: AlertFields,
  )

  /** Reads the answer: setHandle { __typename, handle { fullHandle } on success }. */
  private object ResponseAdapter : Adapter<Any> {
    /**
     * Only a non-null setHandle is parsed; every other field, and a null setHandle, is skipped,
     * which leaves setHandle null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
      var setHandle: SetHandle? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // nextName() is called exactly once per field and peek() does not consume anything, so the
        // else branch still has the value to skip.
        if (reader.nextName() == "setHandle" && reader.peek() != JsonReader.Token.NULL) {
          setHandle = readSetHandle(reader)
        } else {
          reader.skipValue()
        }
      }
      // Closes the object opened above once every field has been consumed, leaving the reader
      // positioned after it for the caller.
      reader.endObject()
      return Data(setHandle)
    }

    /**
     * Fields may arrive in any order, so typename and handle are collected first and the outcome
     * is chosen only after the whole object is read.
     */
    private fun readSetHandle(reader: JsonReader): SetHandle {
      var typename: String? = null
      var handle: Handle? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.nextName()) {
          "__typename" -> typename = reader.nextString()
          "handle" -> handle = if (reader.peek() == JsonReader.Token.NULL) {
            // A null handle is still consumed with skipValue so the reader moves past it.
            reader.skipValue(); null
          } else {
            // Inside handle only fullHandle is kept; other fields and a null fullHandle are
            // skipped, which leaves the value null.
            var fullHandle: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
              if (reader.nextName() == "fullHandle" && reader.peek() != JsonReader.Token.NULL) {
                fullHandle = reader.nextString()
              } else {
                reader.skipValue()
              }
            }
            reader.endObject()
            Handle(fullHandle)
          }
          else -> reader.skipValue()
        }
      }
      reader.endObject()
      // A setHandle without __typename fails here with IllegalStateException, because no outcome
      // can be chosen without it.
      checkNotNull(typename) { "__typename was not found" }
      // Each on* member is set only when __typename equals that type's name. For example, when
      // __typename equals SetHandleInvalid.type.name, onSetHandleInvalid is set with a null alert,
      // and any handle read along the way is dropped. A __typename that names none of the four
      // types leaves all four members null.
      return SetHandle(
        typename,
        if (typename == SetHandleSuccess.type.name) OnSetHandleSuccess(handle) else null,
        if (typename == SetHandleRejected.type.name) OnSetHandleRejected(null) else null,
        if (typename == SetHandleInvalid.type.name) OnSetHandleInvalid(null) else null,
        if (typename == SetHandleNotAllowed.type.name) OnSetHandleNotAllowed(null) else null,
      )
    }

    /**
     * For a success with a handle, it writes __typename and handle.fullHandle; for every other
     * outcome it writes only __typename, so a round trip keeps just the typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
      val data = value as Data
      writer.beginObject()
      writer.name("setHandle")
      val setHandle = data.setHandle
      if (setHandle == null) {
        writer.nullValue()
      } else {
        writer.beginObject()
        writer.name("__typename").value(setHandle.__typename)
        setHandle.onSetHandleSuccess?.handle?.let {
          writer.name("handle").beginObject().name("fullHandle")
          // A null fullHandle is written as JSON null, which fromJson reads back as null.
          if (it.fullHandle == null) writer.nullValue() else writer.value(it.fullHandle)
          writer.endObject()
        }
        writer.endObject()
      }
      writer.endObject()
    }
  }

  companion object {
    const val OPERATION_NAME: String = "SetHandle"

    // The result union's name is not in the tree: the field is typed by its success member.
    private val ROOT_SELECTIONS: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = "setHandle", type = SetHandleSuccess.type)
        .selections(
          listOf(
            CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder(
              typeCondition = SetHandleSuccess.type.name,
              possibleTypes = listOf(SetHandleSuccess.type.name)
            ).selections(
              listOf(
                CompiledField.Builder(name = "handle", type = HandleType.type)
                  .selections(listOf(CompiledField.Builder(name = "fullHandle", type = GraphQLString.type).build()))
                  .build()
              )
            ).build()
          )
        )
        .build()
    )
  }
}
