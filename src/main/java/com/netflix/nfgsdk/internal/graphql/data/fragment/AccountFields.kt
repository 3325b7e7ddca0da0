package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/**
 * An account with profiles.
 */
data class AccountFields(
    val ownerGuid: String,
    val isNonMember: Boolean?,
    val profiles: List<Profile>,
    /**
     * The status of the user's membership.
     */
    val membershipStatus: MembershipStatus?,
) : Fragment.Data {
  /**
   * Each profile keeps its GraphQL __typename beside the shared ProfileFields data.
   */
  data class Profile(
    val __typename: String,
    val profileFields: ProfileFields,
  )
}
