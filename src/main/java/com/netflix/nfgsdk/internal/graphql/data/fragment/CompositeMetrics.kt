/*
 * Holds account data read through a GraphQL fragment: an owner GUID, a nullable non-member flag, a
 * nullable membership status and a list of profiles that each carry their __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

data class CompositeMetrics(
    val ownerGuid: String,
    val isNonMember: Boolean?,
    val profiles: List<Profile>,
    val membershipStatus: MembershipStatus?
) : Fragment.Data {
  /**
   * Builds the text by concatenation under the label AccountFields and lists the four properties
   * in declaration order.
   */
  override fun toString(): String =
      "AccountFields(ownerGuid=" + ownerGuid + ", isNonMember=" + isNonMember + ", profiles=" + profiles +
          ", membershipStatus=" + membershipStatus + ")"

  data class Profile(
      val __typename: String,
      val profileFields: eventAdded
  )
}
