/*
 * Wraps an optional string as NrtsParameters with value equality: two instances are equal exactly
 * when their valueAsString values match, with null matching null, and toString prints that value.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsParameters

class NrtsParametersStringImpl : NrtsParameters {
    val valueAsString: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NrtsParametersStringImpl) {
            return false
        }
        return valueAsString == other.valueAsString
    }

    // The hash code is derived from valueAsString, consistent with equals.
    override fun hashCode(): Int {
        return valueAsString?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NrtsParametersStringImpl(valueAsString=$valueAsString)"
    }

}
