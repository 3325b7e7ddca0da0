package com.netflix.mediaclient.service.msl;

/** The user id and MSL user authentication data that requests of one profile are sent with. */
public interface MSLUserCredentialRegistry {
    com.netflix.msl.f.diff getUserAuthenticationData();

    String getUserId();
}
