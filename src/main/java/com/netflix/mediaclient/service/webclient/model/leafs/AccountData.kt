/*
 * Converts an account's GraphQL profile list into UserProfile objects and derives the account user
 * from whichever profile is flagged primary. All the work happens in init: the mapper builds
 * userProfiles first, then primaryProfile() scans them, and user is left null when no profile is
 * primary. When user is built, a null primaryProfile flag becomes true and a null status becomes
 * UNKNOWN.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.DefaultUser as AccountUser
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataMapper as ProfileMapper
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields as AccountFragment
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

class AccountData(
    ownerGuid: String,
    userProfiles: List<AccountFragment.Profile>,
    primaryProfile: Boolean?,
    membershipStatus: MembershipStatus?
) {

    private val metricSets: List<AccountFragment.Profile> = userProfiles
    private val flag: Boolean? = primaryProfile
    private val membershipStatus: MembershipStatus? = membershipStatus
    val ownerGuid: String = ownerGuid
    val userProfiles: List<UserProfile>?

    val user: AccountUser?

    init {
        // Must run before primaryProfile() below, which reads this list.
        this.userProfiles = ProfileMapper.toUserProfiles(metricSets, membershipStatus)

        val primaryProfile = primaryProfile()
        user = primaryProfile?.let {
            AccountUser(
                primaryProfile.getProfileGuid(),
                primaryProfile.getProfileName(),
                flag ?: true,
                membershipStatus ?: MembershipStatus.UNKNOWN
            )
        }
    }

    /**
     * Returns the first primary profile in list order, or null for a null or empty list or when
     * none is flagged.
     */
    fun primaryProfile(): UserProfile? {
        if (!userProfiles.isNullOrEmpty()) {
            for (userProfile in userProfiles) {
                if (userProfile.isPrimaryProfile()) {
                    return userProfile
                }
            }
        }
        return null
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("AccountData{ownerGuid='$ownerGuid', user=$user, userProfiles=[\n")
        for (userProfile in userProfiles!!) {
            builder.append("$userProfile,\n")
        }

        return builder.append("]}").toString()
    }
}
