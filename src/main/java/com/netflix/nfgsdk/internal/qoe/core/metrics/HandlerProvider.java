/*
 * Hands out an Android Handler for posting work; implementations choose which.
 */
package com.netflix.nfgsdk.internal.qoe.core.metrics;

import android.os.Handler;

public interface HandlerProvider {
    Handler getHandler();
}
