/*
 * Tracks navigation for logging. A level session is started for a view and returns a numeric id,
 * which is later passed to stop or cancel. Navigate actions are started and stopped without any
 * id.
 */
package com.netflix.nfgsdk.internal.qoe.core.navigation;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Session;

public interface NavigationSessionTracker {
    void cancelNavigationLevelSession(Long sessionId);

    Session getExclusiveSession(String tag);

    void startNavigateAction(AppView appView, CommandValue commandValue, TrackingInfo trackingInfo);

    void stopNavigationLevelSession(Long sessionId);

    void stopNavigateAction();

    long startNavigationLevelSession(AppView appView, TrackingInfo trackingInfo);
}
