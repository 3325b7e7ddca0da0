/*
 * Declares assign and compose, which share one signature: an AppView and two strings.
 */
package com.netflix.games.social.metrics;

import com.netflix.cl.model.AppView;

public interface MetricSink {
    void assign(AppView decodeFile,String decodeString, String decodeString2);
    void compose(AppView decodeFile,String decodeString, String decodeString2);
}
