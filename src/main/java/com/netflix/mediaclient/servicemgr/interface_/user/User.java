package com.netflix.mediaclient.servicemgr.interface_.user;

import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

/**
 * The signed-in account's user (written from its callers: DefaultUser implements it, UserManager
 * and LoginHandler hold it).
 */
public interface User {
    String getUserGuid();

    String getProfileName();

    boolean isNonMember();

    MembershipStatus getMembershipStatus();
}
