package com.netflix.games

/** The other name callers give [Outcome]. */
typealias Either<Value, Error> = Outcome<Value, Error>
