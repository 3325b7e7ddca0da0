/*
 * A single factory method that builds a non-null Session from the game app context, the platform,
 * a user agent, a ClLogger, a SessionAgent, a status string and an SdkTracker, plus a UserState
 * that may be null.
 */
package com.netflix.nfgsdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.games.cl.ClLogger;
import com.netflix.games.metrics.SdkTracker;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserState;
import com.netflix.nfgsdk.internal.agent.SessionAgent;

public interface SessionFactory {

    @NonNull
    Session create(
            @NonNull GameAppContext platformClientContext,
            @NonNull NetflixPlatform netflixPlatform,
            @NonNull UserAgent userAgent,
            @NonNull ClLogger clLogger,
            @Nullable UserState userId,
            @NonNull SessionAgent appType,
            @NonNull String status,
            @NonNull SdkTracker sdkTracker);
}
