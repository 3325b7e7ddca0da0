/*
 * Converts the response of the signup navigate-back mutation between JSON and Kotlin objects. The
 * outer adapter reads or writes one nullable object field and passes its contents to the inner
 * adapter, wrapped with obj(true) and nullable(). obj(true) buffers that object, which lets the
 * inner adapter scan it for the type name and then rewind. The signup flow state fragment adapter
 * then parses the same object from its start. Writing mirrors this: the type name first, then the
 * fragment's fields into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupNavigateBackMutation as SignupNavigateBack
import unnamed.StringDecoder
import unnamed.TextTable

object Logger {
  object CompositeMetricsAdapter : Adapter<SignupNavigateBack.Data> {
    val selectNames: List<String> = listOf(StringDecoder.decodeString(7139))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SignupNavigateBack.Data
        {
      // Stays null if the field never appears, so Data carries null instead of failing.
      var metric: SignupNavigateBack.NgpSignupNavigateBack? = null
      while(true) {
        // selectName skips names not in selectNames and returns -1 once the object has no more
        // fields, which ends the loop.
        when (reader.selectName(selectNames)) {
          // A JSON null yields null here; otherwise the buffered object goes to PutMetricAdapter.
          0 -> metric = PutMetricAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return SignupNavigateBack.Data(
        ngpSignupNavigateBack = metric
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: SignupNavigateBack.Data,
    ) {
      writer.name("ngpSignupNavigateBack")
      PutMetricAdapter.obj(true).nullable().toJson(writer, adapters,
          value.ngpSignupNavigateBack)
    }
  }

  object PutMetricAdapter : Adapter<SignupNavigateBack.NgpSignupNavigateBack> {
    val selectNames: List<String> = listOf(TextTable.decodeText(6510))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SignupNavigateBack.NgpSignupNavigateBack {
      var typename: String? = null
      while(true) {
        when (reader.selectName(selectNames)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object lacks the type name, before any fragment
      // parsing starts.
      check(typename != null) { "__typename was not found" }
      // Rewind the reader for delegate parsing
      reader.rewind()
      // After the rewind, the fragment adapter reads the whole buffered object again, including
      // the already-read type name.
      val state =
          com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader, adapters)
      return SignupNavigateBack.NgpSignupNavigateBack(
        __typename = typename,
        signupFlowState = state
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: SignupNavigateBack.NgpSignupNavigateBack,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // The fragment adapter writes its fields without its own name() call, so they land beside
      // __typename in the same object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, adapters, value.signupFlowState)
    }
  }
}
