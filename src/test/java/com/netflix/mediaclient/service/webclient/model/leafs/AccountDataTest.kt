/*
 * Checks the mapping from an account's GraphQL fields to AccountData. Every profile is kept in its
 * given order. The user is the profile flagged as owner, carrying that profile's name and the
 * account's membership status. With no owner profile there is no user.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper.toAccountData
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An account fetched at login becomes the platform's AccountData: its profiles and its user. */
@RunWith(RobolectricTestRunner::class)
class AccountDataTest {
  /**
   * Builds a profile fragment with only the owner flag varying. Its uid and name derive from the
   * guid, so "p2" gives "name-p2" and each assertion can trace which profile became the user.
   */
  private fun profile(guid: String, owner: Boolean?) = AccountFields.Profile(
      "Profile", ProfileFields(guid, "uid-$guid", "name-$guid", owner, null, null, null, null, null, null, null))

  @Test
  fun userIsTheOwnerProfileWithTheAccountsMembership() {
    val data = AccountFields("acct", false, listOf(profile("p1", false), profile("p2", true)),
        MembershipStatus.CURRENT_MEMBER).toAccountData()

    assertEquals(listOf("p1", "p2"), data.userProfiles!!.map { it.profileGuid })
    val user = data.user!!
    // "p2" is the only profile whose owner flag is true, so it becomes the user even though it
    // comes second.
    assertEquals("p2", user.userGuid)
    assertEquals("name-p2", user.profileName)
    assertFalse(user.isNonMember)
    assertEquals(MembershipStatus.CURRENT_MEMBER, user.membershipStatus)
  }

  @Test
  fun noOwnerProfileGivesNoUser() {
    // An owner flag of null does not make a profile the owner, so the single profile yields no
    // user.
    val data = AccountFields("acct", null, listOf(profile("p1", null)), null).toAccountData()

    assertNull(data.user)
  }
}
