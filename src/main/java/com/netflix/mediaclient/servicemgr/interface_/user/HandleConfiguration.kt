package com.netflix.mediaclient.servicemgr.interface_.user

/** The gamer handle rules of a profile: length bounds, pattern and whether a handle is required. */
data class HandleConfiguration(
    val minLength: Int,
    val maxLength: Int,
    val pattern: String,
    val isHandleRequired: Boolean,
)
