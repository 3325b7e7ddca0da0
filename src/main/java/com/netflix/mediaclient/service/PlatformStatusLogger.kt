/*
 * Sends debug events as JSON through the cl Logger and flushes after each event. The device id
 * store, user state and devmod are held in fields that the update methods set. Status events
 * include those fields only when they are non-null, so an update must come before logStatus for
 * its value to appear. Any exception while building or sending an event is caught and ignored.
 */
package com.netflix.mediaclient.service

import android.content.Context
import android.os.Build

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.PackageInfoUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

import org.json.JSONObject

object PlatformStatusLogger {

    private var deviceIdStore: NgpStoreApi.NgpDeviceIdStoreBlob? = null
    private var userState: String? = null
    private var devmod: String? = null

    @JvmStatic
    fun updateUserState(s: String?) {
        userState = s
    }

    @JvmStatic
    fun logStatus(context: Context, status: Status) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("type", DebugEventType.STATUS.getTypeName())
            deviceIdStore?.let {
                // Gson turns the blob into a JSON string, which is stored as a string value rather
                // than as a nested object.
                jsonObject.put("deviceIdStore", GsonProvider.getGson().toJson(it))
            }
            jsonObject.put("ngpUserVer", "1.8.3+49.6d06c94a")
            devmod?.let { jsonObject.put("devmod", it) }
            jsonObject.put("packageName", context.packageName)
            jsonObject.put("fingerPrint", Build.FINGERPRINT)
            jsonObject.put("android_api_level", Build.VERSION.SDK_INT)
            jsonObject.put("firstInstallTime", PackageInfoUtils.getFirstInstallTime(context))
            jsonObject.put("upgradeTime", PackageInfoUtils.getLastUpdateTime(context))
            // Only the numeric value of the status code is sent, not the Status object.
            jsonObject.put("statusCode", status.getStatusCode().getValue())
            userState?.let { jsonObject.put("userState", it) }
            Logger.logEvent(DebugEvent(jsonObject))
            Logger.flush()
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun updateDeviceIdStore(store: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        deviceIdStore = store
    }

    @JvmStatic
    fun logFailureReason(reason: String) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("type", DebugEventType.FAILURE.getTypeName())
            // Failure events carry only the type and the reason, with none of the stored fields.
            jsonObject.put("reason", reason)
            Logger.logEvent(DebugEvent(jsonObject))
            Logger.flush()
        } catch (ignored: Exception) {
        }
    }

    @JvmStatic
    fun updateDevmod(value: String?) {
        devmod = value
    }
}
