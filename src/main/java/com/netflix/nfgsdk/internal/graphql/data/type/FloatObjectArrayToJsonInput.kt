/*
 * Models a GraphQL input with one optional Share field. Unlike the similar inputs, it offers a
 * public constructor that sets that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput
 *
 */
public class FloatObjectArrayToJsonInput private constructor(
  public val base: Optional<Share>
  
) {

  /**
   * Because the primary constructor is private, this leaves base Optional.Absent.
   */
  public constructor() : this(Optional.Absent)

  /**
   * Wraps the given Share as Present, so it is serialized as supplied. Two instances built from
   * equal Shares compare equal and hash alike.
   */
  public constructor(base: Share) : this(Optional.Present(base))

  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FloatObjectArrayToJsonInput) return false

    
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
    return "PinotCapabilitiesStandardMobileAppIconEntityTreatmentInput(base=$base)"
  }
}
