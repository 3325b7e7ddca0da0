/*
 * Describes a GraphQL mutation that switches the active profile by GUID, with an optional access
 * PIN and gameplay session id. Its variables are written by a separate adapter, and the response
 * is parsed by the ProfileSwitch response adapter. Because document() throws, the operation can
 * only be identified by its id and name. A parsed result carries a success branch (token, profile,
 * optional user), a failure branch (reason, optional localized text), or neither.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.adapter.ProfileSwitchMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.logging.ProfileSwitchResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart

data class ProfileSwitchMutation(
  val profileGuid: String,
  val profileAccessPin: String?,
  val gameplaySessionId: String?
) : Mutation<ProfileSwitchMutation.Data> {
  override fun id(): String =
    OPERATION_ID

  override fun name(): String =
    OPERATION_NAME

  /**
   * error() throws IllegalStateException on every call, so any code path that asks for the query
   * text fails here.
   */
  override fun document(): String =
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProfileSwitchMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so it reads and writes the whole Data object.
   */
  override fun adapter(): Adapter<Data> = ProfileSwitchResponseAdapter.ProfileSwitch.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation type. Its selections are
   * taken from createInterfaceProxy.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = MutationType.type).selections(
      createInterfaceProxy.selections)
    return builder.build()
  }

  data class Data(
    val ngpProfileSwitch: NgpProfileSwitch?
  ) : Mutation.Data

  /**
   * Both branch fields are nullable, so callers must check each one before use.
   */
  data class NgpProfileSwitch(
    val __typename: String,
    val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
    val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?
  )

  data class OnNGPProfileSwitchSuccess(
    val accessToken: AccessToken,
    val ngpProfile: NgpProfile,
    val ngpAuthenticatedUser: NgpAuthenticatedUser?
  )

  data class OnNGPProfileSwitchFailure(
    val reason: GameplayStart,
    val localizedString: LocalizedString?
  )

  data class AccessToken(
    val token: String
  )

  data class NgpProfile(
    val id: String
  )

  data class NgpAuthenticatedUser(
    val id: String
  )

  data class LocalizedString(
    val `value`: String?
  )

  companion object {
    const val OPERATION_ID: String = "a2cf7855-3dcb-46fb-91fc-a8457f45de48"

    const val OPERATION_NAME: String = "ProfileSwitch"
  }
}
