/*
 * Turns activity lifecycle callbacks into three kinds of notice: app foreground or background, SDK
 * UI shown or hidden, and the newly resumed activity. Started activities are kept by hash code in
 * startedActivityHashes, and an empty set is what counts as background, so onActivityStarted and
 * onActivityStopped must come in pairs for each activity. A separate counter of started
 * SdkBaseActivity instances drives onUiShown and onUiHidden as it moves between zero and non-zero.
 * The last resumed activity is held weakly and handed to availability listeners and to callers of
 * getCurrentActivity.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;
import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.lifecycle.LifecycleStateProvider;
import com.netflix.nfgsdk.uistate.SdkUiStateNotifier;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3;
import unnamed._u6dbu6cbu6f3u6edu6d6;
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff;
import unnamed._u6e3u6d0u6f7u6cdu6d0;
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da;
import unnamed.u6c9u6dbu6c2u6dau6c3;
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed;
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed;
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc;

public final class AppVisibilityTracker extends SimpleActivityLifecycleCallbacks implements AppStateMonitor, SdkUiStateNotifier,
        ActivityTracker, ActivityStateProvider, LifecycleStateProvider {
    /** Told when the app comes to the foreground and goes to the background (callers take either form). */
    public interface Listener extends AppStateListener {
        /**
         * A no-op hook that the one-argument form falls back to, so an implementer may override
         * whichever form it needs.
         */
        default void onAppForeground() {
        }

        default void onAppForeground(AppVisibilityTracker tracker) {
            onAppForeground();
        }

        default void onAppBackground(AppVisibilityTracker tracker) {
        }

        /**
         * Bridges the general AppStateListener callback to this interface by casting the monitor,
         * which therefore has to be an AppVisibilityTracker or the cast throws.
         */
        @Override
        default void onForeground(AppStateMonitor monitor) {
            onAppForeground((AppVisibilityTracker) monitor);
        }

        @Override
        default void onBackground(AppStateMonitor monitor) {
            onAppBackground((AppVisibilityTracker) monitor);
        }
    }

    /**
     * Held weakly so tracking never keeps a finished activity in memory; it is null until the
     * first resume.
     */
    private WeakReference<Activity> currentActivity;
    private final Context appContext;
    private final AtomicInteger activityCount = new AtomicInteger(1);
    // Hash codes of started activities; non-empty means the app is in the foreground.
    private final Set<Integer> startedActivityHashes = new HashSet<>();
    /**
     * Counts started SdkBaseActivity instances not yet stopped; the step from 0 to 1 fires
     * onUiShown and the step from 1 to 0 fires onUiHidden.
     */
    private final AtomicInteger sdkActivitiesVisibleCount = new AtomicInteger();
    /**
     * Synchronized wrappers make single calls thread-safe, but iterating one needs a block
     * synchronized on that wrapper, as the loops over the availability and app-state collections
     * do.
     */
    private final List<AppStateListener> appStateListeners = Collections.synchronizedList(new ArrayList<>());
    private final Set<ActivityAvailabilityListener> activityAvailabilityListeners = Collections.synchronizedSet(new HashSet<>());
    private final List<OnUiStateChanged> sdkUiListeners = Collections.synchronizedList(new ArrayList<>());

    /**
     * This constructor registers nothing and notifies no listener; the tracker reacts only once
     * lifecycle callbacks reach it.
     */
    public AppVisibilityTracker(PlatformClientContext platformClientContext) {
        Log.debug(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3._۵_ۇۚ۷۵_(9796), "AppStateChanged:: Changing app state from none to foreground");
        appContext = platformClientContext.getContext();
    }

    /**
     * Routes into addAppStateListener, so the same duplicate check applies.
     */
    public final void addListener(Listener listener) {
        addAppStateListener(listener);
    }

    @Override
    public final void addListener(ActivityTracker.Listener listener) {
        addActivityAvailabilityListener(listener);
    }

    @Override
    public final void removeListener(ActivityTracker.Listener listener) {
        removeActivityAvailabilityListener(listener);
    }

    @Override
    public final Activity currentActivity() {
        return getCurrentActivity();
    }

    @Override
    public final void addActivityAvailabilityListener(ActivityAvailabilityListener listener) {
        // Backed by a set, so adding a listener twice leaves one entry and one callback per
        // resume.
        activityAvailabilityListeners.add(listener);
    }

    @Override
    public final boolean isApplicationInBackground() {
        return !isApplicationInForeground();
    }

    @Override
    public final void removeAppStateListener(AppStateListener multiplayerAppStateListener) {
        appStateListeners.remove(multiplayerAppStateListener);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        String str = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed._۫ۻۋۮ_ۻ۱ۢ۠۬(9798) + activity.getClass().getCanonicalName();
        Log.info(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(9796), str);
        activityCount.decrementAndGet();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);

        activityCount.incrementAndGet();
        // Overwritten on every resume and never cleared on pause, so it names the most recently
        // resumed activity.
        this.currentActivity = new WeakReference<>(activity);
        Log.debug(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da._۱ۉۢۋۢ_ۑۡۉ_ے(9796), "send onActivity:: activityAvailabilityListeners ");

        // Listeners receive the just-resumed activity read back from the weak reference; if it has
        // already been collected, they are skipped rather than given null.
        synchronized (this.activityAvailabilityListeners) {
            for (ActivityAvailabilityListener listener : this.activityAvailabilityListeners) {
                WeakReference<Activity> weakReference = this.currentActivity;
                Activity current = null;
                if (weakReference != null) {
                    current = weakReference.get();
                }
                if (current != null) {
                    listener.onActivity(current);
                }
            }
        }
        Log.info("nf_appVisible", _u6e0u6c8u6ceu6ccu6cau6c1u6ff.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(9805) + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.info(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.__ۊ۟ۑ۷ۢۘ(9796), "onActivityStarted %s", activity.getClass().getCanonicalName());
        // A second start for an activity whose hash is already present returns here, before the
        // SDK count, the foreground check and the NetflixActivityStateManager call, so none of
        // them repeat.
        if (this.startedActivityHashes.contains(activity.hashCode())) {
            Log.info("nf_appVisible", "onActivityStarted %s alreadyDone", activity.getClass().getCanonicalName());
            return;
        }
        if (activity instanceof SdkBaseActivity) {
            Log.debug(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.ےۺ۰_۱(9796), "visible mSdkActivitiesVisibleCount = " + this.sdkActivitiesVisibleCount.get());

            // Read before the increment: with count 0 the result is false, the count becomes 1 and
            // onUiShown fires; with count 1 it is true, the count becomes 2 and no callback runs.
            boolean z2 = this.sdkActivitiesVisibleCount.get() > 0;
            this.sdkActivitiesVisibleCount.incrementAndGet();
            if (!z2) {
                Log.debug(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.__ۊ۟ۑ۷ۢۘ(9796), "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from hidden to visible");
                for (OnUiStateChanged onUiStateChanged : this.sdkUiListeners) {
                    onUiStateChanged.onUiShown();
                }
            } else {
                Log.debug(u6c9u6dbu6c2u6dau6c3.ۥۖ۴(9796), "sendNetflixUiChange: SDK UI from visible to visible");
            }
        }
        // Taken before the add: an empty set gives 1, meaning the app was in the background, so
        // after this hash is added the foreground listeners are told; a non-empty set gives 0 and
        // no event.
        int isFirstStart = this.startedActivityHashes.size() > 0 ? 0 : 1;
        this.startedActivityHashes.add(activity.hashCode());
        if (isFirstStart == 0) {
            Log.debug("nf_appVisible", _u6e3u6d0u6f7u6cdu6d0.ۥۖ۴(9809));
        } else {
            Log.debug(_u6dbu6cbu6f3u6edu6d6._۵_ۇۚ۷۵_(9796), u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da._۫ۻۋۮ_ۻ۱ۢ۠۬(9808));
            if (isApplicationInForeground()) {
                synchronized (this.appStateListeners) {
                    for (AppStateListener multiplayerAppStateListener : this.appStateListeners) {
                        multiplayerAppStateListener.onForeground(this);
                    }
                }
            }
        }

        // Runs for every start that passed the duplicate check, whether or not it moved the app to
        // the foreground.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.info(u6c9u6dbu6c2u6dau6c3._۱ۉۢۋۢ_ۑۡۉ_ے(9796), "onActivityStopped %s", activity.getClass().getCanonicalName());
        if (activity instanceof SdkBaseActivity) {
            Log.debug(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed._۴ۙہ۰ۚۅۓ(9796), "hidden mSdkActivitiesVisibleCount = " + this.sdkActivitiesVisibleCount.get());
            // Decrement first, then test: count 1 becomes 0 and onUiHidden fires; count 2 becomes
            // 1 and only a warning is logged.
            this.sdkActivitiesVisibleCount.decrementAndGet();
            if (!(this.sdkActivitiesVisibleCount.get() > 0)) {
                Log.debug(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.ےۺ۰_۱(9796), "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from visible to hidden, report");
                for (OnUiStateChanged onUiStateChanged : this.sdkUiListeners) {
                    onUiStateChanged.onUiHidden();
                }
            } else {
                Log.warn(_u6e3u6d0u6f7u6cdu6d0._۱ۉۢۋۢ_ۑۡۉ_ے(9796), "sendNetflixUiChange: SDK UI from hidden to hidden?");
            }
        }

        // Taken before removal, where a non-empty set means the app counted as foreground. With
        // {h}, removing h empties the set, isApplicationInForeground turns false and onBackground
        // fires; with {h1, h2}, stopping h1 leaves h2 and sends nothing.
        int wasStartedFromBackground = this.startedActivityHashes.size() > 0 ? 1 : 0;

        // Removal is by hash code, the same key onActivityStarted added, so a stop for an activity
        // that was never recorded removes nothing.
        this.startedActivityHashes.remove(activity.hashCode());
        if (wasStartedFromBackground != 0) {
            Log.debug("nf_appVisible", u6c9u6dbu6c2u6dau6c3.ۥۖ۴(9811));
            if (!isApplicationInForeground()) {
                synchronized (this.appStateListeners) {
                    for (AppStateListener multiplayerAppStateListener : this.appStateListeners) {
                        Log.debug("nf_appVisible", "sendAppInBackgroundEvent:: listener: %s ", multiplayerAppStateListener.getClass().getSimpleName());
                        multiplayerAppStateListener.onBackground(this);
                    }
                }
                return;
            }
        } else {
            Log.debug("nf_appVisible", "Application was already in background, do NOT send event");
        }
    }

    @Override
    public final Activity getCurrentActivity() {
        WeakReference<Activity> weakReference = this.currentActivity;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final void addAppStateListener(AppStateListener multiplayerAppStateListener) {
        // Duplicates are ignored, so a listener added twice still gets one callback per event;
        // whether two listeners match follows the listener's equals.
        if (!this.appStateListeners.contains(multiplayerAppStateListener)) {
            this.appStateListeners.add(multiplayerAppStateListener);
        }
    }

    @Override
    public final void removeActivityAvailabilityListener(ActivityAvailabilityListener listener) {
        activityAvailabilityListeners.remove(listener);
    }

    @Override
    public final void addOnUiStateChanged(OnUiStateChanged onUiStateChanged) {
        // Same duplicate rule as for app state listeners.
        if (!this.sdkUiListeners.contains(onUiStateChanged)) {
            this.sdkUiListeners.add(onUiStateChanged);
        }
    }

    @Override
    public final boolean isApplicationInForeground() {
        // Foreground means at least one started activity that has not yet stopped; every call logs
        // its answer.
        boolean z = this.startedActivityHashes.size() > 0;
        Object[] args = {z};
        Log.debug(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ےۺ۰_۱(9796), "isApplicationInForeground: %b", args);
        return z;
    }
}
