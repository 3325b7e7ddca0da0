/*
 * Turns an incoming Android Intent into an immutable pair of deep-link source and uuid, and logs
 * the intent and each rejection. The static factory is the only way to build one. Every instance
 * it returns has a non-empty uuid and a source equal to the accepted value, ignoring case. Any
 * other intent yields null.
 */
package com.netflix.nfgsdk.internal;

import android.content.Intent;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import unnamed.StringTable2;
import unnamed.StringTable5;
import unnamed.StringTable8;
import unnamed.StringTableAdapterC;

public final class DeepLinkSharedContext {
    public final String uuid;
    public final String source;

    private DeepLinkSharedContext(String source, String uuid) {
        this.source = source;
        this.uuid = uuid;
    }

    // Reads the deep link extras; returns null when the uuid is missing or the source is not accepted.
    public static DeepLinkSharedContext fromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        String message = StringTable5.decodeString1(4897);
        String tag = StringTableAdapterC.decodeString3(3912);
        Log.logIntent(tag, message, intent);
        String source = intent.getStringExtra(StringTable5.decodeString4(349));
        String uuid = intent.getStringExtra(StringTable8.decodeString3(3913));
        // The uuid is checked before the source, so an intent without it is logged as having no
        // deep link, whatever its source.
        if (StringUtils.isEmpty(uuid)) {
            Log.debug(tag, "Deep link not found.");
            return null;
        }
        // Calling equalsIgnoreCase on the expected value lets a null source fail the check instead
        // of throwing.
        if (!StringTable2.decodeString2(4898).equalsIgnoreCase(source)) {
            Log.debug(tag, "Source is not streaming app, but %s", source);
            return null;
        }
        DeepLinkSharedContext context = new DeepLinkSharedContext(source, uuid);
        Log.debug(tag, "Deep link found: %s", context);
        return context;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeepLinkSharedContext{uuid='").append(this.uuid).append("', source='")
                .append(this.source).append("'}").toString();
    }
}
