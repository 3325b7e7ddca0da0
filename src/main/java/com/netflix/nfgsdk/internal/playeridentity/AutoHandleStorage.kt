/*
 * Keeps an in-memory list of served handle strings and mirrors it to shared preferences as JSON.
 * The constructor loads the list from the "autoHandlesServed" entry with Gson. A parse failure is
 * written to the local log and sent as an identity ErrorOccurred event, and the list stays empty.
 * add and clear write the preference under a key looked up from a string table.
 */
package com.netflix.nfgsdk.internal.playeridentity

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.GsonUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.metrics.MetricsSourceProvider

import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterE

class AutoHandleStorage(
    private val context: Context,
    private val metricsSource: MetricsSourceProvider,
) {
    /**
     * Starts empty, so a missing preference or a failed parse leaves no handles. A successful
     * parse replaces the whole list.
     */
    private var _handles = arrayListOf<String>()

    init {
        PreferenceUtils.getString(context, "autoHandlesServed", null)?.run {
            try {
                val listType = HandlesTypeToken().type
                // The TypeToken keeps the generic ArrayList<String> type, which erasure would
                // otherwise hide from Gson.
                _handles = GsonUtils.getGson().fromJson(this, listType)
            } catch (e: Exception) {
                StringTableAdapterA.getString(14819).let {
                    Log.error(StringTableAdapterE.getString(14820), it, e)
                    Logger.logEvent(
                        ErrorOccurred(
                            null,
                            null,
                            ErrorType.identity,
                            ErrorDetails(
                                it,
                                StatusCode.Data.value.toString(),
                                false,
                                e.stackTraceToString(),
                                null
                            ),
                            metricsSource.currentSource(),
                            null
                        )
                    )
                }
            }
        }
    }

    fun clear() {
        _handles.clear()
        PreferenceUtils.putString(context, StringTableAdapterA.lookupString(14821), null)
    }

    fun add(handle: String) {
        // Blank handles are dropped without touching the preference.
        if (handle.isBlank()) return
        _handles.add(handle)
        // The whole list is serialized again on every add, so the stored JSON always matches
        // memory. Duplicates are kept: adding "a" twice stores ["a","a"].
        val string = GsonUtils.getGson().toJson(_handles)
        PreferenceUtils.putString(context, StringTable8.getString(14821), string)
        Log.debug("nf_identity_autoHandle_storage", "stored to pref: $string")
    }

    /**
     * Returns a new array, so later adds do not change a snapshot the caller already holds.
     */
    fun toArray() = _handles.toTypedArray()

    private class HandlesTypeToken : TypeToken<kotlin.collections.ArrayList<String>?>()

    companion object
}
