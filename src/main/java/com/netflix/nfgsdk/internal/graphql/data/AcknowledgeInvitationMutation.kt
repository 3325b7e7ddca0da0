/*
 * Defines an Apollo GraphQL mutation that sends a list of input objects and parses the reply into
 * the nested classes below. Variables are written by a separate variables adapter, and the
 * response is read by a separate data adapter into Data. The reply's single root field is modelled
 * as a __typename plus three nullable fragments, one each for success, acknowledgement error and
 * generic error. Every class here has value equality over all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeCloudSaveDB as AcknowledgeInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import unnamed.SetIsValidStrings

/**
 * GraphQL mutation acknowledgeInvitation.
 */
class AcknowledgeInvitationMutation(  val input: List<AcknowledgeInvitationInput>
) : Mutation<AcknowledgeInvitationMutation.Data> {
  /**
   * This fixed id is the only way to identify the operation at runtime, because document() cannot
   * return the query text.
   */
  override fun id(): String = "ae04b868-871f-4194-91d0-f482bd41978f"


  override fun name(): String = "acknowledgeInvitation"

  /**
   * Throws on every call, so any path that needs the query text fails with IllegalStateException
   * instead of getting a string.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")


  /**
   * obj() wraps the data adapter as an object adapter, so the reply must be a JSON object before
   * it becomes Data.
   */
  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitationResponseAdapter.DataAdapter.obj()

  /**
   * Builds the compiled selection tree for the mutation root, whose child selections come from
   * SocialActionSelections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = SetIsValidStrings.decode(2837),
      type = MutationType.type
   
    ).selections(com.netflix.nfgsdk.internal.graphql.data.selections.SocialActionSelections.root())
    .build()
  }

  /**
   * Delegates all variable writing to the generated adapter and passes this instance, so the
   * adapter reads the input list from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeInvitationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * Two mutations are equal when their input lists hold equal elements in the same order,
   * whichever instances they are.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AcknowledgeInvitationMutation) return false

    return input == other.input
  }

  override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  override fun toString(): String = "AcknowledgeInvitationMutation(input=$input)"

  companion object

  /**
   * Holds the one root field of the reply, whose name matches the response key.
   */
  class Data(  val ngpSocial_acknowledgeInvitation: NgpSocialAcknowledgeInvitation
) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return ngpSocial_acknowledgeInvitation == other.ngpSocial_acknowledgeInvitation
    }

    override fun hashCode(): Int {
      var result = ngpSocial_acknowledgeInvitation.hashCode()
      return result
    }

    override fun toString(): String = "Data(ngpSocial_acknowledgeInvitation=$ngpSocial_acknowledgeInvitation)"
  }

  class NgpCurrentPlayer(  val id: String
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpCurrentPlayer) return false

      return id == other.id
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      return result
    }

    override fun toString(): String = "NgpCurrentPlayer(id=$id)"
  }

  /**
   * Each fragment field is nullable, so a result whose __typename matches none of the three
   * fragment types leaves all three null. In that case only __typename tells the outcome.
   */
  class NgpSocialAcknowledgeInvitation(
    val __typename: String,
    val onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess?,
    val onNGPSocial_AcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError?,
    val onNGPSocial_ErrorOutcome: OnNGPSocial_ErrorOutcome?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpSocialAcknowledgeInvitation) return false

      return __typename == other.__typename
          && onNGPSocial_AcknowledgeNotificationSuccess == other.onNGPSocial_AcknowledgeNotificationSuccess
          && onNGPSocial_AcknowledgeNotificationError == other.onNGPSocial_AcknowledgeNotificationError
          && onNGPSocial_ErrorOutcome == other.onNGPSocial_ErrorOutcome
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, and each null fragment adds 0. For
     * example, with all three fragments null the result is __typename.hashCode() times 29791,
     * which is 31 cubed.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPSocial_AcknowledgeNotificationSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPSocial_AcknowledgeNotificationError?.hashCode() ?: 0)
      result = 31 * result + (onNGPSocial_ErrorOutcome?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "NgpSocial_acknowledgeInvitation(__typename=$__typename, onNGPSocial_AcknowledgeNotificationSuccess=" +
        "$onNGPSocial_AcknowledgeNotificationSuccess, onNGPSocial_AcknowledgeNotificationError=" +
        "$onNGPSocial_AcknowledgeNotificationError, onNGPSocial_ErrorOutcome=$onNGPSocial_ErrorOutcome)"
  }

  /**
   * readAt is typed Any? and may be null, so equality and hashing rely on whatever object the
   * adapter produced for it.
   */
  class Notification(  val readAt: Any?
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Notification) return false

      return readAt == other.readAt
    }

    override fun hashCode(): Int {
      var result = readAt?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Notification(readAt=$readAt)"
  }

  /**
   * Error result of acknowledging the notifications.
   */
  class OnNGPSocial_AcknowledgeNotificationError(  val developerMessage: String?
) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPSocial_AcknowledgeNotificationError) return false

      return developerMessage == other.developerMessage
    }

    override fun hashCode(): Int {
      var result = developerMessage?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "OnNGPSocial_AcknowledgeNotificationError(developerMessage=$developerMessage)"
  }

  /**
   * Success result of acknowledging the notifications.
   */
  class OnNGPSocial_AcknowledgeNotificationSuccess(
    val notifications: List<Notification>?,
    val ngpCurrentPlayer: NgpCurrentPlayer?
  ) {
    /**
     * Lists compare element by element in order, so the same notifications in a different order
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPSocial_AcknowledgeNotificationSuccess) return false

      return notifications == other.notifications
          && ngpCurrentPlayer == other.ngpCurrentPlayer
    }

    /**
     * When both fields are null the hash is 0. When only ngpCurrentPlayer is set, the hash is just
     * its hash, because 31 times 0 adds nothing.
     */
    override fun hashCode(): Int {
      var result = notifications?.hashCode() ?: 0
      result = 31 * result + (ngpCurrentPlayer?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "OnNGPSocial_AcknowledgeNotificationSuccess(notifications=$notifications, ngpCurrentPlayer=$ngpCurrentPlayer)"
  }

  /**
   * Generic error outcome.
   */
  class OnNGPSocial_ErrorOutcome(  val developerMessage: String?
) {
    /**
     * Compares the same single field as the acknowledgement-error class, but the is check keeps
     * instances of the two classes from ever being equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPSocial_ErrorOutcome) return false

      return developerMessage == other.developerMessage
    }

    override fun hashCode(): Int {
      var result = developerMessage?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "OnNGPSocial_ErrorOutcome(developerMessage=$developerMessage)"
  }
}
