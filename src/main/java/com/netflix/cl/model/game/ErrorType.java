package com.netflix.cl.model.game;

/** The area an ErrorOccurred event reports an error in. */
public enum ErrorType {
    achievementsApi, appStore, auth, cloudSave, config, drm, identity, internalServer, leaderboardApi, network, profile, socialApi, statsApi
}
