package com.netflix.mediaclient.util

import android.content.Context
import com.netflix.games.ApplicationHolder
import com.netflix.mediaclient.service.deviceauth.EsnMigrationState
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import java.util.UUID

/** The Widevine scheme id and the ESN the device had last time (kept in the SDK's preferences). */
object EsnUtils {
    private const val LAST_ESN_KEY = "nf_last_esn"
    private val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

    @JvmStatic
    fun getWidevineUuid(): UUID = WIDEVINE_UUID

    /** UNCHANGED when no ESN was kept yet or the kept one is this one. */
    @JvmStatic
    fun getEsnMigrationState(esn: EsnProvider): EsnMigrationState {
        val last = PreferenceUtils.getString(ApplicationHolder.requireApplication(), LAST_ESN_KEY, null)
        return if (last == null || last == esn.getEsn()) EsnMigrationState.UNCHANGED else EsnMigrationState.CHANGED
    }

    @JvmStatic
    fun migrateEsn(context: Context, esn: String) {
        PreferenceUtils.putString(context, LAST_ESN_KEY, esn)
    }
}
