package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.adapter.InterfaceProxyHelperAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.UpiHandleAvailableType
import com.netflix.nfgsdk.internal.graphql.data.type.UpiHandleUnavailableErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryRoot
import unnamed.StringTable8

/**
 * Asks whether a gamer handle is free. Not in the tree under a name of its own (its caller,
 * playeridentity/network/CheckHandleAvailabilityRequest, names it by the mangled `InterfaceProxyHelper`,
 * a name other classes take): written from that caller (`(handle)`, `result.typename`,
 * `result.onUPIHandleUnavailableError.alert.alertFields`), in the shape of SetHandleMutation. The
 * outcomes are the tree's `UPIHandleAvailable` and `UPIHandleUnavailableError`; the handle variable
 * is named by the index the handle input adapter (`adapter/InterfaceProxyHelperAdapter`) writes, and
 * __typename by the index the sibling adapters read. The persisted id is not in the tree: the
 * operation goes by its name. The alert's fields are not read: AlertFields has no adapter here.
 */
class CheckHandleAvailabilityQuery(
  val handle: String,
) : Query<CheckHandleAvailabilityQuery.Data> {
  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_NAME

  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Data> = ResponseAdapter as Adapter<Data>

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InterfaceProxyHelperAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(name = StringTable8.get(2837), type = QueryRoot.type)
    .selections(selections = ROOT_SELECTIONS)
    .build()

  data class Data(
    val result: Result?,
  ) : Query.Data

  /** onUPIHandleUnavailableError is set when typename names that type. */
  data class Result(
    val typename: String,
    val onUPIHandleUnavailableError: OnUPIHandleUnavailableError?,
  )

  data class OnUPIHandleUnavailableError(val alert: Alert?)

  data class Alert(
    val __typename: String,
    val alertFields: AlertFields,
  )

  /** Reads the answer: checkHandleAvailability { __typename }. */
  private object ResponseAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
      var result: Result? = null
      reader.beginObject()
      while (reader.hasNext()) {
        if (reader.nextName() == FIELD_NAME && reader.peek() != JsonReader.Token.NULL) {
          var typename: String? = null
          reader.beginObject()
          while (reader.hasNext()) {
            if (reader.nextName() == StringTable8.get(6510)) typename = reader.nextString() else reader.skipValue()
          }
          reader.endObject()
          checkNotNull(typename) { "__typename was not found" }
          result = Result(
            typename,
            if (typename == UpiHandleUnavailableErrorType.type.name) OnUPIHandleUnavailableError(null) else null,
          )
        } else {
          reader.skipValue()
        }
      }
      reader.endObject()
      return Data(result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
      val result = (value as Data).result
      writer.beginObject()
      writer.name(FIELD_NAME)
      if (result == null) {
        writer.nullValue()
      } else {
        writer.beginObject().name(StringTable8.get(6510)).value(result.typename).endObject()
      }
      writer.endObject()
    }
  }

  companion object {
    const val OPERATION_NAME: String = "CheckHandleAvailability"

    /** The result's field: not in the tree, named as SetHandleMutation names its own. */
    const val FIELD_NAME: String = "checkHandleAvailability"

    // The result union's name is not in the tree: the field is typed by its available member.
    private val ROOT_SELECTIONS: List<CompiledSelection> = listOf(
      CompiledField.Builder(name = FIELD_NAME, type = UpiHandleAvailableType.type)
        .selections(
          listOf(
            CompiledField.Builder(name = StringTable8.get(6510), type = GraphQLString.type.notNull()).build(),
            CompiledFragment.Builder(
              typeCondition = UpiHandleUnavailableErrorType.type.name,
              possibleTypes = listOf(UpiHandleUnavailableErrorType.type.name)
            ).selections(emptyList()).build()
          )
        )
        .build()
    )
  }
}
