package com.netflix.mediaclient.service.nrts.api

/** Whether NRTS runs, as its config says (written from NrtsAgent.statusFlow). */
enum class NrtsStatus { ENABLED, DISABLED }
