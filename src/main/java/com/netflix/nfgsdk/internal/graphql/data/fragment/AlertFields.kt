/*
 * Holds an alert's optional title, message, error code and two optional actions, where every text
 * value pairs its __typename with a LocalizedStringFields fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.fragment.LocFormattedValue as LocalizedStringFields

public data class AlertFields(
  public val title: Title?,
  public val message: Message?,
  public val errorCode: String?,
  public val dismissAction: DismissAction?,
  public val secondaryAction: SecondaryAction?,
) : Fragment.Data {
  public data class Title(
    public val __typename: String,
    public val localizedStringFields: LocalizedStringFields,
  )

  public data class Message(
    public val __typename: String,
    public val localizedStringFields: LocalizedStringFields,
  )

  public data class DismissAction(
    public val label: Label?,
  )

  public data class Label(
    public val __typename: String,
    public val localizedStringFields: LocalizedStringFields,
  )

  /**
   * Shaped like DismissAction but typed with Label1, so the two action labels are distinct classes
   * even though both hold the same fields.
   */
  public data class SecondaryAction(
    public val label: Label1?,
  )

  public data class Label1(
    public val __typename: String,
    public val localizedStringFields: LocalizedStringFields,
  )
}
