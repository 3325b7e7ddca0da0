/*
 * Describes a GraphQL query, sent by a fixed operation id, that fetches one section edge by
 * sectionEdgeId, with paging and image inputs. serializeVariables hands the whole query object to
 * the variables adapter, which writes its properties as JSON variables. adapter() parses the
 * response into Data, where pinotSectionEdgeById wraps a PinotSectionEdge fragment. rootField()
 * gives the compiled selection set on the root type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.getBatteryLevel as PinotSectionEdgeByIdQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotSectionEdgeByIdQuery_ResponseAdapter as PinotSectionEdgeByIdQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PinotSectionEdgeByIdQuery_VariablesAdapter as PinotSectionEdgeByIdQueryVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.nativeInvoke as PinotSectionEdge
import com.netflix.nfgsdk.internal.graphql.data.type.ArtworkParams as ImageParamsInput
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as RootQuery
import unnamed.StringTable8

data class PinotSectionEdgeByIdQuery(
  val cols: Int = 10,
  val entityCursor: String?,
  val sectionVersion: String? = null,
  val sectionEdgeId: String,
  val imageParamsForBoxart: ImageParamsInput,
  val imageParamsForAppIcon: ImageParamsInput,
) : Query<PinotSectionEdgeByIdQuery.Data> {
  override fun adapter(): Adapter<Data> = PinotSectionEdgeByIdQueryAdapter.Data.obj()

  /**
   * Always throws, so this query can only be sent by id().
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it".toString())

  override fun id(): String = "bbaab931-af5f-48a1-ae10-db05d9cfc3ab"

  override fun name(): String = "PinotSectionEdgeById"

  override fun rootField(): CompiledField {
    return CompiledField.Builder(StringTable8.getString(2837), RootQuery.type as
        CompiledType).selections(PinotSectionEdgeByIdQuerySelections.selections()).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter reads every constructor property from this object, so a new property only
    // reaches the request if the adapter writes it.
    PinotSectionEdgeByIdQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  companion object

  data class Data(
    val pinotSectionEdgeById: PinotSectionEdgeById?,
  ) : Query.Data

  /**
   * Data allows this object to be null, but the fragment inside it is non-null, so whenever
   * pinotSectionEdgeById is present, pinotSectionEdge is set.
   */
  data class PinotSectionEdgeById(
    val __typename: String,
    val pinotSectionEdge: PinotSectionEdge,
  )
}
