/*
 * Sends one CL event end to end. LocalPlatformServer records the bodies posted to it, and the
 * endpoint provider resolves only log URLs, to that server. A Volley queue with no cache and a
 * HurlStack carries the post, and the logger from LoggerSetup is given an HttpsLoggingDelivery on
 * that queue. After the event is logged and flushed, the test polls the server's recorded posts
 * and checks the last event in the JSON body.
 */
package com.netflix.mediaclient.service.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.mediaclient.service.logging.client.volley.HttpsLoggingDelivery;
import com.netflix.mediaclient.service.logging.client.volley.UrlProvider;
import com.netflix.mediaclient.service.webclient.EndpointProvider;

import java.net.URL;
import java.util.List;

import localplatform.LocalPlatformServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An event logged through the SDK's CL logger is posted, with its contexts, to the logging endpoint. */
@RunWith(RobolectricTestRunner.class)
public class ClEventsDeliveryTest {
    @Test
    public void aLoggedEventReachesTheLoggingEndpoint() throws Exception {
        LocalPlatformServer server = LocalPlatformServer.start();
        // The reset makes the single-post count below see only this test's posts.
        server.reset();
        Context context = RuntimeEnvironment.getApplication();
        // Only getLogUrl is answered; the other URLs are null, so only the logging path can
        // succeed here.
        UrlProvider.setEndpointProvider(new EndpointProvider() {
            @Override public URL getSharkbootUrl(String path) { return null; }
            @Override public URL getGraphQLApiUri() { return null; }
            @Override public URL getApiUrl(String path) { return null; }
            @Override public String getLogUrl(String path) { return server.url() + path; }
        });
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // The queue has to be running before the flush, or the post would wait in it undelivered.
        queue.start();

        LoggerPlatform platform = LoggerSetup.startLogger(context);
        platform.setDelivery(new HttpsLoggingDelivery(context, queue));
        Logger.INSTANCE.logEvent(new ExceptionOccurred(false, "boom"));
        Logger.INSTANCE.flush();

        List<String> posts = server.posts("/log/androidgame/cl/2");
        // Delivery is asynchronous: the loop checks up to 100 times, 100 ms apart (about 10
        // seconds), and stops at the first non-empty result.
        for (int i = 0; i < 100 && posts.isEmpty(); i++) {
            Thread.sleep(100);
            posts = server.posts("/log/androidgame/cl/2");
        }
        queue.stop();
        assertEquals(1, posts.size());
        JSONArray events = new JSONObject(posts.get(0)).getJSONArray("events");
        // The logged event is expected as the last entry of the events array.
        JSONObject event = events.getJSONObject(events.length() - 1);
        assertTrue(event.toString(), event.toString().contains("boom"));
        assertTrue(event.has("context"));
    }
}
