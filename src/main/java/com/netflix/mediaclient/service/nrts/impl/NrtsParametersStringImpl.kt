package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsParameters

class NrtsParametersStringImpl : NrtsParameters {
    val valueAsString: String? = null

    /**
     * Only valueAsString is compared, so two instances that both hold null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NrtsParametersStringImpl) {
            return false
        }
        return valueAsString == other.valueAsString
    }

    // Hash codes are not supported for this type.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "NrtsParametersStringImpl(valueAsString=$valueAsString)"
    }

}
