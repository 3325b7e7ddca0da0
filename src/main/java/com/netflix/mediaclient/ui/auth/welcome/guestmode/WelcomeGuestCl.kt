package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.session.Session
import org.json.JSONObject

/** What the welcome guest screen logs (written from [WelcomeGuestClImpl]). */
interface WelcomeGuestCl {
    fun logBillboardImpression()
    fun logSignIn()
    fun logPlayAsGuestSessionStart(): Session
    fun logPlayAsGuestCSessionSuccessful(session: Session)
    fun logPlayAsGuestCSessionFailed(session: Session, errorCode: String)
}

/** The billboard's tracking fields, under the names [WelcomeGuestClImpl] hands them with. */
class WelcomeGuestBillboardTrackingInfo(
    private val key: String,
    private val field: String,
    private val value: String,
) : TrackingInfo {
    override fun toJSONObject(): JSONObject = JSONObject().put(key, JSONObject().put(field, value))
}
