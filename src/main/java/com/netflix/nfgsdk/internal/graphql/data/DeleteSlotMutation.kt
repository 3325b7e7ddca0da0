/*
 * Describes a GraphQL mutation that deletes a named save slot, optionally tied to a snapshot id,
 * and types its result. The client identifies the operation by id(), writes slotName and
 * snapShotId through serializeVariables, and parses the reply into Data with adapter().
 * rootField() supplies the field tree for that reply. Data holds a nullable DeleteSlot, which
 * records the returned __typename and three nullable branches. The first is a slot conflict
 * carrying the current snapshot, the second a success with the slot's client id and last snapshot
 * id, and the third a validation error with an optional description. Every type compares by value
 * over all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.ParseError as DeleteSlotMutationAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.SaveSlotInput_InputAdapter as DeleteSlotMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.Snapshot as SnapshotFields
import com.netflix.nfgsdk.internal.graphql.data.selections.IsValidSelections as DeleteSlotMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationRoot
import java.io.IOException
import unnamed.StringTableAdapterF

class DeleteSlotMutation(
  val slotName: String,
  val snapShotId: String?,
) : Mutation<DeleteSlotMutation.Data> {
  /**
   * Fixed operation id. Since document() always throws, callers must identify the operation by
   * this id alone.
   */
  override fun id(): String = "c276f430-075a-47f3-a0f2-a96e945be064"

  override fun document(): String {
    // Always throws IllegalStateException, so nothing can read the query text from this object.
    throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  override fun name(): String = "NgpProgressDeleteSlot"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The mutation itself is passed, so the adapter reads slotName and snapShotId from it. Errors
    // writing to the JsonWriter propagate as IOException.
    DeleteSlotMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps DataAdapter so that the enclosing JSON object of the response is handled as well.
   */
  override fun adapter(): Adapter<Data> = DeleteSlotMutationAdapters.DataAdapter.obj()

  override fun rootField(): CompiledField {
    val type = MutationRoot.type
    val name = StringTableAdapterF.lookup(2837)
    val builder = CompiledField.Builder(name, type)
    // Builds the root as a Mutation-typed field named by a string-table entry, with its child
    // selections taken from the selections object.
    return builder.selections(DeleteSlotMutationSelections.selections()).build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is DeleteSlotMutation) {
      return false
    }

    if (slotName != other.slotName) {
      return false
    }

    // == on a String? treats two null ids as equal, and a null id against any non-null id as
    // different.
    if (snapShotId != other.snapShotId) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var hash = slotName.hashCode()
    // A null snapShotId hashes to 0. For example, slotName "a" with no snapshot id gives 97 * 31 +
    // 0 = 3007.
    hash = hash * 31 + snapShotId.hashCode()
    return hash
  }

  override fun toString(): String = "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

  companion object

  /**
   * deleteSlot is nullable; a Data with no result equals any other such Data and hashes to 0.
   */
  class Data(
    val deleteSlot: DeleteSlot?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data) {
        return false
      }

      if (deleteSlot != other.deleteSlot) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = deleteSlot.hashCode()

    override fun toString(): String = "Data(ngpProgress_deleteSlot=$deleteSlot)"
  }

  /**
   * typename holds the concrete __typename. The three nullable fields are the branches labelled in
   * toString, and a null field means that branch is absent from this result.
   */
  class DeleteSlot(
    val typename: String,
    val slotConflictError: SlotConflictError?,
    val deleteSuccess: DeleteSuccess?,
    val validationError: ValidationError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is DeleteSlot) {
        return false
      }

      if (typename != other.typename) {
        return false
      }

      if (slotConflictError != other.slotConflictError) {
        return false
      }

      if (deleteSuccess != other.deleteSuccess) {
        return false
      }

      if (validationError != other.validationError) {
        return false
      }

      return true
    }

    /**
     * Each nullable branch contributes 0 when absent, so the hash depends on which branches are
     * present as well as on their contents.
     */
    override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + slotConflictError.hashCode()
      hash = hash * 31 + deleteSuccess.hashCode()
      hash = hash * 31 + validationError.hashCode()
      return hash
    }

    override fun toString(): String =
        "NgpProgress_deleteSlot(__typename=$typename, onNGPProgress_SlotConflictError=$slotConflictError, onNGPProgress_DeleteSlotSuccess=$deleteSuccess, onNGPProgress_ValidationError=$validationError)"
  }

  /**
   * currentSnapshot is nullable, so a conflict can carry no snapshot; its hash is then 0.
   */
  class SlotConflictError(
    val currentSnapshot: CurrentSnapshot?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is SlotConflictError) {
        return false
      }

      if (currentSnapshot != other.currentSnapshot) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = currentSnapshot.hashCode()

    override fun toString(): String = "OnNGPProgress_SlotConflictError(currentSnapshot=$currentSnapshot)"
  }

  /**
   * Wraps the Snapshot fragment with its __typename, and equality requires both to match.
   */
  class CurrentSnapshot(
    val typename: String,
    val snapshot: SnapshotFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is CurrentSnapshot) {
        return false
      }

      if (typename != other.typename) {
        return false
      }

      if (snapshot != other.snapshot) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var hash = typename.hashCode()
      hash = hash * 31 + snapshot.hashCode()
      return hash
    }

    override fun toString(): String = "CurrentSnapshot(__typename=$typename, snapshot=$snapshot)"
  }

  /**
   * Both ids are non-null Strings, so equals and hashCode here never meet a null.
   */
  class DeleteSuccess(
    val slotClientId: String,
    val lastSnapshotId: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is DeleteSuccess) {
        return false
      }

      if (slotClientId != other.slotClientId) {
        return false
      }

      if (lastSnapshotId != other.lastSnapshotId) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var hash = slotClientId.hashCode()
      hash = hash * 31 + lastSnapshotId.hashCode()
      return hash
    }

    override fun toString(): String =
        "OnNGPProgress_DeleteSlotSuccess(slotClientId=$slotClientId, lastSnapshotId=$lastSnapshotId)"
  }

  /**
   * description may be null. Two errors with null descriptions are equal and hash to 0.
   */
  class ValidationError(
    val description: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is ValidationError) {
        return false
      }

      if (description != other.description) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = description.hashCode()

    override fun toString(): String = "OnNGPProgress_ValidationError(description=$description)"
  }
}
