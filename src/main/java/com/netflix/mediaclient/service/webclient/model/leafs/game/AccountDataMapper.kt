/*
 * Converts GraphQL account fragment data into the app's models: each fragment profile becomes a
 * UserProfileImpl, all sharing one membership status, and an account fragment's fields are copied
 * into an AccountData.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff

object AccountDataMapper {

    @JvmStatic
    fun toUserProfiles(
        items: List<AccountFragment.Profile>,
        membershipStatus: MembershipStatus?,
    ): List<UserProfile> = items.map { parsed ->
        UserProfileImpl(
            parsed.profileFields,
            membershipStatus,
        )
    }

    /** True when every profile of the account has its details set. */
    fun AccountFragment.hasAllMetrics() = profiles.all {
        // An account with no profiles counts as complete, because all() returns true on an empty
        // list.
        it.profileFields.ngpPlayer != null
    }

    fun AccountFragment.toAccountData(): AccountData {
        val metrics = AccountData(
            ownerGuid,
            profiles,
            isNonMember,
            membershipStatus,
        )
        // Logs the AccountData built above through its string form.
        Log.debug(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(13276), "toAccountData:: $metrics")
        return metrics
    }
}
