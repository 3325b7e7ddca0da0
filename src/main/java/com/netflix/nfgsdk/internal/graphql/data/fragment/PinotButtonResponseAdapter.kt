/*
 * Converts a PinotButton between JSON and its object form in a GraphQL response. Reading scans the
 * leading fields that match the single entry in RESPONSE_NAMES and keeps the last string value as
 * the typename. It then rewinds the reader and fills the nested fragment through
 * DisplayActionAdapter only when that typename passes a possible-types check. Writing emits
 * __typename and then the fragment's fields when a fragment is present.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotHawkinsButton as PinotButtonFragment
import unnamed.PutMetricStrings
import unnamed.StringTable1

object PinotButtonResponseAdapter {
   object PinotButtonAdapter : Adapter<PinotButton> {
      val RESPONSE_NAMES: List<String> = listOf(PutMetricStrings.stringAt(6510))
      const val TYPE_ID: Int = 8

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotButton = read(reader, customScalarAdapters)

      override fun toJson(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: PinotButton
      ) {
         write(writer, customScalarAdapters, value)
      }

      fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotButton {
         var fragment: PinotButtonFragment? = null
         var typename: String? = null
         while(true) {
            // selectName gives the index of the current field name in RESPONSE_NAMES, so 0 means a
            // match; any other result ends the scan without consuming that field.
            if(reader.selectName(RESPONSE_NAMES) == 0) {
               typename = StringAdapter.fromJson(reader, customScalarAdapters)
            } else {
               break
            }
         }
         // This throws IllegalStateException when no matching field came first, because the loop
         // stops at the first non-matching name.
         checkNotNull(typename) {
            "__typename was not found"
         }
         // This returns the reader to the start of the object, so the fragment adapter reads every
         // field again, including the ones consumed above.
         reader.rewind()
         // The nested fragment is only present when the typename is one of its possible types
         if(possibleTypes(StringTable1.stringAt(9480)).evaluate(customScalarAdapters.variables(), typename)) {
            fragment = DeviceBatteryMetricsCollector1.DisplayActionAdapter.fromJson(reader, customScalarAdapters)
         }
         // The fragment stays null when the typename check fails, leaving only the typename.
         return PinotButton(typename, fragment)
      }

      fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotButton) {
         writer.name("__typename")
         StringAdapter.toJson(writer, customScalarAdapters, value.typename())
         // A null fragment writes nothing more, so the output then holds just __typename.
         if(value.pinotHawkinsButton() != null) {
            DeviceBatteryMetricsCollector1.DisplayActionAdapter.toJson(writer, customScalarAdapters, value.pinotHawkinsButton()!!)
         }
      }
   }
}
