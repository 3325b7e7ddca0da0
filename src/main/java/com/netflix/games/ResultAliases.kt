package com.netflix.games

/** A result paired with the trace id of its request: a [ResultHolder]. */
typealias TracedResult<T> = ResultHolder<T>

/** A result paired with the id of its request: a [ResultHolder]. */
typealias RequestResult<T> = ResultHolder<T>

/** A result paired with the id of its request: a [ResultHolder]. */
typealias ResultEnvelope<T> = ResultHolder<T>
