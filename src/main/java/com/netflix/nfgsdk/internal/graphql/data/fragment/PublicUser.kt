/*
 * Holds a public user fragment: a required id and an optional public identity. That identity
 * carries its type name and an optional handle, which holds an optional full-handle string. Each
 * class compares, hashes and prints by its constructor properties, and null parts hash to 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class PublicUser(
  val id: String,
  val publicIdentity: PublicIdentity?
) : Fragment.Data {

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is PublicUser) return false

    if(this.id != other.id) return false
    if(this.publicIdentity != other.publicIdentity) return false
    return true
  }

  /**
   * For example, with publicIdentity null the result is 31 times the id's hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + publicIdentity.hashCode()
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>("id=$id")
    result.add("publicIdentity=$publicIdentity")
    return result.joinToString(prefix="PublicUser(", separator=", ", postfix=")")
  }

  /**
   * This PublicIdentity also carries a required typename, which takes part in equals, hashCode and
   * toString along with the handle.
   */
  class PublicIdentity(
    val typename: String,
    val handle: Handle?
  ) {

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is PublicIdentity) return false

      if(this.typename != other.typename) return false
      if(this.handle != other.handle) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + handle.hashCode()
      return result
    }

    override fun toString(): String {
      // This prints, for example, PublicIdentity(__typename=T, handle=Handle(fullHandle=null)).
      val result = mutableListOf<String>("__typename=$typename")
      result.add("handle=$handle")
      return result.joinToString(prefix="PublicIdentity(", separator=", ", postfix=")")
    }
  }

  class Handle(
    val fullHandle: String?
  ) {

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Handle) return false

      if(this.fullHandle != other.fullHandle) return false
      return true
    }

    override fun hashCode(): Int {
      var result = fullHandle.hashCode()
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>("fullHandle=$fullHandle")
      return result.joinToString(prefix="Handle(", separator=", ", postfix=")")
    }
  }
}
