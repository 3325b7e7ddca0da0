/*
 * Models a GraphQL player input with optional id and handle strings. Callers set them
 * independently through a public constructor whose defaults are Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * NGPPlayerInput
 *
 */
public class WiredConnection(
  public val id: Optional<String> = Optional.Absent,
  public val handle: Optional<String> = Optional.Absent
  
) {


  
  /**
   * For example, WiredConnection() and WiredConnection(Optional.Absent, Optional.Absent) are
   * equal, because both fields match as Absent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WiredConnection) return false

    
    if (this.id != other.id) {
      return false
    }
    
    if (this.handle != other.handle) {
      return false
    }


    
    return true
  }


  
  override fun hashCode(): Int {
    var result = id.hashCode()
    // Combines the hashes as 31 times id's hash plus handle's hash, matching the two checks in
    // equals.
    result = 31 * result + handle.hashCode()
    
    return result
  }


  
  override fun toString(): String {
    return "NGPPlayerInput(id=$id, handle=$handle)"
  }
}
