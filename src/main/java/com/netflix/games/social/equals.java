/*
 * Declares accessors for a SocialDbServiceApi and an addMetricsCollector, four no-argument boolean
 * methods, and three void methods that each accept a SocialEventHandler.
 */
package com.netflix.games.social;

import com.netflix.games.social.db.SocialDbServiceApi;
import com.netflix.games.social.network.addMetricsCollector;

public interface equals {
    SocialDbServiceApi diff();

    void CompositeMetrics(SocialEventHandler socialEventHandler);

    boolean CompositeMetrics();

    addMetricsCollector equals();

    void getMetric(SocialEventHandler socialEventHandler);

    boolean getMetric();

    void putMetric(SocialEventHandler socialEventHandler);

    boolean putMetric();

    boolean set();
}
