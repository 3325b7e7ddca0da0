package com.netflix.depp.api;

import com.apollographql.apollo3.api.Fragment;

/**
 * T is bounded by Apollo's Fragment.Data, so holders wrap generated fragment data.
 */
public interface DataHolder<T extends Fragment.Data> {
  T getData();
}
