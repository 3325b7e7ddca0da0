/*
 * Replaces each URLSpan in a Spannable with a URLSpan over the same range whose drawing turns
 * underlining off, then shows the text in the TextView.
 */
package com.netflix.mediaclient.views

import android.text.Spannable
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Don't underline [android.text.style.URLSpan]'s spans inside the given
 * [TextView].
 */
fun TextView.setUnderlinelessLinks(spannaleText: Spannable) {
  val urlSpans = spannaleText.getSpans(0, spannaleText.length, URLSpan::class.java)
  for (urlSpan in urlSpans) {
    val spanStart = spannaleText.getSpanStart(urlSpan)
    val spanEnd = spannaleText.getSpanEnd(urlSpan)
    // The old span is removed first; the replacement keeps its url, start and end, with flags 0.
    spannaleText.removeSpan(urlSpan)
    spannaleText.setSpan(object : URLSpan(urlSpan.url) {
      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
      }
    }, spanStart, spanEnd, 0)
  }
  text = spannaleText
}
