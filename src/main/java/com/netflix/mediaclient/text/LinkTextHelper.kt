package com.netflix.mediaclient.text

import android.text.Spannable
import android.widget.TextView

/**
 * Puts styled text holding link spans into a text view (written from its caller, the reCAPTCHA
 * disclaimer, which then sets the link movement method so the links take taps).
 */
object LinkTextHelper {
    @JvmStatic
    fun setTextWithLinks(textView: TextView, text: Spannable) {
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }
}
