package com.netflix.games.b

/**
 * Each String overload delegates to the lambda form of the same method.
 */
interface CompositeMetrics {

    /**
     * Adds a new id to the group
     * use [fetch] once caller interested in populating it
     */
    fun add(id: String, component: String) = add(id) { component }

    fun add(id: String, component: () -> String)

    /**
     * Updates part of the composite
     */
    fun update(id: String, component: String) = update(id) { component }
    fun update(id: String, component: () -> String)

    /**
     * Populates or updates part of the composite
     */
    fun fetch(id: String, component: String) = fetch(id) { component }

    fun fetch(id: String, component: () -> String)

    /**
     * Only put has no String overload.
     */
    fun put(id: String, component: () -> String)
}
