/*
 * Models the three kinds of user and converts between them and two membership-status enums.
 * Converting to the player-access MembershipStatus is one-to-one. Converting from the GraphQL enum
 * can give null or merge two statuses into one. The nullable-receiver predicates let callers test
 * a type that may be missing without checking for null first.
 */
package com.netflix.mediaclient.service.user

import com.netflix.games.player.access.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus as NfgMembershipStatus

enum class UserType {

    GUEST,

    REGISTERED_GUEST,

    MEMBER;

    /**
     * Each constant maps to the MembershipStatus value of the same name, so this never fails.
     */
    fun toMembershipStatus(): MembershipStatus{
        return when(this){
            GUEST -> {MembershipStatus.GUEST}
            REGISTERED_GUEST -> {MembershipStatus.REGISTERED_GUEST}
            MEMBER -> {MembershipStatus.MEMBER}
        }
    }

    companion object{
        /**
         * UNKNOWN and UNKNOWN__ map to null, so callers must handle a missing type. FORMER_MEMBER and
         * NEVER_MEMBER both map to REGISTERED_GUEST.
         */
        fun NfgMembershipStatus.toUserType(): UserType? {
            return when (this) {
                NfgMembershipStatus.UNKNOWN, NfgMembershipStatus.UNKNOWN__ -> null
                NfgMembershipStatus.FORMER_MEMBER, NfgMembershipStatus.NEVER_MEMBER -> {UserType.REGISTERED_GUEST}
                NfgMembershipStatus.NON_REGISTERED_MEMBER -> {UserType.GUEST}
                NfgMembershipStatus.CURRENT_MEMBER -> {UserType.MEMBER}
            }
        }
        /**
         * A null receiver compares unequal to every constant, so this predicate and the three
         * below it all return false for a missing type.
         */
        fun UserType?.isGuest() = this == GUEST
        fun UserType?.isRegisteredGuest() = this == REGISTERED_GUEST
        fun UserType?.isMember() = this == MEMBER
        /**
         * True for MEMBER and REGISTERED_GUEST, which covers everything except GUEST and null.
         */
        fun UserType?.isMemberOrRegisteredGuest() = this == MEMBER || this == REGISTERED_GUEST
    }
}
