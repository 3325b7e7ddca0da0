/*
 * Models a GraphQL input carrying one optional Share field. Equals, hashCode and toString read
 * only that field.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * PinotCapabilitiesBannerWithTrailerEntityTreatmentInput
 *
 */
public class WebViewGameplayEvent private constructor(
  public val base: Optional<Share>
  
) {

  /**
   * As the primary constructor is private, instances built outside the class always have base
   * Absent and are equal to each other.
   */
  public constructor() : this(Optional.Absent)

  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebViewGameplayEvent) return false

    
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
    return "PinotCapabilitiesBannerWithTrailerEntityTreatmentInput(base=$base)"
  }
}
