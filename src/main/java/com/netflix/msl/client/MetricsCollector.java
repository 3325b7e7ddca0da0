/*
 * Declares a bodiless interface, so all behavior comes from implementing classes; its methods pass
 * metric names, byte arrays, header maps, lists and JSON-package objects, and most declare MSL,
 * IO, encoder or JSON exceptions that callers must handle or propagate.
 */
package com.netflix.msl.client;

import com.netflix.android.org.json.JSONException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.io.MslEncoderException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface MetricsCollector {
    void reset();

    boolean isSameMetric(String currentMetric, String metric);

    /**
     * Takes the same two string arguments as isSameMetric but, unlike it, declares MslException.
     */
    void setCompositeMetrics(String currentMetric, String metric) throws MslException;

    boolean isValid();

    /**
     * Takes putMetricData's arguments plus a leading name, a nullable Boolean, a context object
     * and two primitive flags; both return the same builder type.
     */
    com.netflix.msl.client.b.CompositeMetricsCollectorBuilder setMetricData(String name, byte[] data, Map<String, String> headers, String value, com.netflix.msl.f.diff difference, Boolean flag, Object context, List<Object> list, boolean firstFlag, boolean secondFlag) throws IOException, MslException, MslErrorException;

    com.netflix.msl.client.b.CompositeMetricsCollectorBuilder putMetricData(byte[] data, Map<String, String> headers, String value, com.netflix.msl.f.diff difference, List<Object> list) throws IOException, MslException, MslErrorException;

    com.netflix.msl.setIsValid createMetrics();

    com.netflix.msl.g.equals putMetricName(String name);

    com.netflix.android.org.json.getMetric getDefaultMetric() throws JSONException;

    String getSystemMetrics() throws IOException, MslEncoderException;

    /**
     * Differs from resolveMetric only by the extra leading name parameter; both return the
     * JSON-package type they accept.
     */
    com.netflix.android.org.json.getMetric mergeMetric(String name, com.netflix.android.org.json.getMetric metric, List<Object> list) throws MslException, MslErrorException, IOException, JSONException;

    byte[] encrypt(byte[] data) throws MslCryptoException, WidevineContextException;

    com.netflix.android.org.json.getMetric resolveMetric(com.netflix.android.org.json.getMetric metric, List<Object> list) throws MslException, MslErrorException, IOException, JSONException;
}
