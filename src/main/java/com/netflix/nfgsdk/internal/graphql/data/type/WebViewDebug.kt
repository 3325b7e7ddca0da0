/*
 * Models a GraphQL input with one optional Share field, compared and hashed by value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * PinotCapabilitiesBoxShotWithRankEntityTreatmentInput
 *
 */
public class WebViewDebug private constructor(
  public val base: Optional<Share>
  
) {

  /**
   * Outside code gets only this constructor, so base stays Absent for them.
   */
  public constructor() : this(Optional.Absent)

  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebViewDebug) return false

    
    if (this.base != other.base) {
      return false
    }


    
    return true
  }


  
  override fun hashCode(): Int {
    // With one field, the hash is just base's hash. An Absent base gives the hash of
    // Optional.Absent.
    var result = base.hashCode()
    
    return result
  }


  
  override fun toString(): String {
    return "PinotCapabilitiesBoxShotWithRankEntityTreatmentInput(base=$base)"
  }
}
