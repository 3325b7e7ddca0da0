/*
 * Models a GraphQL input with three optional fields and value semantics. Code outside the class
 * can only use the no-argument constructor, so every instance it builds has all three fields
 * Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * PinotCapabilitiesStandardEducationEntityTreatmentInput
 *
 */
public class BooleanObjectArrayToJsonInput private constructor(
  public val base: Optional<Share>,
  public val capabilitiesByButton: Optional<Presentation>,
  public val maxTotalButtons: Optional<Int>
  
) {

  /**
   * Absent, unlike Present(null), means the field is left out of the serialized input rather than
   * sent as null.
   */
  public constructor() : this(Optional.Absent, Optional.Absent, Optional.Absent)

  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BooleanObjectArrayToJsonInput) return false

    
    if (this.base != other.base) {
      return false
    }
    
    if (this.capabilitiesByButton != other.capabilitiesByButton) {
      return false
    }
    
    if (this.maxTotalButtons != other.maxTotalButtons) {
      return false
    }


    
    return true
  }


  
  override fun hashCode(): Int {
    var result = base.hashCode()
    // Folds the hashes with a 31 multiplier, so equal Optionals give equal results and hashCode
    // stays consistent with the field-by-field equals.
    result = 31 * result + capabilitiesByButton.hashCode()
    result = 31 * result + maxTotalButtons.hashCode()
    
    return result
  }


  
  override fun toString(): String {
    return "PinotCapabilitiesStandardEducationEntityTreatmentInput(base=$base, capabilitiesByButton=$capabilitiesByButton, maxTotalButtons=$maxTotalButtons)"
  }
}
