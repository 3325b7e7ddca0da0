package com.netflix.msl.client.a;

/**
 * Interface providing a value pair.
 */
public interface PairProvider {

    /**
     * The returned pair holds one Metric, and its second value is always null.
     */
    ValuePair getPair();
    int getCount();

}
