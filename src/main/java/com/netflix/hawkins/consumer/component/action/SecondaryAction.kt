/*
 * Pairs a secondary action's label with the callback run when clicked.
 */
package com.netflix.hawkins.consumer.component.action

data class SecondaryAction(
    val text: String,
    val onClick: () -> Unit,
) {
    override fun toString(): String = "HawkinsSecondaryAction(text=$text, onClick=$onClick)"
}
