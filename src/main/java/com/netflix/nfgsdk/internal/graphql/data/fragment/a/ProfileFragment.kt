/*
 * Declares the selections for an account: a non-null ownerGuid, a nullable isNonMember flag, a
 * non-null list of non-null profiles, and a membershipStatus. Each profile is read through
 * __typename plus a Profile fragment whose fields come from skipSpaces.putMetric(), which is
 * called once when this object initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileType as isLocked
import com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke

object sparseIntArrayEquals {
  /**
   * The fragment's type condition and its possible types are the same single name, so every
   * profile entry matches it.
   */
  private val profileFragment: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = createInterfaceProxy.type.notNull()
        ).build(), 
    CompiledFragment.Builder(
        typeCondition = "Profile",
        possibleTypes = listOf("Profile")
          ).selections(skipSpaces.putMetric()).build())

  private val profileFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "ownerGuid",
        type = InterfaceProxyHelper.scalarType.notNull()
        ).build(),
    CompiledField.Builder(
        name = "isNonMember",
        type = nativeInvoke.set()
        ).build(), 
    CompiledField.Builder(
        name = "profiles",
        type = isLocked.type.notNull().list().notNull()
        ).selections(profileFragment).build(), 
    CompiledField.Builder(
        name = "membershipStatus",
        type = MembershipStatus.type
        ).build())

  /**
   * Returns the same prebuilt list on every call. Callers embed it where account fields are
   * selected.
   */
  @JvmStatic
  public fun putMetric(): List<CompiledSelection> = profileFields
}
