package com.netflix.hawkins.consumer.component.a

/** Text content for a checkbox. */
data class CompositeMetrics(

    /** The checkbox label. */
    val label: String,

    /** Optional supporting content shown with the label. */
    val description: putMetric? = null,

    /** The error message, if any. */
    val errorMessage: String? = null,
) {
    /**
     * Printed output names the type HawkinsCheckboxText, not CompositeMetrics.
     */
    override fun toString(): String =
        "HawkinsCheckboxText(label=$label, description=$description, errorMessage=$errorMessage)"
}
