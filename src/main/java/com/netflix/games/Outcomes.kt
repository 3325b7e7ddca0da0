/*
 * Offers helpers to unwrap Outcome values and merge lists of them.
 */
package com.netflix.games

public fun <A, X> getOrNull(outcome: Outcome<A, X>): A? {
    return when (outcome) {
        is Outcome.Success -> outcome.value
        is Outcome.Failure -> null
    }
}

// Collects all values in order, or returns the first failure in the list.
public fun <A, X : Any> combine(list: List<Outcome<A, X>>): Outcome<List<A>, X> {
    // Folds from the right: earlyResult is the list element and newResult the value folded so far.
    // Each success value is prepended. An earlier failure replaces a later one, so [Success(1),
    // Failure(a), Failure(b)] ends as Failure(a). An empty list gives Success(emptyList()).
    return list.foldRight<Outcome<A, X>, Outcome<List<A>, X>>(initial = Outcome.Success(emptyList())) { earlyResult, newResult ->
        when (earlyResult) {
            is Outcome.Success -> {
                when (newResult) {
                    is Outcome.Success -> {
                        Outcome.Success(listOf(earlyResult.value) + newResult.value)
                    }
                    is Outcome.Failure -> Outcome.Failure(newResult.error)
                }
            }
            is Outcome.Failure -> Outcome.Failure(earlyResult.error)
        }
    }
}
