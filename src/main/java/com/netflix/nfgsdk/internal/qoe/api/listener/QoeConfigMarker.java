/*
 * Empty interface with no methods; implementing it only tags a type.
 */
package com.netflix.nfgsdk.internal.qoe.api.listener;

public interface QoeConfigMarker {
}
