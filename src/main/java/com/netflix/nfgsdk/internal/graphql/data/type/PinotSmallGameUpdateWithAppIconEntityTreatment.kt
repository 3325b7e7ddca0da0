/*
 * Declares the PinotSmallGameUpdateWithAppIconEntityTreatment schema object as a single shared
 * ObjectType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

class PinotSmallGameUpdateWithAppIconEntityTreatment {
  /**
   * Companion-held, so every reference shares one ObjectType built on first use.
   */
  companion object {
    /**
     * Declares only the setPreferredLanguage.set() interface entry.
     */
    public val type: ObjectType = ObjectType(
      name = "PinotSmallGameUpdateWithAppIconEntityTreatment",
      implements = listOf(
          setPreferredLanguage.set()
      )
    )
  }
}
