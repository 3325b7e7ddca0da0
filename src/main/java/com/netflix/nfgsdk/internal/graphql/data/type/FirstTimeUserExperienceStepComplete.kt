package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable9

/**
 * Has no instance members; all its content is the companion ObjectType descriptor.
 */
public class FirstTimeUserExperienceStepComplete {
  /**
   * Companion initialization runs once per class load, so the decode runs once.
   */
  public companion object {
    // name is decoded from the string table
    public val metric: ObjectType = ObjectType(
        name = StringTable9.decodeString1(12896),
    )
  }
}
