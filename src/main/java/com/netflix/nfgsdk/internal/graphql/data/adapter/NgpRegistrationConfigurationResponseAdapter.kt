/*
 * Converts the NgpRegistrationConfigurationMutation response between JSON and data classes.
 * StartAdapter reads the top-level object and hands its single field to AccountDeletionAdapter
 * through a buffered, nullable wrapper. AccountDeletionAdapter reads the type name, rewinds, and
 * passes the whole object to SignupFlowStateResponseAdapter.SignupFlowStateAdapter for the
 * fragment fields. Writing mirrors this, with fragment fields written inline after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowStateResponseAdapter
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

// Response adapters for NgpRegistrationConfigurationMutation.
public object NgpRegistrationConfigurationResponseAdapter {

  // Adapter for NgpRegistrationConfigurationMutation.Data.
  public object StartAdapter : Adapter<NgpRegistrationConfigurationMutation.Data> {
    public val FIELD_NAMES:
        List<String> = listOf(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(7184))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRegistrationConfigurationMutation.Data {
      var flow: NgpRegistrationConfigurationMutation.NgpSignupInit? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // obj(true) buffers the object so AccountDeletionAdapter can rewind it, and nullable()
          // lets a JSON null through; a missing field also leaves flow null, so this adapter never
          // throws for lack of it.
          0 -> flow = AccountDeletionAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break }
      }
      return NgpRegistrationConfigurationMutation.Data(flow)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpRegistrationConfigurationMutation.Data
    ) = writer.run {
      name("ngpSignupInit")
      AccountDeletionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpSignupInit)
    }
  }

  // Adapter for NgpRegistrationConfigurationMutation.NgpSignupInit; the signup flow state
  // fragment is read from the same object after rewinding.
  public object AccountDeletionAdapter : Adapter<NgpRegistrationConfigurationMutation.NgpSignupInit> {
    public val FIELD_NAMES:
        List<String> = listOf(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(6510))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRegistrationConfigurationMutation.NgpSignupInit {
      // Only the type name is taken in this first pass; the loop ends on any selectName result
      // other than 0.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break }
      }
      // Throws IllegalStateException with this message when no type name was read.
      check(__typename != null) {
        "__typename was not found"
      }
      // Rewind so the fragment adapter reads the object from its start; otherwise it would see
      // only the end of the object.
      reader.rewind()
      val signupFlowState = SignupFlowStateResponseAdapter.SignupFlowStateAdapter.fromJson(reader,
          customScalarAdapters)
      return NgpRegistrationConfigurationMutation.NgpSignupInit(
          __typename,
          signupFlowState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpRegistrationConfigurationMutation.NgpSignupInit
    ) = writer.run {
      name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object right after __typename, not under a name of their
      // own.
      SignupFlowStateResponseAdapter.SignupFlowStateAdapter.toJson(writer, customScalarAdapters, value.signupFlowState)
    }
  }
}
