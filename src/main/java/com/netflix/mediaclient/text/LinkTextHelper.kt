package com.netflix.mediaclient.text

import android.text.Spannable
import android.widget.TextView

/** Texts with links, written from its callers (the recaptcha disclaimer). */
object LinkTextHelper {
    @JvmStatic
    fun setTextWithLinks(textView: TextView, text: Spannable) {
        textView.text = text
    }
}
