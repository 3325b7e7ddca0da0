package com.netflix.mediaclient.service

/** The kinds of debug event PlatformStatusLogger sends; the event's "type" is the kind's name. */
enum class DebugEventType {
    STATUS,
    FAILURE;

    fun getTypeName(): String = name
}
