/*
 * Wraps an optional Entities value in a fragment. Entities in turn pairs a required __typename
 * with a required pinotEntityConnection, and both classes compare and hash by value over their
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class PinotListSection(
  val entities: Entities?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotListSection) return false
    if (entities != other.entities) return false
    return true
  }

  override fun hashCode(): Int {
    var _hash = 0
    // With entities null the hash is 0, and every such section equals every other one.
    _hash = _hash * 31 + (entities?.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String = "PinotListSection(entities=$entities)"

  /**
   * Unlike the outer field, both properties here are non-null, so hashCode calls them directly
   * without a null fallback.
   */
  class Entities(
    val __typename: String,
    val pinotEntityConnection: PinotEntityConnection
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Entities) return false
      if (__typename != other.__typename) return false
      if (pinotEntityConnection != other.pinotEntityConnection) return false
      return true
    }

    override fun hashCode(): Int {
      var _hash = 0
      _hash = _hash * 31 + __typename.hashCode()
      _hash = _hash * 31 + pinotEntityConnection.hashCode()
      return _hash
    }

    override fun toString(): String = "Entities(__typename=$__typename, pinotEntityConnection=$pinotEntityConnection)"

    companion object {
      val VERSION: Int = 8
    }
  }
}
