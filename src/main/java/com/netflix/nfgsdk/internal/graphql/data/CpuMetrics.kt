/*
 * Defines a GraphQL query with no variables that returns a list of slots, each with a client id
 * and a current snapshot id. The runtime identifies it by id() and name(), parses replies into
 * Data through Request.DataAdapter, and builds its root field from a string-table name and
 * ListOperationSelections.root.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.Request
import com.netflix.nfgsdk.internal.graphql.data.selections.ListOperationSelections as ProcFileReader
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo
import unnamed.StringTableAdapterB

/**
 * This is not a data class and has no fields, so two instances are equal only when they are the
 * same object.
 */
public class CpuMetrics : Query<CpuMetrics.Data> {
  public override fun id(): String = "b56dcde7-69ba-4f12-a723-a5fac3606e24"

  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = "NgpProgressGetSlotIds"

  /**
   * The body is empty because the query declares no variables, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public override fun adapter(): Adapter<Data> = Request.DataAdapter.obj()

  public override fun rootField(): CompiledField {
    val type = AchievementsRepo.type
    // Root field name comes from the string table.
    val _name = StringTableAdapterB.getString(2837)
    return CompiledField.Builder(_name, type)
      .selections(ProcFileReader.root)
      .build()
  }

  public data class Data(
    public val ngpProgress_slots: List<Slot?>,
  ) : Query.Data

  public data class Slot(
    public val slotClientId: String,
    public val currentSnapshot: CurrentSnapshot,
  ) {
    public override fun toString(): String =
      "NgpProgress_slot(slotClientId=$slotClientId, currentSnapshot=$currentSnapshot)"
  }

  public data class CurrentSnapshot(
    public val id: String,
  )

  public companion object
}
