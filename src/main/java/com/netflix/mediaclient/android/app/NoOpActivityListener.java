/*
 * Implements ActivityListener with empty attach and detach callbacks, so a subclass may override
 * either one alone.
 */
package com.netflix.mediaclient.android.app;

public class NoOpActivityListener implements ActivityProvider.ActivityListener {
    @Override
    public void onAttached(ActivityProvider provider) {
    }

    @Override
    public void onDetached(ActivityProvider provider) {
    }
}
