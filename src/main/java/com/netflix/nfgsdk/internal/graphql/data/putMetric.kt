/*
 * Defines an Apollo GraphQL mutation whose only variable is a list of SummarizeCloudSaveDB values,
 * together with the nested types its response is read into. The client takes the operation's id,
 * name and serialized variables from these overrides. It then parses the reply with the adapter
 * from adapter() into a Data holding one NgpSocialAcknowledgeInvitation, whose nullable members
 * carry success, error or generic-outcome details. rootField() describes the selection tree rooted
 * at a field named data. Every class here compares and hashes by value over all of its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.SummarizeCloudSaveDB
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent
import java.io.IOException

class putMetric(
  val metrics: List<SummarizeCloudSaveDB>,
) : Mutation<putMetric.Data> {
  /**
   * Always throws IllegalStateException through error(), because the query text is not kept in
   * this class; only id() and name() identify the operation, so callers must not depend on
   * document().
   */
  override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  
  override fun id(): String = OPERATION_ID
  
  override fun name(): String = OPERATION_NAME
  
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing the variables is handed to an external function that receives this whole operation;
    // IOException from the writer passes straight through, which is why the override declares it.
    com.netflix.nfgsdk.internal.graphql.data.c.putMetric.putMetric(writer, customScalarAdapters, this)
  }
  
  /**
   * The returned adapter reads the response into Data, and obj() wraps it so the payload is read
   * as a JSON object.
   */
  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.c.set.CompositeMetrics.obj()
  
  /**
   * Builds a fresh CompiledField on each call: the root is named data and its selections come from
   * a separately built list.
   */
  override fun rootField(): CompiledField = 
      CompiledField.Builder(
        name = "data",
        type = flushPriorityEvent.putMetric.CompositeMetrics()
      )
      .selections(com.netflix.nfgsdk.internal.graphql.data.a.diff.putMetric())
      .build()
  
  /**
   * Identity short-circuits first; otherwise only metrics decides equality, so two operations
   * built from equal lists are interchangeable.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if(other !is putMetric) return false
    if(metrics != other.metrics) return false
    return true
  }
  
  /**
   * Matches equals by using only metrics, and list hashing depends on order, so [a, b] and [b, a]
   * give different operations.
   */
  override fun hashCode(): Int = metrics.hashCode()
  
  override fun toString(): String = "AcknowledgeInvitationMutation(input=$metrics)"
  
  class Data(
    val NgpSocialAcknowledgeInvitation: NgpSocialAcknowledgeInvitation,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if(other !is Data) return false
      if(NgpSocialAcknowledgeInvitation != other.NgpSocialAcknowledgeInvitation) return false
      return true
    }
    
    override fun hashCode(): Int = NgpSocialAcknowledgeInvitation.hashCode()
    
    override fun toString(): String = "Data(ngpSocial_acknowledgeInvitation=$NgpSocialAcknowledgeInvitation)"
    
    companion object {
      const val STABILITY = 8
    }
  }
  
  /**
   * __typename is always present, while each of the three outcome members may be null
   * independently.
   */
  class NgpSocialAcknowledgeInvitation(
    val __typename: String,
    val onAcknowledgeNotificationSuccess: OnNGPSocialAcknowledgeNotificationSuccess?,
    val onAcknowledgeNotificationError: OnNGPSocialAcknowledgeNotificationError?,
    val onErrorOutcome: OnNGPSocialErrorOutcome?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if(other !is NgpSocialAcknowledgeInvitation) return false
      if(__typename != other.__typename) return false
      if(onAcknowledgeNotificationSuccess != other.onAcknowledgeNotificationSuccess) return false
      if(onAcknowledgeNotificationError != other.onAcknowledgeNotificationError) return false
      if(onErrorOutcome != other.onErrorOutcome) return false
      return true
    }
    
    override fun hashCode(): Int {
      // Combines the fields with a multiplier of 31 and uses 0 for null members. For example,
      // __typename "A" (hash 65) with all three outcomes null gives 65 → 2015 → 62465 → 1,936,415.
      var result = __typename.hashCode()
      result = 31 * result + (onAcknowledgeNotificationSuccess?.hashCode() ?: 0)
      result = 31 * result + (onAcknowledgeNotificationError?.hashCode() ?: 0)
      result = 31 * result + (onErrorOutcome?.hashCode() ?: 0)
      return result
    }
    
    override fun toString(): String = "NgpSocial_acknowledgeInvitation(__typename=$__typename, onNGPSocial_AcknowledgeNotificationSuccess=$onAcknowledgeNotificationSuccess, onNGPSocial_AcknowledgeNotificationError=$onAcknowledgeNotificationError, onNGPSocial_ErrorOutcome=$onErrorOutcome)"
    
    companion object {
      const val STABILITY = 8
    }
  }
  
  /**
   * Both members are nullable, so a success value can carry neither notifications nor a current
   * player.
   */
  class OnNGPSocialAcknowledgeNotificationSuccess(
    val notifications: List<Notification>?,
    val ngpCurrentPlayer: NgpCurrentPlayer?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if(other !is OnNGPSocialAcknowledgeNotificationSuccess) return false
      if(notifications != other.notifications) return false
      if(ngpCurrentPlayer != other.ngpCurrentPlayer) return false
      return true
    }
    
    override fun hashCode(): Int {
      var result = notifications?.hashCode() ?: 0
      result = 31 * result + (ngpCurrentPlayer?.hashCode() ?: 0)
      return result
    }
    
    override fun toString(): String = "OnNGPSocial_AcknowledgeNotificationSuccess(notifications=$notifications, ngpCurrentPlayer=$ngpCurrentPlayer)"
    
    companion object {
      const val STABILITY = 8
    }
  }
  
  class Notification(
    val readAt: Any?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if(other !is Notification) return false
      if(readAt != other.readAt) return false
      return true
    }
    
    override fun hashCode(): Int = readAt?.hashCode() ?: 0
    
    override fun toString(): String = "Notification(readAt=$readAt)"
    
    companion object {
      const val STABILITY = 8
    }
  }
  
  class NgpCurrentPlayer(
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if(other !is NgpCurrentPlayer) return false
      if(id != other.id) return false
      return true
    }
    
    override fun hashCode(): Int = id.hashCode()
    
    override fun toString(): String = "NgpCurrentPlayer(id=$id)"
  }
  
  /**
   * Has the same shape as OnNGPSocialErrorOutcome but is a distinct type. The is-check in equals
   * means the two never compare equal, even when both hold the same message.
   */
  class OnNGPSocialAcknowledgeNotificationError(
    val developerMessage: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if(other !is OnNGPSocialAcknowledgeNotificationError) return false
      if(developerMessage != other.developerMessage) return false
      return true
    }
    
    override fun hashCode(): Int = developerMessage?.hashCode() ?: 0
    
    override fun toString(): String = "OnNGPSocial_AcknowledgeNotificationError(developerMessage=$developerMessage)"
  }
  
  class OnNGPSocialErrorOutcome(
    val developerMessage: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if(other !is OnNGPSocialErrorOutcome) return false
      if(developerMessage != other.developerMessage) return false
      return true
    }
    
    override fun hashCode(): Int = developerMessage?.hashCode() ?: 0
    
    override fun toString(): String = "OnNGPSocial_ErrorOutcome(developerMessage=$developerMessage)"
  }
  
  companion object {
    /**
     * Returned by id(), while OPERATION_NAME is returned by name(); both are compile-time
     * constants shared by every instance.
     */
    const val OPERATION_ID: String = "ae04b868-871f-4194-91d0-f482bd41978f"
    const val OPERATION_NAME: String = "acknowledgeInvitation"
  }
}
