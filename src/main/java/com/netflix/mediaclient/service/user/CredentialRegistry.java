/*
 * Keeps a user id and its authentication data, fixed at construction, and returns them unchanged
 * for the credential registry calls.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

class CredentialRegistry implements MSLUserCredentialRegistry {
  final String userId;
  final com.netflix.msl.f.diff userAuthenticationData;
  final MSLUserCredentialRegistry registry;

  CredentialRegistry(String userId, com.netflix.msl.f.diff userAuthenticationData, MSLUserCredentialRegistry registry) {
    this.userId = userId;
    this.userAuthenticationData = userAuthenticationData;
    this.registry = registry;
  }

  @Override
  public com.netflix.msl.f.diff getUserAuthenticationData() {
    return userAuthenticationData;
  }

  @Override
  public String getUserId() {
    return userId;
  }

  @Override
  public String toString() {
    // Shows only the simple class name of the authentication data, or null when it is absent, so
    // the data's contents never appear in the string.
    return "UserAgent$MSLUserCredentialRegistry{" +
        "userId='" + userId + '\'' +
        ", userAuthenticationData=" +
        ( userAuthenticationData != null ? userAuthenticationData.getClass().getSimpleName() : "null" ) +
        '}';
  }
}
