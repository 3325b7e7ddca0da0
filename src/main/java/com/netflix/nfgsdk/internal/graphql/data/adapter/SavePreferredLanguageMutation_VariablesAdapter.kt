/*
 * Writes the save-language mutation's one variable, the preferred language, as a string field.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.SavePreferredLanguageMutation

/**
 * Writes SavePreferredLanguage's one variable under the name its selections (a/nativeInvoke)
 * bind: preferredLanguage.
 */
object SavePreferredLanguageMutation_VariablesAdapter {
  /**
   * Adds one name/value pair to the variables object the caller opened. StringAdapter needs a
   * non-null string, so the language cannot be written as null.
   */
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SavePreferredLanguageMutation) {
    writer.name("preferredLanguage")
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredLanguage)
  }
}
