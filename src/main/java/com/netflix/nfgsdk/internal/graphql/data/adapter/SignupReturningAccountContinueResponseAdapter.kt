/*
 * Reads and writes the response data of SignupReturningAccountContinueOperation.
 * ResponseDataAdapter handles the single top-level field and hands its object to
 * NgpSignupReturningAccountContinueAdapter. That adapter first scans for __typename, then rewinds
 * the reader so that SignupFlowStateAdapter can read the same object's fields as the fragment.
 * Writing follows the same nesting: the data adapter emits the field name and delegates to the
 * inner adapter. The inner adapter writes __typename and then the fragment's fields into one
 * object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupReturningAccountContinueMutation as SignupReturningAccountContinueOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter as SignupFlowStateAdapters
import unnamed.StringTable1
import unnamed.StringTable6

object SignupReturningAccountContinueResponseAdapter {

    object ResponseDataAdapter : Adapter<SignupReturningAccountContinueOperation.Data> {
      /**
       * selectName returns the position of the current key in this list, so result 0 is the one
       * handled field and any other result ends the read loop.
       */
      val RESPONSE_NAMES: List<String> = listOf(StringTable6.decodeString(6756))

      const val MARKER: Int = 8

      fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SignupReturningAccountContinueOperation.Data
      ) {
        writer.name("ngpSignupReturningAccountContinue")
        NgpSignupReturningAccountContinueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.ngpSignupReturningAccountContinue)
      }

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SignupReturningAccountContinueOperation.Data {
        // This stays null if the key never appears, and Data is then built with a null value.
        var ngpSignupReturningAccountContinue: SignupReturningAccountContinueOperation.NgpSignupReturningAccountContinue? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) is Apollo's buffered object form, which lets the inner adapter rewind over
            // this object after scanning it.
            0 -> ngpSignupReturningAccountContinue = NgpSignupReturningAccountContinueAdapter.obj(true).nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return SignupReturningAccountContinueOperation.Data(
          ngpSignupReturningAccountContinue = ngpSignupReturningAccountContinue
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SignupReturningAccountContinueOperation.Data
      ) {
        // Serialization lives in write(); toJson only forwards to it.
        this.write(writer, customScalarAdapters, value)
      }
    }

    object NgpSignupReturningAccountContinueAdapter :
        Adapter<SignupReturningAccountContinueOperation.NgpSignupReturningAccountContinue> {
      val RESPONSE_NAMES: List<String> = listOf(StringTable1.decodeString(6510))

      const val MARKER: Int = 8

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SignupReturningAccountContinueOperation.NgpSignupReturningAccountContinue {
        // This must be set by the loop below, or the check that follows throws
        // IllegalStateException.
        var __typename: String? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Keys other than __typename are left for the fragment adapter, which reads them after
            // the rewind.
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        check(__typename != null) {
          "__typename was not found"
        }

        // The fragment is read from the same object again, starting at its beginning
        reader.rewind()
        val signupFlowState: SignupFlowState = SignupFlowStateAdapters.SignupFlowStateAdapter.fromJson(reader,
            customScalarAdapters)

        return SignupReturningAccountContinueOperation.NgpSignupReturningAccountContinue(
          __typename = __typename,
          signupFlowState = signupFlowState
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SignupReturningAccountContinueOperation.NgpSignupReturningAccountContinue
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name() precedes this call, so the fragment's fields land in the same JSON object as
        // __typename rather than nested under a key.
        SignupFlowStateAdapters.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
      }
    }
  }
