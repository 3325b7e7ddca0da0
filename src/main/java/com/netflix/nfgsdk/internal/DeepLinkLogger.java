/*
 * Records the deep link that started the app as logging context. logDeepLink takes the intent's
 * data URI and adds a source value to it. That value comes first from the intent's shared
 * deep-link info, and otherwise from the URI's own source query parameter. The resulting string is
 * added as a DeepLinkInput, and when shared info exists its uuid is added as a separate
 * DeepLinkSharedContext.
 */
package com.netflix.nfgsdk.internal;

import android.content.Intent;
import android.net.Uri;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.DeepLinkInput;
import com.netflix.cl.model.context.DeepLinkSharedContext;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.StringUtils;

import java.util.List;

import unnamed.StringTable4;
import unnamed.StringTable8;
import unnamed.StringTableAdapterC;

public final class DeepLinkLogger {

    private static List<String> getSourceParameters(Uri uri) {
        if (uri == null) {
            return null;
        }

        List<String> sourceParameters = null;
        // Uri.getQueryParameters throws for URIs that are not hierarchical. The failure is logged
        // and null is returned, so the caller skips the fallback source.
        try {
            sourceParameters = uri.getQueryParameters("source");
        } catch (Throwable throwable) {
            Log.error(StringTable8.decodeTag(4888), throwable, StringTableAdapterC.lookupMessage(4889));
        }

        return sourceParameters;
    }

    public static void logDeepLink(Intent intent) {
        if (intent == null) {
            return;
        }

        com.netflix.nfgsdk.internal.DeepLinkSharedContext deepLinkInfo = com.netflix.nfgsdk.internal.DeepLinkSharedContext.fromIntent(intent);
        Uri uri = intent.getData();
        StringBuilder uriBuilder = uri != null ? new StringBuilder(String.valueOf(uri)) : new StringBuilder();

        if (deepLinkInfo != null && StringUtils.isNotEmpty(deepLinkInfo.source)) {
            appendSource(uriBuilder, uri, deepLinkInfo.source);
        } else {
            List<String> sourceParameters = getSourceParameters(uri);
            if (sourceParameters != null && sourceParameters.size() > 0) {
                appendSource(uriBuilder, uri, sourceParameters.get(0));
            }
        }

        String uriString = uriBuilder.toString();
        // An empty string, which results from a null URI with no source, logs nothing; a null URI
        // that does have a source still logs a bare source=value.
        if (StringUtils.isNotEmpty(uriString)) {
            Log.debug(StringTable4.lookupTag(4888), "deeplink logging %s", uriString);
            Logger.INSTANCE.addContext(new DeepLinkInput(
                    Boolean.FALSE,
                    uriString,
                    1.0
            ));
        }

        if (deepLinkInfo != null) {
            Logger.INSTANCE.addContext(new DeepLinkSharedContext(deepLinkInfo.uuid));
        }
    }

    private static void appendSource(StringBuilder uriBuilder, Uri uri, String sourceValue) {
        if (StringUtils.isNotEmpty(sourceValue)) {
            if (uri != null) {
                if (StringUtils.isEmpty(uri.getQuery())) {
                    uriBuilder.append("?");
                } else {
                    uriBuilder.append("&");
                }
            }

            uriBuilder.append("source=").append(sourceValue);
        }
    }
}
