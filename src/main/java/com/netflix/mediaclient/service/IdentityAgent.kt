package com.netflix.mediaclient.service

/** The platform's player identity agent; the user agent asks it for the auto-handle agent. */
interface IdentityAgent : Agent {
    fun getAutoHandleAgent(): Agent?
}
