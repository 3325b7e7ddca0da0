/*
 * Caches PINs by model name in a map and mirrors the map to a string preference as one JSON
 * object. The constructor fills the map from a stored JSON string. putPin updates the map, then
 * rebuilds and writes the whole object each time.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.StringTable;

final class PinCache {
  private Map<String, String> pinCache;
  private Context context;

  PinCache(final Context context) {
    final String logTag = StringDecoder.decode(12303);
    pinCache = new HashMap<>();
    this.context = context;
    final String pinCacheStr = PreferenceUtils.getStringPref(context, StringTable.get(12304), null);
    // A missing or empty preference leaves the map empty, and no parsing is attempted.
    if (!StringUtils.isEmpty(pinCacheStr)) {
      try {
        JSONObject json = new JSONObject(pinCacheStr);
        JSONArray names = json.names();
        if (names != null && names.length() > 0) {
          for (int i = 0; i < names.length(); i++) {
            String key = names.getString(i);
            pinCache.put(key, json.getString(key));
          }
        } else {
          Log.d(logTag, "PIN cache empty...");
        }
      } catch (Throwable e) {
        Log.e(logTag, e, "Failed to load pin cache!");
      }
    }
  }

  final String getPin(final String modelName) {
    // Returns null for a model name that has no stored PIN.
    return pinCache.get(modelName);
  }

  final void putPin(final String modelName, final String pin) {
    pinCache.put(modelName, pin);
    final JSONObject jsonCache = new JSONObject();
    synchronized (pinCache) {
      try {
        for (String key : pinCache.keySet()) {
          jsonCache.put(key, pinCache.get(key));
        }
      } catch (JSONException e) {
        // Intentionally blank
      }
    }
    // Writes the full cache, so every earlier entry is saved again along with the new one.
    PreferenceUtils.putStringPref(context, "pin_cache", jsonCache.toString());
  }
}
