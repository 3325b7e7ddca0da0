/*
 * Declares operations in Kotlin's coroutine calling form, each with a Continuation that receives
 * its outcome: Unit, a NetflixResult holding a Profile list, a String, or a map of
 * PresenceInfoResult values keyed by String. Two further void methods each take a
 * SocialEventHandler and return immediately with no Continuation.
 */
package com.netflix.games.social;

import com.netflix.games.NetflixResult;
import com.netflix.games.player.profiles.Profile;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CompositeMetricsCollector {
    Object CompositeMetrics(String profileId, Continuation<? super Unit> continuation);

    Object diff(Continuation<? super NetflixResult<List<Profile>>> continuation);

    Object diff(String str, Continuation<? super NetflixResult<String>> continuation);

    void diff(SocialEventHandler socialEventHandler);

    Object getMetric(List<String> list, Continuation<? super NetflixResult<Map<String, PresenceInfoResult>>> continuation);

    void getMetric(SocialEventHandler socialEventHandler);

    Object putMetric(Continuation<? super NetflixResult<List<Profile>>> continuation);

    Object putMetric(String str, Continuation<? super Unit> continuation);

    Object set(String str, Continuation<? super Unit> continuation);
}
