/*
 * Lets callers get the current Activity, ask whether it is ready or destroyed, and add or remove
 * two kinds of listener: one told when the provider attaches or detaches, and one handed an
 * Activity.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

public interface ActivityProvider {

    public interface ActivityListener {
        void onAttached(ActivityProvider activityProvider);

        void onDetached(ActivityProvider activityProvider);
    }

    public interface OnActivityListener {
        void onActivity(Activity activity);
    }

    void addListener(ActivityListener activityListener);

    void addOnActivityListener(OnActivityListener onActivityListener);

    Activity getActivity();

    boolean isActivityReady();

    boolean isDestroyed();

    void removeListener(ActivityListener activityListener);

    void removeOnActivityListener(OnActivityListener onActivityListener);
}
