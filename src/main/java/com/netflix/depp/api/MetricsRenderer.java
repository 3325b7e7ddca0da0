/*
 * Declares a renderer that adds a metrics section to a lazy list and draws metrics, or a single
 * metric item, as composables. Each call is tied to one DataHolder and a RenderContext.
 */
package com.netflix.depp.api;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.apollographql.apollo3.api.Fragment;

public interface MetricsRenderer {
  <T extends Fragment.Data> MetricsSection addSection(RenderContext metrics, LazyListScope lazyListScope,
      DataHolder<T> dataHolder);

  <T extends Fragment.Data> void renderMetrics(RenderContext metrics,
      DataHolder<T> dataHolder,
      LazyListState listState, Composer composer, int changed);

  <T extends Fragment.Data> void renderMetricItem(RenderContext metrics,
      DataHolder<T> dataHolder,
      Modifier modifier, Composer composer, int changed);

  <T extends Fragment.Data> void renderMetrics(RenderContext metrics,
      DataHolder<T> dataHolder,
      final Composer composer, final int changed);
}
