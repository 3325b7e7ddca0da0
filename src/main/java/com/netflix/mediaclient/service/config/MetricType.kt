/*
 * Defines a closed set of four metric kinds, each a singleton carrying a label taken from a string
 * table. Each object overrides equals to match by type and returns a fixed hash code and a fixed
 * literal from toString. Comparisons and when branches therefore go by type and never read the
 * label.
 */
package com.netflix.mediaclient.service.config

import unnamed.StringTable3
import unnamed.StringTable7
import unnamed.StringTableAdapterA

/**
 * label comes from the string table, while toString returns a separate literal, so code that needs
 * the table value should read label.
 */
sealed class MetricType(val label : String) {
    object GetMetric : MetricType(StringTable7.decodeString3(10518)) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is GetMetric
        }

        override fun hashCode(): Int {
            return 841618868
        }

        override fun toString(): String {
            return "getMetric"
        }
    }
    object PutMetric : MetricType(StringTable7.decodeString2(6441)) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is PutMetric
        }

        override fun hashCode(): Int {
            return 916670820
        }

        override fun toString(): String {
            return "putMetric"
        }
    }
    object CompositeMetric : MetricType(StringTable3.decodeString1(10512)) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is CompositeMetric
        }

        override fun hashCode(): Int {
            return -1752493016
        }

        override fun toString(): String {
            return "CompositeMetrics"
        }
    }
    object Diff : MetricType(StringTableAdapterA.lookupLabel4(10713)) {
        override fun equals(other: Any?): Boolean {
            return this === other || other is Diff
        }

        override fun hashCode(): Int {
            return -1254348703
        }

        override fun toString(): String {
            return "diff"
        }
    }
}
