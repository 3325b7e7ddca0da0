/*
 * Declares a single factory method that builds a diff from the game context, platform, user agent,
 * two loggers, the session, a string and a controller interface provider.
 */
package com.netflix.nfgsdk.internal;

import com.netflix.games.cl.ClLogger;
import com.netflix.mediaclient.service.NetflixPlatform;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.hashCode;

public interface GameSessionCreator {
    diff createSession(GameAppContext gameAppContext, NetflixPlatform netflixPlatform, UserAgent userAgent, ClLogger clLogger, hashCode beaconLogger, com.netflix.nfgsdk.internal.i.equals session, String str, com.netflix.games.e.CompositeMetrics controllerInterfaceProvider);
}
