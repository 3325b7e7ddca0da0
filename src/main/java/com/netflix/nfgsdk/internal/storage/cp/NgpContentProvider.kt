package com.netflix.nfgsdk.internal.storage.cp

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * This app's part of the NGP store shared by the platform's games (written from its callers: the
 * store's readers and writers, which reach it at content://<package>/ngp/ngpstore through the
 * store's action, and SsoConfigChecker, which checks its manifest entry). A read asks for one store
 * by name and gets its stored text in a one-column row ("{}" for a store never written); a write
 * puts each named store's text. The stores' texts are kept by SettingsCache; the device-id mutex is
 * this app's DeviceIdLock, read only.
 */
class NgpContentProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val key = projection?.firstOrNull() ?: return null
        val value = when (key) {
            "ngpssostore" -> SettingsCache.getCachedValue(context)
            "logoutstore" -> SettingsCache.getProfileValue(context)
            "ngpdeviceidstore" -> SettingsCache.getTypenameValue(context)
            "featureflagstore" -> SettingsCache.getSetIsValidValue(context)
            "deviceidmutex" -> DeviceIdLock.holder
            else -> return null
        }
        return MatrixCursor(arrayOf(key)).apply { addRow(arrayOf(value)) }
    }

    // Each named store that changes counts once; unknown names and unchanged values count nothing.
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        var updated = 0
        for (key in values?.keySet().orEmpty()) {
            val data = values!!.getAsString(key) ?: continue
            val changed = when (key) {
                "ngpssostore" -> SettingsCache.setCachedValue(context, data)
                "logoutstore" -> SettingsCache.setProfileValue(context, data)
                "ngpdeviceidstore" -> SettingsCache.setTypenameValue(context, data)
                "featureflagstore" -> SettingsCache.setSetIsValidValue(context, data)
                else -> false
            }
            if (changed) updated++
        }
        return updated
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
