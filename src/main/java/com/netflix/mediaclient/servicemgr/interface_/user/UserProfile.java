package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * One profile of the signed-in account; UserProfileImpl implements it. Callers read it both as
 * getters and as properties, and set the gamer id, access token, ucid and preferred language.
 */
public interface UserProfile {
    String getProfileGuid();

    String getProfileName();

    String getAvatarUrl();

    String getPrimaryLanguage();

    boolean isKidsProfile();

    boolean isPrimaryProfile();

    boolean isProfilePinLocked();

    String getUcid();

    void setUcid(String ucid);

    String getGamerProfileId();

    void setGamerProfileId(String gamerProfileId);

    String getGamerAccessToken();

    void setGamerAccessToken(String gamerAccessToken);

    String getFullHandle();

    String getGamePreferredLanguage();

    void setGamePreferredLanguage(String gamePreferredLanguage);
}
