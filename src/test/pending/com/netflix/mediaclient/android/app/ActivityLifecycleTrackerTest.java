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

    /** The app comes to the foreground when its first activity starts, not on each start. */
    @Test
    public void foregroundOnFirstStartedActivityOnly() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker((PlatformClientContext) Proxy.newProxyInstance(
                app.getClassLoader(), new Class<?>[] {PlatformClientContext.class}, (proxy, method, args) -> null));
        app.registerActivityLifecycleCallbacks(tracker);
        int[] foregrounds = {0};
        tracker.addListener(() -> foregrounds[0]++);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start().resume();
        assertEquals(1, foregrounds[0]);
        assertSame(first.get(), tracker.getCurrentActivity());

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        first.pause();
        second.start().resume();
        first.stop();
        assertEquals(1, foregrounds[0]);
        assertSame(second.get(), tracker.getCurrentActivity());

        second.pause().stop();
        assertNull(tracker.getCurrentActivity());
        second.start();
        assertEquals(2, foregrounds[0]);
    }
}
