/*
 * Describes one GraphQL mutation for the Apollo client. It carries a single input object, returns
 * a fixed id and name, builds the root field with its selections, and hands variable writing to
 * PrivacySettingUpdateVariablesAdapter. Responses are parsed by
 * PrivacySettingUpdateResponseAdapter.DataAdapter into Data. Data wraps one
 * NgpPlayerPrivacy_updatePrivacySetting, which holds a __typename and two nullable branches: a
 * success carrying a setting string and an error carrying an optional description. Every class
 * compares, hashes and prints by value over its fields, so mutations built from equal inputs are
 * equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.UpdatePrivacySettingResponseAdapter as PrivacySettingUpdateResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.PrivacySettingUpdateVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.UpdatePrivacySettingSelections as PrivacySettingSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.DataPerformanceTraceReported as PrivacySettingUpdateInput
import unnamed.StringTable8

class NpgPrivacySettingUpdateMutation(
  val input: PrivacySettingUpdateInput,
) : Mutation<NpgPrivacySettingUpdateMutation.Data> {
  /**
   * obj() wraps DataAdapter as an object adapter, so the response's data object is read into the
   * Data tree declared below.
   */
  override fun adapter(): Adapter<Data> = PrivacySettingUpdateResponseAdapter.DataAdapter.obj()

  /**
   * Always throws, because this class keeps no query text; callers have only id(), name(),
   * rootField() and the variables to describe the operation.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NpgPrivacySettingUpdateMutation) {
      return false
    }

    val that = other

    // Equality rests only on input, which keeps it consistent with hashCode below.
    return this.input == that.input
  }

  override fun hashCode(): Int = this.input.hashCode()

  /**
   * Fixed identifier that every instance returns, whatever its input.
   */
  override fun id(): String = "970e4834-9b0b-4131-a05b-7e901e09ba57"

  override fun name(): String = "NpgPrivacySettingUpdate"

  override fun rootField(): CompiledField {
    val type = MutationType.type
    // The root field name is decoded at runtime
    val s = StringTable8.getString(2837)
    // The field is typed as the schema's root Mutation type, and its sub-selections come from
    // PrivacySettingSelections.
    val builder = CompiledField.Builder(s, type)

    return builder.selections(PrivacySettingSelections.selections()).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives the whole operation rather than just input, and writes input as the
    // variables JSON.
    PrivacySettingUpdateVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  override fun toString(): String = "NpgPrivacySettingUpdateMutation(input=" + this.input + ")"
  /**
   * Parsed response root. Its one field is non-null, so a Data value always holds a result object.
   */
  class Data(
    val ngpPlayerPrivacy_updatePrivacySetting: NgpPlayerPrivacy_updatePrivacySetting,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }

      val that = other

      return this.ngpPlayerPrivacy_updatePrivacySetting == that.ngpPlayerPrivacy_updatePrivacySetting
    }

    override fun hashCode(): Int = this.ngpPlayerPrivacy_updatePrivacySetting.hashCode()

    override fun toString(): String = "Data(ngpPlayerPrivacy_updatePrivacySetting=" + this.ngpPlayerPrivacy_updatePrivacySetting + ")"
  }

  class NgpPlayerPrivacy_updatePrivacySetting(
    val __typename: String,
    val onNGPPlayerPrivacy_UpdatePrivacySettingSuccess: OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess?,
    val onNGPPlayerPrivacy_UpdatePrivacySettingError: OnNGPPlayerPrivacy_UpdatePrivacySettingError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is NgpPlayerPrivacy_updatePrivacySetting) {
        return false
      }

      val that = other

      // Fields are compared in declaration order, and the first mismatch returns false.
      if (this.__typename != that.__typename) {
        return false
      }

      if (this.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess != that.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess) {
        return false
      }

      return this.onNGPPlayerPrivacy_UpdatePrivacySettingError == that.onNGPPlayerPrivacy_UpdatePrivacySettingError
    }

    /**
     * Standard 31-multiplier hash in which a null branch adds 0. Example: a typename hash of 5, a
     * null success and an error hash of 2 give (5*31+0)*31+2 = 4807.
     */
    override fun hashCode(): Int {
      val i = this.__typename.hashCode() * 31

      val i1 = (
        i +
          (
            if (this.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess != null) {
              this.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess.hashCode()
            } else {
              0
            }
            )
        ) * 31

      return i1 +
        (
          if (this.onNGPPlayerPrivacy_UpdatePrivacySettingError != null) {
            this.onNGPPlayerPrivacy_UpdatePrivacySettingError.hashCode()
          } else {
            0
          }
          )
    }

    /**
     * Nulls print as the text null, so the output shows which branch was filled.
     */
    override fun toString(): String {
      val typename = this.__typename
      val success = this.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess
      val error = this.onNGPPlayerPrivacy_UpdatePrivacySettingError

      return "NgpPlayerPrivacy_updatePrivacySetting(__typename=" +
        typename +
        ", onNGPPlayerPrivacy_UpdatePrivacySettingSuccess=" +
        success +
        ", onNGPPlayerPrivacy_UpdatePrivacySettingError=" +
        error +
        ")"
    }
  }

  /**
   * Error branch. Its description may be null, and then it hashes to 0.
   */
  class OnNGPPlayerPrivacy_UpdatePrivacySettingError(
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPPlayerPrivacy_UpdatePrivacySettingError) {
        return false
      }

      val that = other

      return this.description == that.description
    }

    override fun hashCode(): Int {
      val description = this.description

      return description?.hashCode() ?: 0
    }

    override fun toString(): String = "OnNGPPlayerPrivacy_UpdatePrivacySettingError(description=" + this.description + ")"
  }

  /**
   * Success branch holding the non-null setting string read from the response.
   */
  class OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
    val setting: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess) {
        return false
      }

      val that = other

      return this.setting == that.setting
    }

    override fun hashCode(): Int = this.setting.hashCode()

    override fun toString(): String = "OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(setting=" + this.setting + ")"
  }

  companion object {

  }
}
