/*
 * Serves HTTP for Volley, answering MSL requests locally and passing every other request to the
 * parent stack. For an MSLVolleyRequest, the request's own metric result supplies the body and
 * headers of a synthetic 200 response, and no connection is opened. Other requests reach the
 * network through connections opened by the injected factory. After the parent sets up each such
 * connection, a static metric hook is given the request and the connection.
 */
package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.netflix.android.volley.e.toString;
import com.netflix.msl.client.http.MetricsResult;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import unnamed.StringTable8;

public final class MSLVolleyHttpStack extends toString {
    private Context context;
    /**
     * Used only by putMetric, so every network connection this stack makes is opened by this
     * factory.
     */
    private final com.netflix.mediaclient.net.RequestQueueFactory httpUrlCompositeMetrics;
    private int metricType;

    /**
     * Delegates with a null composite-metrics value; a null context makes construction throw
     * IllegalStateException.
     */
    public MSLVolleyHttpStack(Context context, com.netflix.mediaclient.net.RequestQueueFactory httpUrlCompositeMetrics, int type) {
        this(context, httpUrlCompositeMetrics, (toString.CompositeMetrics) null, type);
    }

    // The third argument is accepted but not passed on; the parent is built with nulls.
    private MSLVolleyHttpStack(Context context, com.netflix.mediaclient.net.RequestQueueFactory httpUrlCompositeMetrics, toString.CompositeMetrics  compositeMetrics, int type) {
        super(null, null);
        this.httpUrlCompositeMetrics = httpUrlCompositeMetrics;
        if (context != null) {
            this.context = context;
            this.metricType = type;
            return;
        }
        throw new IllegalStateException("If context is null!");
    }

    // MSL requests are answered locally with a synthetic 200 response built from the MSL result;
    // all other requests go through the regular stack.
    @Override
    public final HttpResponse p_(final Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        if (request instanceof MSLVolleyRequest) {
            // The additional headers are handed to the MSL request, which produces the body and
            // response headers itself.
            final MetricsResult metric = ((MSLVolleyRequest) request).getMetric(additionalHeaders);
            final BasicHttpResponse basicHttpResponse = new BasicHttpResponse(new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), 200, StringTable8.decodeString2(1422)));
            byte[] body = metric.body;
            ByteArrayEntity byteArrayEntity = new ByteArrayEntity(body);
            // Encoding and content type are fixed here whatever the body bytes hold.
            byteArrayEntity.setContentEncoding("identity");
            byteArrayEntity.setContentType("text/plain");
            basicHttpResponse.setEntity(byteArrayEntity);
            final Map<String, List<String>> map = metric.headers;
            // Sized to the map, so there is one Header per key and every slot is filled by the
            // loop below.
            Header[] array = new Header[map.size()];
            final Iterator<Map.Entry<String, List<String>>> iterator = map.entrySet().iterator();
            int n = 0;
            while (iterator.hasNext()) {
                final Map.Entry<String, List<String>> entry = iterator.next();
                // getElements returns an empty array, so callers that parse header elements see
                // none.
                array[n] = new Header() {
                    public HeaderElement[] getElements() throws ParseException {
                        return new HeaderElement[0];
                    }

                    @Override
                    public String getName() {
                        // Concatenation turns a null key into the text "null" instead of failing.
                        return "" + entry.getKey();
                    }

                    @Override
                    public String getValue() {
                        // Multiple values share one header, e.g. values ["a", "b"] give "a,b".
                        return String.join(",", entry.getValue());
                    }
                };
                ++n;
            }
            basicHttpResponse.setHeaders(array);
            return basicHttpResponse;
        }
        return super.p_(request, additionalHeaders);
    }

    @Override
    public final HttpURLConnection putMetric(URL url) throws IOException {
        return httpUrlCompositeMetrics.openConnection(url);
    }

    @Override
    public final HttpURLConnection set(URL url, Request<?> request) throws IOException {
        // The parent configures the connection first, so the metric hook sees it fully set up.
        HttpURLConnection putMetricConnection = super.set(url, request);
        toString.getMetric(request, putMetricConnection);
        return putMetricConnection;
    }
}
