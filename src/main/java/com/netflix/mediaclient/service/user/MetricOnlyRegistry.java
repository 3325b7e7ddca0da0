package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

/**
 * Credential registry that holds only a user id and no user authentication data.
 */
class MetricOnlyRegistry implements MSLUserCredentialRegistry {
  final String metric;

  MetricOnlyRegistry(String metric) {
    this.metric = metric;
  }

  @Override
  public com.netflix.msl.f.diff getUserAuthenticationData() {
    // Always null: this registry supplies only a user id, never authentication data.
    return null;
  }

  @Override
  public String getUserId() {
    return metric;
  }
}
