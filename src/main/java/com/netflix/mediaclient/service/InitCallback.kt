package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/** Told by an agent when its init has ended, with the status it ended with. */
fun interface InitCallback {
    fun onInitComplete(agent: Agent, status: Status)
}
