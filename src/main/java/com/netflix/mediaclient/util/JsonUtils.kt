/*
 * Both getGson names hand out GsonProvider's single shared instance.
 */
package com.netflix.mediaclient.util

import com.google.gson.Gson

object JsonUtils {
    @JvmStatic
    fun getGson(): Gson = GsonProvider.getGson()
}
