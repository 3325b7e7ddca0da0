package com.netflix.mediaclient.service

/**
 * The factory's auxiliary module (after the session agent): the synthetic test allocation agent,
 * which has the same constructor.
 */
typealias AuxiliaryModule = SyntheticAllocationAgent
