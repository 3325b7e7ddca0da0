/*
 * Groups a topic with the shared flow its events are emitted on and a related Job into one
 * immutable record.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.model.NrtsEvent
import com.netflix.mediaclient.service.nrts.model.NrtsTopic
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

data class NrtsSubscription(
        val topic: NrtsTopic,
        val flow: MutableSharedFlow<NrtsEvent>,
        val countJob: Job)
