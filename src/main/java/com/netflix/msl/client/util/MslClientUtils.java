package com.netflix.msl.client.util;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.client.MetricCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MslClientUtils {

    /**
     * Turns JSON values into plain Java types, one level at a time. JSONObject.NULL becomes null,
     * so map and list entries can be null.
     */
    private static Object convert(Object obj) throws JSONException {
        if (obj == JSONObject.NULL) {
            return null;
        } else if (obj instanceof JSONObject) {
            return toMap((JSONObject) obj);
        } else if (obj instanceof JSONArray) {
            return toList((JSONArray) obj);
        } else {
            return obj;
        }
    }

    /**
     * Nested objects and arrays become nested maps and lists. An empty JSON object gives an empty
     * map.
     */
    public static Map<String, Object> toMap(JSONObject metric) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        for(Iterator<String> iter = metric.keys(); iter.hasNext();) {
            String key = iter.next();
            Object value = convert(metric.CompositeMetrics(key));
            map.put(key, value);
        }
        return map;
    }

    private static List toList(JSONArray metrics) throws JSONException {
        List list = new ArrayList();
        for(int i = 0; i < metrics.length(); i++) {
            list.add(convert(metrics.CompositeMetrics(i)));
        }
        return list;
    }

    /**
     * Throws IllegalStateException when either the channel or its callback is missing, before
     * anything is started.
     */
    public static void start(MetricCallback.Channel channel) {
        if (channel == null) {
            throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
        }
        if (channel.callback == null) {
            throw new IllegalStateException("MSL URL not known! This should NOT happen!");
        }

        channel.callback.start();
    }
}
