package com.netflix.cl.model.game;

/** Values of the logged field, as its callers name them. */
public enum PlayerIdentityServiceStatus {
    errorLimitExceeded, errorNetwork, errorPlatformNotInitialized, errorUnknown, ok
}
