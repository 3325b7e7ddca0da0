/*
 * Two topics are equal only when their names and parameters are both equal.
 */
package com.netflix.mediaclient.service.nrts.model

import com.netflix.mediaclient.service.nrts.api.NrtsParameters

data class NrtsTopic(
    val name: String,
    val parameters: NrtsParameters
)
