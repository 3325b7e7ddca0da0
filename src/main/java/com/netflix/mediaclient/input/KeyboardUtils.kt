package com.netflix.mediaclient.input

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard, written from its callers (the sign-in form). */
object KeyboardUtils {
    @JvmStatic
    fun hideSoftKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
