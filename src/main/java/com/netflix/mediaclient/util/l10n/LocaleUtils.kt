/*
 * Extension functions that first resolve a Context through ContextUnwrapper. getLocale takes the
 * first configured locale and, for one language prefix, returns a copy that forces Latin digits.
 */
package com.netflix.mediaclient.util.l10n

import android.content.Context
import android.content.res.Resources
import java.util.Locale
import unnamed.StringTable7

fun Context.getLocale(): Locale {
    val resources: Resources = ContextUnwrapper.unwrap(this).resources
    val locale = resources.configuration.locales[0]

    // add unicode extension `-u-nu-latn`, that forces Latin digits,
    // for the matching language
    return if (locale.language.startsWith(StringTable7.getString(3059), ignoreCase = true)) {
        // Appending to the full tag keeps the region and script, so xx-YY becomes xx-YY-u-nu-latn.
        Locale.forLanguageTag("${locale.toLanguageTag()}-u-nu-latn")
    } else {
        locale
    }
}

fun Context.unwrapContext(): Context {
    val context: Context = ContextUnwrapper.unwrap(this)
    return context
}
