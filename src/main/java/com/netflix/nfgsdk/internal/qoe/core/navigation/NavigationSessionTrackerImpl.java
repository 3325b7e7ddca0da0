/*
 * Forwards navigation tracking to the shared Logger singleton, except that ending a navigate
 * action goes through ExtLogger by the exclusive session name. Every method checks whether logging
 * is disabled and then skips the Logger call, returning null or -1 where a value is due. Level
 * sessions are handled by the id that startNavigationLevelSession returns. Debug messages are
 * built only when debug mode is on, so the string work costs nothing otherwise.
 */
package com.netflix.nfgsdk.internal.qoe.core.navigation;

import com.netflix.cl.ExtLogger;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.action.Navigate;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.DebugUtils;

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3;
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da;
import unnamed.u6c9u6dbu6c2u6dau6c3;
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed;

public final class NavigationSessionTrackerImpl implements NavigationSessionTracker {
    private static final String TAG = "nf_navigation";

    @Override // com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationSessionTracker
    public final void cancelNavigationLevelSession(Long sessionId) {
        if (Logger.INSTANCE.isDisabled()) {
            return;
        }
        if (DebugUtils.isDebugEnabled()) {
                        StringBuilder sb = new StringBuilder();
            sb.append("cancelNavigationLevelSession sessionId: ");
            // A null sessionId is appended as the text null rather than throwing.
            sb.append(sessionId);
            sb.append(" :");
            String sb2 = sb.toString();
            if (sb2 == null) {
                sb2 = u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da._۱ۉۢۋۢ_ۑۡۉ_ے(18);
            }
            Log.debug(TAG, sb2);
        }
        // Cancels rather than ends the session; the boxed id reaches Logger as given, null
        // included.
        Logger.INSTANCE.cancelSession(sessionId);
    }

    @Override // com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationSessionTracker
    public final Session getExclusiveSession(String tag) {
        // When logging is disabled this returns null without asking Logger, so callers must handle
        // a null session.
        if (Logger.INSTANCE.isDisabled()) {
            return null;
        }
        return Logger.INSTANCE.getExclusiveSession(tag);
    }

    @Override // com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationSessionTracker
    public final void startNavigateAction(AppView button, CommandValue command, TrackingInfo trackingInfo) {
        if (Logger.INSTANCE.isDisabled()) {
            return;
        }
        if (DebugUtils.isDebugEnabled()) {
                        StringBuilder sb = new StringBuilder();
            sb.append("startNavigateAction button=");
            sb.append(button);
            sb.append(" command=");
            // A null command is logged as null instead of calling name() on it.
            sb.append(command != null ? command.name() : null);
            String sb2 = sb.toString();
            if (sb2 == null) {
                sb2 = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3._۱ۉۢۋۢ_ۑۡۉ_ے(18);
            }
            Log.debug(TAG, sb2);
        }
        // Starts a Navigate session with the button, null in the second position, and the command
        // and tracking info. The returned id is dropped because the action is later ended by name.
        Logger.INSTANCE.startSession((Session) new Navigate(button, null, command, trackingInfo));
    }

    @Override // com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationSessionTracker
    public final void stopNavigationLevelSession(Long sessionId) {
        if (Logger.INSTANCE.isDisabled()) {
            return;
        }
        if (DebugUtils.isDebugEnabled()) {
                        StringBuilder sb = new StringBuilder();
            sb.append("stopNavigationLevelSession sessionId: ");
            sb.append(sessionId);
            sb.append(" :");
            String sb2 = sb.toString();
            if (sb2 == null) {
                sb2 = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(18);
            }
            Log.debug(TAG, sb2);
        }
        // Ends the session normally, unlike cancelNavigationLevelSession, which calls
        // cancelSession for the same kind of id.
        Logger.INSTANCE.endSession(sessionId);
    }

    @Override // com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationSessionTracker
    public final void stopNavigateAction() {
        if (Logger.INSTANCE.isDisabled()) {
            return;
        }
        boolean debugEnabled = DebugUtils.isDebugEnabled();
        // Name under which the navigate action is registered as the exclusive session
        String sessionName = u6c9u6dbu6c2u6dau6c3._۴ۙہ۰ۚۅۓ(1435);
        // The same session name serves both the debug lookup and the ExtLogger call below.
        if (debugEnabled) {
            // The exclusive session is read by name and cast to Navigate; if none exists, view,
            // parent view and command are all logged as null.
            Navigate navigate = (Navigate) Logger.INSTANCE.getExclusiveSession(sessionName);
                        AppView view = navigate != null ? navigate.getView() : null;
            AppView parentView = navigate != null ? navigate.getParentView() : null;
            CommandValue command = navigate != null ? navigate.getCommand() : null;
            StringBuilder sb = new StringBuilder();
            sb.append("stopNavigateAction view=");
            sb.append(view);
            sb.append(" parentView=");
            sb.append(parentView);
            sb.append(" command=");
            sb.append(command);
            String sb2 = sb.toString();
            if (sb2 == null) {
                sb2 = "null";
            }
            Log.debug(TAG, sb2);
        }
        // Ending goes through ExtLogger by name rather than Logger by id, which fits
        // startNavigateAction keeping no id.
        ExtLogger.INSTANCE.endExclusiveAction(sessionName);
    }

    @Override // com.netflix.nfgsdk.internal.qoe.core.navigation.NavigationSessionTracker
    public final long startNavigationLevelSession(AppView appView, TrackingInfo trackingInfo) {
        // A session starts only when logging is on and a view is given; if either fails, control
        // falls through to the -1 return below.
        if (!Logger.INSTANCE.isDisabled() && appView != null) {
            Number l = Logger.INSTANCE.startSession((Session) new NavigationLevel(appView, trackingInfo));
            // A null id from Logger also becomes -1, the same value returned in the disabled and
            // null-view cases.
            long longValue = l != null ? l.longValue() : -1L;
            if (DebugUtils.isDebugEnabled()) {
                                StringBuilder sb = new StringBuilder();
                sb.append("startNavigationLevelSession appView: ");
                sb.append(appView);
                sb.append(" sessionId: ");
                sb.append(longValue);
                sb.append(" trackingInfo: ");
                sb.append(trackingInfo);
                String sb2 = sb.toString();
                if (sb2 == null) {
                    sb2 = "null";
                }
                Log.debug(TAG, sb2);
            }
            return longValue;
        }
        // This check sits outside the first condition, so a null view is reported even with
        // logging disabled. Example: disabled with a null view logs the error and returns -1;
        // disabled with a view returns -1 silently.
        if (appView == null) {
            Log.error(TAG, "appView is null");
        }
        return -1L;
    }
}
