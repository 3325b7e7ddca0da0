/*
 * Describes, as Apollo compiled selections, the SSO login mutation. The root field takes the
 * ssoToken variable and returns a result that is read by branching on __typename into a success
 * shape or a failure shape. A success yields a non-null account whose own fields come from a
 * fragment selection list applied when its __typename is Account. A failure yields a non-null
 * cause plus an optional localized string, whose value is requested in the locale given by the
 * operation's locale variable. Inner lists are built first and embedded into the outer ones at
 * initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationBaseEvent
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationPresented
import com.netflix.nfgsdk.internal.graphql.data.type.dumpEvent

// Compiled selection set of the ngpSSOLogin mutation.
object SsoLoginSelections {
  private val accountSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Account",
      possibleTypes = listOf("Account")
    ).selections(
      com.netflix.nfgsdk.internal.graphql.data.fragment.a.sparseIntArrayEquals.putMetric()
    )
    .build()
  )

  /**
   * account is declared non-null, so a success response without an account does not fit this
   * shape.
   */
  private val accountField = CompiledField.Builder(
    name = "account",
    type = com.netflix.nfgsdk.internal.graphql.data.type.build.diff.putMetric().notNull()
  )
  .selections(
    accountSelections
  )
  .build()

  /**
   * Only this nested field uses the locale variable, so the operation must declare locale even
   * though the root field takes only ssoToken.
   */
  private val valueField = CompiledField.Builder(
    name = "value",
    type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff()
  )
  .arguments(
    listOf(
      CompiledArgument(
        name = "locale",
        value = CompiledVariable("locale")
      )
    )
  )
  .build()

  /**
   * cause is required on failure, while localizedString and its value are both nullable.
   */
  private val errorFields = listOf(
    CompiledField.Builder(
      name = "cause",
      type = SocialNotificationPresented.type().notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "localizedString",
      type = dumpEvent.set.diff()
    )
    .selections(
      listOf(
        valueField
      )
    )
    .build()
  )

  /**
   * Results whose __typename is neither NGPSSOLoginSuccess nor NGPSSOLoginFailure contribute only
   * __typename.
   */
  private val loginResultSelections = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy.getMetric.diff().notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginSuccess",
      possibleTypes = listOf("NGPSSOLoginSuccess")
    ).selections(
      listOf(
        accountField
      )
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSSOLoginFailure",
      possibleTypes = listOf("NGPSSOLoginFailure")
    ).selections(
      errorFields
    )
    .build()
  )

  private val rootField = CompiledField.Builder(
    name = "ngpSSOLogin",
    type = SocialNotificationBaseEvent.type
  )
  .arguments(
    listOf(
      CompiledArgument(
        name = "ssoToken",
        value = CompiledVariable("ssoToken")
      )
    )
  )
  .selections(
    loginResultSelections
  )
  .build()

  /**
   * Returns a new one-element list per call around the shared root field.
   */
  @JvmStatic
  fun selections(): List<CompiledSelection> = listOf(
    rootField
  )
}
