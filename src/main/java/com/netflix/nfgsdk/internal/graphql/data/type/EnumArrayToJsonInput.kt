/*
 * Models a GraphQL input with one optional base field holding a BridgeMessageDirection. Equality,
 * hashing and printing all delegate to that Optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * PinotCapabilitiesTallPanelSectionTreatmentInput
 *
 */
public class EnumArrayToJsonInput private constructor(
  public val base: Optional<BridgeMessageDirection>
  
) {

  /**
   * This is the only public constructor, so instances made outside the class always have base
   * Absent and compare equal to each other.
   */
  public constructor() : this(Optional.Absent)

  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EnumArrayToJsonInput) return false

    
    if (this.base != other.base) {
      return false
    }


    
    return true
  }


  
  override fun hashCode(): Int {
    var result = base.hashCode()
    
    return result
  }


  
  override fun toString(): String {
    return "PinotCapabilitiesTallPanelSectionTreatmentInput(base=$base)"
  }
}
