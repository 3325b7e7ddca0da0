/*
 * Holds the Apollo schema descriptor for the GraphQL object type AcquisitionConsent, which
 * declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class AcquisitionConsentType {
  public companion object {
    public val type: ObjectType = ObjectType("AcquisitionConsent")
  }
}
