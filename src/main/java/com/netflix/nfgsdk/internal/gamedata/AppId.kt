package com.netflix.nfgsdk.internal.gamedata

/**
 * Game application details.
 */
data class AppId(val id: String, val version: Int, val key: String)
