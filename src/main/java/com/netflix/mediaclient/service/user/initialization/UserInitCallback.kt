package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.android.app.Status

/** Told once when a [UserInitializer] has finished, with the status the agent's init ends with. */
interface UserInitCallback {
    fun onInitComplete(status: Status)
}
