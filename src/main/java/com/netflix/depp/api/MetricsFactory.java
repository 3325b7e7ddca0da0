/*
 * Declares one generic factory that turns a DataHolder into a ServerElementRenderer, with U
 * inferred at each call site.
 */
package com.netflix.depp.api;

import com.apollographql.apollo3.api.Fragment;

public interface MetricsFactory {
  <T extends Fragment.Data, U extends DataHolder<T>> ServerElementRenderer<T, U> create(
      DataHolder<T> dataHolder);
}
