/*
 * Groups the text shown with a checkbox: a required label plus an optional description and an
 * optional error message, both null by default. equals and hashCode cover all three fields and
 * treat two nulls as equal.
 */
package com.netflix.hawkins.consumer.component.checkbox

class HawkinsCheckboxText(
    val label: String,
    val description: HawkinsCheckboxDescription? = null,
    val errorMessage: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HawkinsCheckboxText) {
            return false
        }
        if (label != other.label || description != other.description || errorMessage != other.errorMessage) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val labelHash = label.hashCode()
        // A null field contributes 0, so a text with only a label hashes to label.hashCode() *
        // 961; for a label hash of 2 that is 1922.
        val descriptionHash = description?.hashCode() ?: 0
        val errorMessageHash = errorMessage?.hashCode() ?: 0
        return ((labelHash * 31) + descriptionHash) * 31 + errorMessageHash
    }

    override fun toString(): String {
        return "HawkinsCheckboxText(label=" + label + ", description=" + description + ", errorMessage=" + errorMessage + ')'
    }
}
