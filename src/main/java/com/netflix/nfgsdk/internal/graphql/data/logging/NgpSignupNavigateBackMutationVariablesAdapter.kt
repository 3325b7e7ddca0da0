/*
 * Writes the mutation's two variables as name/value pairs: flowKey through the non-null
 * StringAdapter, then locale through NullableStringAdapter, which also accepts null.
 */
package com.netflix.nfgsdk.internal.graphql.data.logging

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation
import unnamed.PossibleTypeStrings

/**
 * Writes NgpSignupNavigateBack's variables (flowKey, locale) under the names its selections
 * (selections/FragmentOperationSelections) and the other flowKey/locale operations use.
 */
object NgpSignupNavigateBackMutationVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSignupNavigateBackMutation) {
    // The names come from lookup tables and must match the variable names the operation's
    // selections declare for the values to be bound.
    writer.name(PossibleTypeStrings.lookup(6553))
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name(PossibleTypeStrings.lookup(406))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.locale)
  }
}
