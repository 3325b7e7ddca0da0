package com.netflix.mediaclient.service.nrts.api

/** A topic's parameters (written from NrtsParametersStringImpl and NrtsTopic). */
interface NrtsParameters
