/*
 * Describes a GraphQL query with no variables that fetches the current game's notification
 * configuration. Its Firebase part holds either client and project details or a not-found error
 * message. The Apollo runtime calls rootField() for the selection tree and adapter() to turn the
 * response JSON into the nested data classes below. The class has no properties, so every instance
 * is equivalent.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.shouldSample as NotificationsConfigurationQueryResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.getScNProcessorsConf as NotificationsConfigurationQuerySelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType

import unnamed.StringTableAdapterD

@Suppress("unused")
public class NotificationsConfigurationQuery : Query<NotificationsConfigurationQuery.Data> {
  /**
   * Throws IllegalStateException on every call because the operation text is not kept, so only
   * name() and id() identify the operation here.
   */
  public override fun document(): String =
      error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = "NotificationsConfiguration"

  public override fun id(): String = "01ae012f-c67c-4933-af8c-f6bd097ef0a3"

  public override fun adapter(): Adapter<Data> = NotificationsConfigurationQueryResponseAdapter.set.obj()

  // Root field of the operation; its name comes from the string table.
  public override fun rootField(): CompiledField = CompiledField.Builder(
    StringTableAdapterD.getString(2837),
    QueryType.type,
  ).selections(NotificationsConfigurationQuerySelections.set()).build()

  /**
   * The query declares no variables, so nothing is written to the JSON writer.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

  public data class Data(
    public val ngpCurrentGameNotificationsConfiguration: NgpCurrentGameNotificationsConfiguration?,
  ) : Query.Data

  public data class NgpCurrentGameNotificationsConfiguration(
    public val firebaseConfig: FirebaseConfig?,
  )

  /**
   * __typename names the concrete type the server returned, and the two nullable fields carry the
   * type-specific fields for a found configuration or a not-found error.
   */
  public data class FirebaseConfig(
    public val __typename: String,
    public val onNGPMessaging_FirebaseConfig: OnNGPMessaging_FirebaseConfig?,
    public val onNGPMessaging_FirebaseConfigNotFoundError:
        OnNGPMessaging_FirebaseConfigNotFoundError?,
  )

  public data class OnNGPMessaging_FirebaseConfig(
    public val clientInfo: ClientInfo,
    public val projectInfo: ProjectInfo,
  )

  public data class ClientInfo(
    public val currentApiKey: String,
    public val mobileSdkAppId: String,
    public val androidPackageName: String,
  )

  public data class ProjectInfo(
    public val projectId: String,
    public val projectNumber: String,
  )

  public data class OnNGPMessaging_FirebaseConfigNotFoundError(
    public val message: String,
  )

  public companion object
}
