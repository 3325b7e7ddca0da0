package com.netflix.mediaclient.util.format

import android.content.Context
import android.icu.text.MessageFormat

/**
 * Formats a string resource whose placeholders are named (written from its caller, the menu
 * fragment's achievement count): each pair gives a placeholder's name and its value.
 */
class FormatHelper {
    fun format(resId: Int, context: Context, vararg args: Pair<String, String>): String =
        MessageFormat.format(context.getString(resId), args.toMap())

    companion object {
        @JvmStatic
        val formatter = FormatHelper()
    }
}
