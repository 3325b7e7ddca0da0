/*
 * Describes, as Apollo compiled selections, the push-consent registration mutation. A single root
 * field takes a nested pushDeviceInfo object built from operation variables and one constant. Its
 * result exposes a list of infos, each with a success flag. The three fields are built once and
 * nested bottom-up.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementCount
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementStatus

// Compiled selection set of the registerPushConsent mutation.
object RegisterPushConsentSelections {
  private val successField = CompiledField.Builder(
    name = "success",
    type = com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke.putMetric.set()
  )
  .build()

  /**
   * Neither infos nor its items are marked notNull, so either the list or any element may be null.
   */
  private val infosField = CompiledField.Builder(
    name = "infos",
    type = AchievementCount.type.list()
  )
  .selections(
    listOf(
      successField
    )
  )
  .build()

  /**
   * osType is a fixed literal rather than a variable, so every registration sent with these
   * selections reports ANDROID. The appVersion variable feeds both appVersion and uiVersion, so
   * the two fields always carry the same value.
   */
  private val registerPushConsentField = CompiledField.Builder(
    name = "registerPushConsent",
    type = AchievementStatus.type.notNull()
  )
  .arguments(
    listOf(
      CompiledArgument(
        name = "register",
        value = mapOf<String, Any?>(
          "pushDeviceInfo" to mapOf<String, Any?>(
            "deviceToken" to CompiledVariable("pushDeviceToken"),
            "osType" to "ANDROID",
            "appVersion" to CompiledVariable("appVersion"),
            "uiVersion" to CompiledVariable("appVersion"),
            "sdkVersion" to CompiledVariable("sdkVersion"),
            "isAlertEnabled" to CompiledVariable("isAlertEnabled"),
            "isBadgeEnabled" to CompiledVariable("isBadgeEnabled"),
            "isSoundEnabled" to CompiledVariable("isSoundEnabled"),
            "isVibrateEnabled" to CompiledVariable("isVibrateEnabled"),
            "isEasyModeEnabled" to CompiledVariable("isEasyModeEnabled")
          )
        )
      )
    )
  )
  .selections(
    listOf(
      infosField
    )
  )
  .build()

  /**
   * Returns a new one-element list per call around the shared root field.
   */
  @JvmStatic
  fun selections(): List<CompiledSelection> = listOf(
    registerPushConsentField
  )
}
