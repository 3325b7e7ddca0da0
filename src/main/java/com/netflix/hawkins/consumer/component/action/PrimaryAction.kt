/*
 * Holds a primary action's label, a mutable branded flag and its click callback.
 */
package com.netflix.hawkins.consumer.component.action

data class PrimaryAction(
    val text: String,
    var branded: Boolean = false,
    val onClick: () -> Unit,
) {
    override fun toString(): String =
        "HawkinsPrimaryAction(text=$text, branded=$branded, onClick=$onClick)"
}
