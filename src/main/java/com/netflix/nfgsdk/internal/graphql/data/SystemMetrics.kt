/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that takes no variables and returns
 * one non-null createSSOToken string. The runtime identifies the operation by the id and name
 * constants. The root field is built from a string-table name, the mutation type and the
 * selections held by SystemMetricsLoggerDelegate. Responses are parsed by
 * SystemMetricsResponseAdapter into Data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SystemMetricsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SystemMetricsLoggerDelegate
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.StringTableAdapterF

class SystemMetrics : Mutation<SystemMetrics.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * error() throws IllegalStateException with this message on every call, so no caller can get the
   * query text from this object.
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = SystemMetricsResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = StringTableAdapterF.lookup(2837),
    type = MutationType.type
  ).selections(
    selections = SystemMetricsLoggerDelegate.root
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation does not have any variables
  }

  companion object {
    const val OPERATION_ID: String = "a8646d6a-9239-4101-afbb-99e4f0317111"

    const val OPERATION_NAME: String = "NgpCreateSSOToken"
  }

  data class Data(
    val createSSOToken: String,
  ) : Mutation.Data
}
