/*
 * Turns org.json trees into plain Java structures and closes a request's connection. convert,
 * toMap and toList call one another recursively: objects become HashMaps, arrays become
 * ArrayLists, JSONObject.NULL becomes null, and other values pass through unchanged.
 */
package com.netflix.msl.client.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.netflix.msl.client.MslClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RequestUtils {

    private static Object convert(Object obj) throws JSONException {
        // NULL is tested by identity because JSONObject.NULL is a sentinel object, not Java null,
        // and would otherwise pass through as is.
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

    public static Map<String, Object> toMap(JSONObject metric) throws JSONException {
        Map<String, Object> map = new HashMap<>();

        // The result is a HashMap, so the JSON object's key order is not preserved.
        for(Iterator<String> iter = metric.keys(); iter.hasNext();) {
            String key = iter.next();
            Object value = convert(metric.get(key));
            map.put(key, value);
        }
        return map;
    }

    private static List toList(JSONArray metrics) throws JSONException {
        List list = new ArrayList();
        // Element order is kept, and nested arrays or objects are converted through convert at any
        // depth.
        for(int i = 0; i < metrics.length(); i++) {
            list.add(convert(metrics.get(i)));
        }
        return list;
    }

    /**
     * Throws IllegalStateException when the request or its connection is missing, before
     * any connection is closed.
     */
    public static void release(MslClient.Request channel) {
        if (channel == null) {
            throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
        }
        if (channel.connection == null) {
            throw new IllegalStateException("MSL URL not known! This should NOT happen!");
        }

        channel.connection.closeAll();
    }
}
