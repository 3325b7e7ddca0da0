package com.netflix.games.social.ui.d

class MetricsValidator{
    // Last state seen for each key
    private val cache =
        LinkedHashMap<String, com.netflix.mediaclient.service.d.e.CompositeMetrics.putMetric?>()

    fun register(keys: List<String>) {
        // Keeps any stored state; new keys start at null, so their first update returns false.
        keys.forEach { cache.putIfAbsent(it, null) }
    }

    /** Stores the latest state for the key; returns true if it is unchanged from the previous one. */
    fun update(key: String, metrics: com.netflix.mediaclient.service.d.e.CompositeMetrics): Boolean {
        // Other subtypes return false and leave the cache untouched.
        val latest = metrics as? com.netflix.mediaclient.service.d.e.CompositeMetrics.putMetric
            ?: return false
        val prev = cache[key]
        if (prev == null) {
            cache[key] = latest                       // no previous state for this key
            return false
        }
        // All three values must match. Any difference returns false, but the stored state is still
        // replaced.
        val wasValid = prev.metric == latest.metric &&
                prev.CompositeMetrics() == latest.CompositeMetrics() &&
                prev.diff() == latest.diff()
        cache[key] = latest
        return wasValid
    }
}
