/*
 * Carries a login id, a password and an optional country code as a GraphQL input object, with
 * value equality over all three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

class LoginCredentials(
    val userLoginId: String,
    val password: String,
    val countryCode: Optional<String>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoginCredentials) return false

    if (userLoginId != other.userLoginId) return false
    if (password != other.password) return false
    if (countryCode != other.countryCode) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the three field hashes together in declaration order, multiplying by 31 at each step,
    // which covers the same fields that equals compares.
    var result = userLoginId.hashCode()
    result = 31 * result + password.hashCode()
    result = 31 * result + countryCode.hashCode()
    return result
  }

  override fun toString(): String =
      "LoginCredentials(userLoginId=$userLoginId, password=$password, countryCode=$countryCode)"
}
