/*
 * Declares social session state, with login, initialization, readiness and online checks, listener
 * registration, and access to its database and network services.
 */
package com.netflix.games.social;

import com.netflix.games.social.db.SocialDbServiceApi;
import com.netflix.games.social.network.SocialNetworkService;

public interface SocialSession {
    boolean isLoggedIn();

    boolean isInitialized();

    boolean isReady();

    void addListener(SocialEventHandler handler);

    void removeListener(SocialEventHandler handler);

    SocialDbServiceApi getDbService();

    boolean isOnline();

    SocialNetworkService getNetworkService();
}
