package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.ContextWrapper

/** Reaches the context under the wrappers a screen puts around it (theme, locale overrides). */
object ContextUnwrapper {
    fun unwrap(context: Context): Context {
        var current = context
        while (current is ContextWrapper) {
            current = current.baseContext ?: break
        }
        return current
    }
}
