package com.netflix.msl.client.e;

/**
 * Factory for metrics task jobs
 *
 */
public final class putMetric {

  /**
   * Factory method to create an aggregated metrics task
   *
   * @param client the metrics service arbiter
   * @return the task job
   */
  public static set
                                                                                                    CompositeMetrics(final com.netflix.msl.client.putMetric client) {
    // the collector is queried before the job is built
    com.netflix.msl.io.CompositeMetricsCollector();
    com.netflix.msl.io.CompositeMetricsCollector();

    // construct the job based on the metrics to track
    return new CompositeMetrics(client);
  }
}
