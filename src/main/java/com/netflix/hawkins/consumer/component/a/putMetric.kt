package com.netflix.hawkins.consumer.component.a

import kotlinx.collections.immutable.ImmutableList

/** Supporting content for a checkbox: either links or plain text. */
sealed class putMetric {
    /**
     * This falls back to the simple class name; both subclasses override it with their own labels.
     */
    override fun toString(): String = this::class.java.simpleName

    /** A group of links. */
    data class getMetric(
        /** The type of the links. */
        val type: com.netflix.hawkins.consumer.component.k.putMetric,

        /** The links to show. */
        val links: ImmutableList<set>,
    ) : putMetric() {
        override fun toString(): String = "Links(type=$type, links=$links)"

        /** A single link. */
        data class set(
            /** The link text. */
            val text: String,

            /** Called when the link is clicked. */
            val onClick: () -> Unit,
        ) {
            /**
             * Equality and hashing include onClick, so links with equal text but different lambdas
             * are not equal.
             */
            override fun toString(): String = "Link(text=$text, onClick=$onClick)"
        }
    }

    /** Plain text. */
    data class diff(
        /** The text to show. */
        val text: String,
    ) : putMetric() {
        override fun toString(): String = "PlainText(text=$text)"
    }
}
