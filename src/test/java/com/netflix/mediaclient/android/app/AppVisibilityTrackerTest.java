/*
 * Starts the SDK, then drives activity lifecycles with Robolectric controllers. After each step it
 * reads the crash reporter's foreground flag and the platform tracker's current activity. The
 * hand-over follows Android's order: the first activity pauses, the second starts and resumes, and
 * only then does the first stop, so a started activity exists throughout and the flag never turns
 * false mid-switch.
 */
package com.netflix.mediaclient.android.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.netflix.games.GameHost;
import com.netflix.games.NetflixGames;
import com.netflix.games.performance.crashreporting.CrashReportingExtendedApi;
import com.netflix.mediaclient.service.NetflixPlatformProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppVisibilityTrackerTest {

    /**
     * Crash reporting's app visibility from the SDK's start: the platform's tracker puts the app in the
     * foreground when its first activity starts and in the background when its last one stops.
     */
    @Test
    public void crashReportingFollowsTheFirstStartedAndLastStoppedActivity() {
        NetflixGames games = GameHost.startSdk();
        CrashReportingExtendedApi crashReporting = (CrashReportingExtendedApi) games.getCrashReportingApi();
        AppVisibilityTracker tracker = NetflixPlatformProvider.INSTANCE.getNetflixPlatform().getServices().getActivityTracker();
        assertFalse(crashReporting.getCrashReporterConfig().getApplicationIsInForeground());

        // The first start turns the flag true, and the resumed activity becomes the tracker's
        // current one.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start().resume();
        assertTrue(crashReporting.getCrashReporterConfig().getApplicationIsInForeground());
        assertSame(first.get(), tracker.currentActivity());

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        first.pause();
        second.start().resume();
        first.stop();
        assertTrue(crashReporting.getCrashReporterConfig().getApplicationIsInForeground());
        assertSame(second.get(), tracker.currentActivity());

        // Stopping the only started activity makes the flag false.
        second.pause().stop();
        assertFalse(crashReporting.getCrashReporterConfig().getApplicationIsInForeground());
        // A start alone, without resume, is enough to bring the flag back to true.
        second.start();
        assertTrue(crashReporting.getCrashReporterConfig().getApplicationIsInForeground());
    }
}
