package com.netflix.msl.j;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.b.toString;

/**
 * Stand-in for the MSL core library's entity authentication check (the maker's library, not
 * served): throws when an identity may not use a scheme.
 */
public interface getMetric {
    void CompositeMetrics(String identity, toString scheme) throws MslEntityAuthException;
}
