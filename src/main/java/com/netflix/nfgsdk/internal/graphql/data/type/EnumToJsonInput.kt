/*
 * Models a GraphQL input with one optional Share field. Equals and hashCode compare and hash only
 * that wrapper.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput
 *
 */
public class EnumToJsonInput private constructor(
  public val base: Optional<Share>
  
) {

  /**
   * Callers can build this input only with base Absent, which leaves the field out of the request.
   * Two such instances are equal and share a hash.
   */
  public constructor() : this(Optional.Absent)

  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EnumToJsonInput) return false

    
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
    return "PinotCapabilitiesStandardCloudAppIconEntityTreatmentInput(base=$base)"
  }
}
