/*
 * Holds an image fragment's optional key and url with value equality over both fields. hashCode
 * combines them as hash*31 plus each field's hash, counting null as 0, so two all-null images both
 * hash to 0.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class BasicImage(
  val key: String?,
  val url: String?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BasicImage) return false
    if (key != other.key) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    var _hash = 0
    _hash = _hash * 31 + (key?.hashCode() ?: 0)
    _hash = _hash * 31 + (url?.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String = "BasicImage(key=$key, url=$url)"
}
