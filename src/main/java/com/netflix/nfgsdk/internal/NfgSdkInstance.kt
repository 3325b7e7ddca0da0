package com.netflix.nfgsdk.internal

import android.content.Context

/**
 * What MetricsInitializer hands androidx.startup: the SDK's hold on the application context.
 */
class NfgSdkInstance(context: Context) {
    val context: Context = context.applicationContext
}
