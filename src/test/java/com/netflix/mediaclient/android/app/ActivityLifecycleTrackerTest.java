package com.netflix.mediaclient.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    /** The app comes to the foreground when its first activity starts, and goes to the background when its last one stops. */
    @Test
    public void foregroundOnFirstStartedActivityOnly() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker((PlatformClientContext) Proxy.newProxyInstance(
                app.getClassLoader(), new Class<?>[] {PlatformClientContext.class}, (proxy, method, args) -> null));
        app.registerActivityLifecycleCallbacks(tracker);
        int[] foregrounds = {0};
        int[] backgrounds = {0};
        tracker.addListener(new ActivityLifecycleTracker.Listener() {
            @Override
            public void onAppForeground() {
                foregrounds[0]++;
            }

            @Override
            public void onAppBackground(ActivityLifecycleTracker t) {
                backgrounds[0]++;
            }
        });

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start().resume();
        assertEquals(1, foregrounds[0]);
        assertSame(first.get(), tracker.getCurrentActivity());

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        first.pause();
        second.start().resume();
        first.stop();
        assertEquals(1, foregrounds[0]);
        assertEquals(0, backgrounds[0]);
        assertSame(second.get(), tracker.getCurrentActivity());

        second.pause().stop();
        assertNull(tracker.getCurrentActivity());
        assertEquals(1, backgrounds[0]);
        second.start();
        assertEquals(2, foregrounds[0]);
    }
}
