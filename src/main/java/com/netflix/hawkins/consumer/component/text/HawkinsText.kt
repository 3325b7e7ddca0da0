package com.netflix.hawkins.consumer.component.text

/**
 * Either plain text or Markdown, so callers must handle both cases.
 */
sealed class HawkinsText {
    /** A plain string without any formatting applied. */
    data class Plain(val string: String) : HawkinsText()
    /** A string styled using Markdown.  */
    data class Formatted(val markdown: String) : HawkinsText()
}
