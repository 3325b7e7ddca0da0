package com.netflix.depp.api;

import com.apollographql.apollo3.api.Fragment;

/**
 * T is bounded by Apollo's Fragment.Data, so holders wrap generated fragment data. The renderers name
 * it ServerElement.
 */
public interface DataHolder<T extends Fragment.Data> {
  T toData();
}
