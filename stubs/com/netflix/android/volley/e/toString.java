package com.netflix.android.volley.e;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;
import org.apache.http.ProtocolVersion;

/**
 * Stand-in for the URL-connection stack of the maker's volley fork (not served): volley's HurlStack
 * with the fork's hooks. p_ performs a request and answers with an Apache response (by default
 * over HurlStack); putMetric creates the connection for a URL and set opens it for a request (both
 * overridable, as the fork's createConnection/openConnection).
 */
public abstract class toString extends com.netflix.android.volley.e.CompositeMetrics {
    /** The fork's URL rewriter type. */
    public interface CompositeMetrics extends HurlStack.UrlRewriter {
    }

    private final ThreadLocal<Request<?>> current = new ThreadLocal<>();
    private final HurlStack hurl;

    protected toString(HurlStack.UrlRewriter rewriter, SSLSocketFactory sslSocketFactory) {
        hurl = new HurlStack(rewriter, sslSocketFactory) {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                return set(url, current.get());
            }
        };
    }

    public HttpResponse p_(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        current.set(request);
        try {
            com.android.volley.toolbox.HttpResponse response = hurl.executeRequest(request, additionalHeaders);
            BasicHttpResponse out = new BasicHttpResponse(
                    new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), response.getStatusCode(), ""));
            for (Header h : response.getHeaders()) {
                out.addHeader(h.getName(), h.getValue());
            }
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(response.getContent());
            entity.setContentLength(response.getContentLength());
            out.setEntity(entity);
            return out;
        } finally {
            current.remove();
        }
    }

    public HttpURLConnection putMetric(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    public HttpURLConnection set(URL url, Request<?> request) throws IOException {
        HttpURLConnection connection = putMetric(url);
        if (request != null) {
            connection.setConnectTimeout(request.getTimeoutMs());
            connection.setReadTimeout(request.getTimeoutMs());
        }
        return connection;
    }

    /**
     * The fork's per-request hook on each opened connection (its Request.getMetric(connection));
     * volley's requests have none, so nothing is done.
     */
    public static void getMetric(Request<?> request, HttpURLConnection connection) {
    }

    @Override
    public com.android.volley.toolbox.HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        HttpResponse response = p_(request, additionalHeaders);
        List<Header> headers = new ArrayList<>();
        for (org.apache.http.Header h : response.getAllHeaders()) {
            headers.add(new Header(h.getName(), h.getValue()));
        }
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            return new com.android.volley.toolbox.HttpResponse(response.getStatusLine().getStatusCode(), headers);
        }
        InputStream content = entity.getContent();
        return new com.android.volley.toolbox.HttpResponse(response.getStatusLine().getStatusCode(), headers,
                (int) entity.getContentLength(), content);
    }
}
