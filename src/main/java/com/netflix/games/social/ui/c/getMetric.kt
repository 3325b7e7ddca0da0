/*
 * An enum with three fixed constants: BRIDGE, INIT and NETWORK.
 */
package com.netflix.games.social.ui.c

enum class getMetric {
    BRIDGE,
    INIT,
    NETWORK,
}
