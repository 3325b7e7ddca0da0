/*
 * Holds a button fragment's type name, optional display text and a required OnPress wrapping an
 * AnyAction with its own type name.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class PinotHawkinsButton(
  public val __typename: String,
  public val displayString: String?,
  public val onPress: OnPress,
) : Fragment.Data {
  public data class OnPress(
    public val __typename: String,
    public val anyAction: AnyAction,
  )
}
