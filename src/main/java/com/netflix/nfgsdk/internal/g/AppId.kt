/*
 * Holds an app's id, integer version and key as one value.
 */
package com.netflix.nfgsdk.internal.g

data class AppId(val id: String, val version: Int, val key: String)
