package com.netflix.games

/** The values of the outcomes that succeeded, in order (ids that failed to parse are left out). */
fun <A, X> wrap(outcomes: List<Outcome<A, X>>): List<A> = outcomes.mapNotNull { getOrNull(it) }

/** The list without repeats, first occurrences kept. */
fun <A> List<A>.normalize(): List<A> = distinct()
