/*
 * Gives androidx.startup an initializer that logs the context and builds an NfgSdkInstance from
 * it.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.NfgSdkInstance
import unnamed.InitStringTable

class MetricsInitializer : Initializer<NfgSdkInstance> {

    override fun create(context: Context): NfgSdkInstance {
        Log.debug(InitStringTable.getString(5467), "create($context)")
        return NfgSdkInstance(context)
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object
}
