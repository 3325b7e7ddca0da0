/*
 * Defines a GraphQL mutation that sends one ssoToken variable, together with the typed result it
 * is parsed into. Writing the variable, building the root field and its selections, and reading
 * the response are each delegated to helpers in other packages. Because document() is unavailable,
 * name() and id() identify the operation. The result runs from Data to RenewSSOToken, whose two
 * nullable slots hold either a renewed token string or a reason the token was not renewed.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.auth.next
import com.netflix.nfgsdk.internal.graphql.data.c.ExtLogger
import com.netflix.nfgsdk.internal.graphql.data.logging.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.FetchDirectionCompanion
import com.netflix.nfgsdk.internal.graphql.data.type.flushPriorityEvent
import unnamed.MutationStrings

/**
 * Equality and hashing depend on ssoToken alone, so two mutations built with the same token are
 * equal.
 */
class CpuMetricsCollectorInitializer(
  val ssoToken: String
) : Mutation<CpuMetricsCollectorInitializer.Data> {
  /**
   * Response parsing comes from reinitForVppa.getMetric, wrapped as an Adapter by obj().
   */
  override fun adapter(): Adapter<Data> = reinitForVppa.getMetric.obj()

  /**
   * Combines a looked-up name with the type from flushPriorityEvent.CompositeMetrics(), and takes
   * the child selections from next.set().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    MutationStrings.lookup(2837),
    flushPriorityEvent.CompositeMetrics()
  )
    .selections(next.set())
    .build()

  override fun name(): String = "NgpRenewSSOToken"

  /**
   * Always throws, so callers must not ask for the mutation text.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String = "8a700d3e-e3c3-4841-9acd-5d5f782427da"

  /**
   * The ssoToken variable is written by ExtLogger.CompositeMetrics, which reads it from this
   * instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = ExtLogger.CompositeMetrics(writer, customScalarAdapters, this)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CpuMetricsCollectorInitializer) return false

    return ssoToken == other.ssoToken
  }

  override fun hashCode(): Int = ssoToken.hashCode()

  override fun toString(): String = "NgpRenewSSOTokenMutation(ssoToken=$ssoToken)"

  companion object

  /**
   * renewSSOToken is nullable. hashCode relies on Kotlin's null-safe hashCode() extension, which
   * gives 0 for null.
   */
  class Data(
    val renewSSOToken: RenewSSOToken?
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return renewSSOToken == other.renewSSOToken
    }

    override fun hashCode(): Int = renewSSOToken.hashCode()

    override fun toString(): String = "Data(renewSSOToken=$renewSSOToken)"
  }

  /**
   * __typename tells which outcome arrived. Callers pick the branch by checking onSSOTokenRenewed
   * and onSSOTokenNotRenewed for null.
   */
  class RenewSSOToken(
    @get:JvmName("__typename")
    val __typename: String,
    val onSSOTokenRenewed: OnSSOTokenRenewed?,
    val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RenewSSOToken) return false

      if (__typename != other.__typename) return false
      if (onSSOTokenRenewed != other.onSSOTokenRenewed) return false
      if (onSSOTokenNotRenewed != other.onSSOTokenNotRenewed) return false

      return true
    }

    /**
     * With both slots null, the hash is 31*31*h, where h is the hash of __typename.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onSSOTokenRenewed?.hashCode() ?: 0)
      result = 31 * result + (onSSOTokenNotRenewed?.hashCode() ?: 0)

      return result
    }

    override fun toString(): String = "RenewSSOToken(__typename=$__typename, onSSOTokenRenewed=$onSSOTokenRenewed, onSSOTokenNotRenewed=$onSSOTokenNotRenewed)"
  }

  /**
   * Success branch. Its non-null ssoToken is a separate value from the token passed in as the
   * mutation variable.
   */
  class OnSSOTokenRenewed(
    val ssoToken: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSSOTokenRenewed) return false

      return ssoToken == other.ssoToken
    }

    override fun hashCode(): Int = ssoToken.hashCode()

    override fun toString(): String = "OnSSOTokenRenewed(ssoToken=$ssoToken)"
  }

  class OnSSOTokenNotRenewed(
    val reason: FetchDirectionCompanion?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSSOTokenNotRenewed) return false

      // reason is compared by reference, so only the identical instance, or both being null,
      // counts as equal. hashCode returns 0 for a null reason to stay consistent with this.
      return reason === other.reason
    }

    override fun hashCode(): Int = reason?.hashCode() ?: 0

    override fun toString(): String = "OnSSOTokenNotRenewed(reason=$reason)"
  }
}
