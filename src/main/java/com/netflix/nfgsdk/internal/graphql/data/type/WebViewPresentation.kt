/*
 * Models a GraphQL input with one optional ControllerCharacteristics field, with value equality
 * over that Optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * PinotCapabilitiesGallerySectionInput
 *
 */
public class WebViewPresentation private constructor(
  public val base: Optional<ControllerCharacteristics>
  
) {

  /**
   * Only public constructor, so external instances always carry base Absent and are omitted from
   * the request.
   */
  public constructor() : this(Optional.Absent)

  
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebViewPresentation) return false

    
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
    return "PinotCapabilitiesGallerySectionInput(base=$base)"
  }
}
