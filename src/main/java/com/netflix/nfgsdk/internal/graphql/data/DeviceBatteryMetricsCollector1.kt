/*
 * Describes a GraphQL mutation for Apollo Kotlin. The outer class holds the three input variables,
 * and its overrides give Apollo a fixed operation id and name, a root field built from
 * ProfileSwitchSelections, a variables writer and a response adapter. Inputs are written by
 * ProfileSwitchVariablesAdapter from this instance. The reply is parsed by
 * ProfileSwitchResponseAdapter.Data into the nested Data tree, whose NgpProfileSwitch carries a
 * __typename plus a nullable success branch and a nullable failure branch. Every class here is
 * immutable and defines value equality and a 31-multiplier hash by hand over all its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileSwitchResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileSwitchVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.ProfileSwitchSelections
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart
import com.netflix.nfgsdk.internal.graphql.data.type.RootMutation
import unnamed.EncodedStrings

/**
 * This is a mutation to switch the active profile in a game session.
 *
 */
class DeviceBatteryMetricsCollector1(
  val profileGuid: String,
  val profileAccessPin: String?,
  val gameplaySessionId: String?
) : Mutation<DeviceBatteryMetricsCollector1.Data> {
  /**
   * The id is the same for every instance whatever the variables hold, because the variables are
   * written separately by serializeVariables.
   */
  override fun id(): String = "a2cf7855-3dcb-46fb-91fc-a8457f45de48"

  override fun name(): String = "ProfileSwitch"

  /**
   * Always throws IllegalStateException, so any caller that asks this operation for its query text
   * fails at runtime.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  /**
   * A new CompiledField is built on each call. It is typed as RootMutation and uses
   * ProfileSwitchSelections.root as its selection set, and its name is looked up from
   * EncodedStrings by index.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = EncodedStrings.get(2837),
    type = RootMutation.type
  ).selections(selections = ProfileSwitchSelections.root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance to the adapter, which writes profileGuid, profileAccessPin and
    // gameplaySessionId into the writer, and forwards customScalarAdapters for any custom scalar
    // types.
    ProfileSwitchVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a JSON object, which gives the
   * Adapter<Data> type this method must return.
   */
  override fun adapter(): Adapter<Data> = ProfileSwitchResponseAdapter.Data.obj()

  /**
   * Two instances are equal when all three variables match, and two null values count as a match,
   * so equal instances describe the same request.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is DeviceBatteryMetricsCollector1) {
      return false
    }

    if (profileGuid != other.profileGuid) {
      return false
    }
    if (profileAccessPin != other.profileAccessPin) {
      return false
    }
    if (gameplaySessionId != other.gameplaySessionId) {
      return false
    }

    return true
  }

  /**
   * Null fields add 0. For example, with both nullable fields null the result is 31 * (31 * h + 0)
   * + 0 = 961 * h, where h is profileGuid.hashCode(), and Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = profileGuid.hashCode()
    result = 31 * result + (profileAccessPin?.hashCode() ?: 0)
    result = 31 * result + (gameplaySessionId?.hashCode() ?: 0)
    return result
  }

  /**
   * Every constructor field is rendered, including profileAccessPin, under the
   * ProfileSwitchMutation label.
   */
  override fun toString(): String =
      "ProfileSwitchMutation(profileGuid=$profileGuid, profileAccessPin=$profileAccessPin, gameplaySessionId=$gameplaySessionId)"

  /**
   * The root of the parsed response. ngpProfileSwitch is nullable, so a Data without it hashes to
   * 0 and equals any other Data without it.
   */
  class Data(val ngpProfileSwitch: NgpProfileSwitch?) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data) {
        return false
      }

      if (ngpProfileSwitch != other.ngpProfileSwitch) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = ngpProfileSwitch?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpProfileSwitch=$ngpProfileSwitch)"
  }

  /**
   * __typename is always present. A caller branches on whichever of onNGPProfileSwitchSuccess and
   * onNGPProfileSwitchFailure is non-null.
   */
  class NgpProfileSwitch(
    val __typename: String,
    val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
    val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is NgpProfileSwitch) {
        return false
      }

      if (__typename != other.__typename) {
        return false
      }
      if (onNGPProfileSwitchSuccess != other.onNGPProfileSwitchSuccess) {
        return false
      }
      if (onNGPProfileSwitchFailure != other.onNGPProfileSwitchFailure) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPProfileSwitchSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPProfileSwitchFailure?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "NgpProfileSwitch(__typename=$__typename, onNGPProfileSwitchSuccess=$onNGPProfileSwitchSuccess, onNGPProfileSwitchFailure=$onNGPProfileSwitchFailure)"
  }

  /**
   * accessToken and ngpProfile are required in a success result, while ngpAuthenticatedUser may be
   * absent and then adds 0 to the hash.
   */
  class OnNGPProfileSwitchSuccess(
    val accessToken: AccessToken,
    val ngpProfile: NgpProfile,
    val ngpAuthenticatedUser: NgpAuthenticatedUser?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is OnNGPProfileSwitchSuccess) {
        return false
      }

      if (accessToken != other.accessToken) {
        return false
      }
      if (ngpProfile != other.ngpProfile) {
        return false
      }
      if (ngpAuthenticatedUser != other.ngpAuthenticatedUser) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = accessToken.hashCode()
      result = 31 * result + ngpProfile.hashCode()
      result = 31 * result + (ngpAuthenticatedUser?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OnNGPProfileSwitchSuccess(accessToken=$accessToken, ngpProfile=$ngpProfile, ngpAuthenticatedUser=$ngpAuthenticatedUser)"
  }

  /**
   * reason is a GameplayStart value. Null can occur at two levels here: localizedString itself may
   * be null, and so may its value.
   */
  class OnNGPProfileSwitchFailure(
    val reason: GameplayStart,
    val localizedString: LocalizedString?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is OnNGPProfileSwitchFailure) {
        return false
      }

      if (reason != other.reason) {
        return false
      }
      if (localizedString != other.localizedString) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = reason.hashCode()
      result = 31 * result + (localizedString?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "OnNGPProfileSwitchFailure(reason=$reason, localizedString=$localizedString)"
  }

  /**
   * The only field is the profile id, so equality and hashing reduce to comparing that string.
   */
  class NgpProfile(val id: String) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is NgpProfile) {
        return false
      }

      if (id != other.id) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "NgpProfile(id=$id)"
  }

  class NgpAuthenticatedUser(val id: String) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is NgpAuthenticatedUser) {
        return false
      }

      if (id != other.id) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "NgpAuthenticatedUser(id=$id)"
  }

  /**
   * A null value is allowed, and two instances with null values are equal and both hash to 0.
   */
  class LocalizedString(val value: String?) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is LocalizedString) {
        return false
      }

      if (value != other.value) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "LocalizedString(value=$value)"
  }

  /**
   * Equality is string equality of token, and toString prints the token exactly as received.
   */
  class AccessToken(val token: String) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is AccessToken) {
        return false
      }

      if (token != other.token) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = token.hashCode()

    override fun toString(): String = "AccessToken(token=$token)"
  }

  companion object
}
