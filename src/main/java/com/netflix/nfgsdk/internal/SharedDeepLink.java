/*
 * Reads a shared deep link from an Intent's "source" and "sharedUuid" extras. fromIntent returns
 * null for a null intent, when CpuMetricsCollector.getMetric(sharedUuid) is true, or when source
 * isn't "samurai" in any letter case. Otherwise it returns an immutable source and uuid pair.
 */
package com.netflix.nfgsdk.internal;

import android.content.Intent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.CpuMetricsCollector;

public final class SharedDeepLink {
    public final String source;
    public final String uuid;

    private SharedDeepLink(String source, String uuid) {
        this.source = source;
        this.uuid = uuid;
    }

    @Override
    public final String toString() {
        return "DeepLinkSharedContext{uuid='" + this.uuid + "', source='" + this.source + "'}";
    }

    public static SharedDeepLink fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        Log.set("DeepLinkSharedContext", "Checking for deep link from other app", intent);
        String source = intent.getStringExtra("source");
        String sharedUuid = intent.getStringExtra("sharedUuid");
        // The uuid check runs first, so a uuid rejected here logs "not found" whatever the source
        // is.
        if (CpuMetricsCollector.getMetric(sharedUuid)) {
            Log.putMetric("DeepLinkSharedContext", "Deep link not found.");
            return null;
        } else if ("samurai".equalsIgnoreCase(source)) {
            SharedDeepLink sharedDeepLink = new SharedDeepLink(source, sharedUuid);
            Log.putMetric("DeepLinkSharedContext", "Deep link found: %s", sharedDeepLink);
            return sharedDeepLink;
        } else {
            Log.putMetric("DeepLinkSharedContext", "Source is not streaming app, but %s", source);
            return null;
        }
    }
}
