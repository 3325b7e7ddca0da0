package com.netflix.cl.util;

import com.netflix.cl.model.JsonSerializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Puts a model field into an event's JSON; a null value adds no key. */
public final class ExtCLUtils {
    private ExtCLUtils() {
    }

    public static void addStringToJson(JSONObject json, String key, String value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    public static void addJsonToJson(JSONObject json, String key, JSONObject value) throws JSONException {
        if (value != null) {
            json.put(key, value);
        }
    }

    public static void addStringArrayToJson(JSONObject json, String key, String[] values) throws JSONException {
        if (values != null) {
            JSONArray array = new JSONArray();
            for (String value : values) {
                array.put(value);
            }
            json.put(key, array);
        }
    }

    /** Enums go by name, model objects by their own JSON, arrays element by element. */
    public static void addObjectToJson(JSONObject json, String key, Object value) throws JSONException {
        if (value != null) {
            json.put(key, toJsonValue(value));
        }
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof JsonSerializer) {
            return ((JsonSerializer) value).toJSONObject();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Object[]) {
            JSONArray array = new JSONArray();
            for (Object item : (Object[]) value) {
                array.put(item == null ? JSONObject.NULL : toJsonValue(item));
            }
            return array;
        }
        return value;
    }

    /**
     * An error report for a throwable (written from LoggingUtils.logHandledException): the given
     * code, the throwable's cause as its cause, and the throwable's stack trace as details.
     */
    public static com.netflix.cl.model.Error toError(String code, Throwable t) {
        Throwable cause = t.getCause();
        return new com.netflix.cl.model.Error(code, cause == null || cause == t ? null : toError(code, cause),
                android.util.Log.getStackTraceString(t));
    }
}
