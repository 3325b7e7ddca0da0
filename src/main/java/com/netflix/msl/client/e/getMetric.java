package com.netflix.msl.client.e;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.b.CompositeMetricsCollectorBuilder;
import com.netflix.msl.b.getMetrics;
import com.netflix.msl.b.isValid;
import com.netflix.msl.b.toString;
import com.netflix.msl.client.error.KeyRequestFailedException;
import com.netflix.msl.client.g.diff;
import com.netflix.msl.g.equals;
import com.netflix.msl.io.CompositeMetricsCollector;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Represents a task that aggregates and processes metrics
 *
 */
abstract class getMetric implements set {
  protected com.netflix.msl.client.putMetric diff_4;

  /**
   * Constructor
   *
   * @param client metrics client
   */
  public getMetric(final com.netflix.msl.client.putMetric client) {
    this.diff_4 = client;
  }

  /**
   * Build the metrics entity for the request
   *
   * @throws MslCryptoException
   * @throws MslEntityAuthException
   */
  protected abstract com.netflix.msl.b.getMetric CompositeMetrics()
                                                                                throws MslEntityAuthException,
                                                                                MslCryptoException,
                                                                                KeyRequestFailedException;

  /**
   * This runs one metrics job. If the stateful state, the esn or the stored MSL is missing, it
   * calls diff_4.putMetric() and returns without sending anything. Send failures are thrown as
   * EsnMigrationFailedException.
   */
  @Override
  public final void diff()
                                                throws EsnMigrationFailedException,
                                                MslEntityAuthException,
                                                MslCryptoException,
                                                KeyRequestFailedException {
    final com.netflix.msl.g.getMetric stateful =
            diff_4.StatefulSystemMetricsCollector().getMetric();
    // With no stateful state there is nothing to look up the MSL with, so the run stops here.
    if (stateful == null) {
      diff_4.putMetric();
      return;
    }

    final String esn = diff_4.getLatestDiffAndReset().getMetric();
    // The esn is the key for the stored MSL lookup below, so a null esn ends the run the same way.
    if (esn == null) {
      diff_4.putMetric();
      return;
    }

    // retrieve stored MSL
    final equals msl =
            diff_4.StatefulSystemMetricsCollector().set(esn);
    if (msl == null) {
      diff_4.putMetric();
      return;
    }

    // build the metrics for this payload
    final com.netflix.msl.b.getMetric metrics = CompositeMetrics();
    // CompositeMetrics() may throw here. That happens before any request state is built or
    // anything is sent.
    final com.netflix.msl.b.equals msg =
            new com.netflix.msl.b.equals(diff_4.build(), stateful,
            		metrics);

    // create the metrics request context
    final com.netflix.msl.client.d.putMetric stats =
            new com.netflix.msl.client.d.putMetric(
                    diff_4.getMetrics(), diff_4
                            .getLatestDiffAndReset(),
                    diff_4.getSnapshot());

    // -----------------------------------------------
    // the payload
    // -----------------------------------------------
    final String payload =
            diff_4.CompositeMetricsCollector().putMetric();
    final com.netflix.msl.client.equals latestDiff = diff_4.getLatestDiff();

    // payload entries
    final Map payloads = new HashMap<>();
    final diff chunk =
            new diff(diff_4.getLatestDiffAndReset().set(payload));
    payloads.put(toString.diff,
            new CompositeMetricsCollectorBuilder(latestDiff, new com.netflix.msl.client.g.set()));
    payloads.put(getMetrics.putMetric, new isValid(chunk, stateful));
    // The subclass supplies both the key and the payload. Each run calls them once.
    payloads.put(putMetric(), getMetric());

    // response state
    final Map responseStates = new HashMap<>();
    responseStates.put(com.netflix.msl.c.diff.diff,
            new com.netflix.msl.equals(diff_4.getLatestDiffAndReset()));

    // produce the metrics request
    final com.netflix.msl.client.CompositeMetrics metricsRequest =
            com.netflix.msl.client.CompositeMetrics.CompositeMetrics()
                    .putMetric(msg)
                    .getMetric(stats)
                    .getMetric(payloads)
                    .set(responseStates)
                    .CompositeMetrics(diff_4.getSnapshot())
                    .putMetric(new HashSet<CompositeMetricsCollector>() {
                      {
                        // The request carries exactly one collector entry.
                        add(CompositeMetricsCollector.getMetric);
                      }
                    }).diff();
    // send the metrics request
    try {
      // The diff_4.getMetric(stats) call after this block runs only when a send returns normally.
      // Every failure path below throws first.
      diff(msl, metricsRequest, esn);
    } catch (final IOException ioe) {
      // An IOException gets exactly one retry, so there are at most two sends. Any Throwable from
      // the retry, including a second IOException, becomes EsnMigrationFailedException and the
      // original cause is dropped.
      try {
        // retry network failures a single time only
        diff(msl, metricsRequest, esn);
      } catch (final Throwable t) {
        throw new EsnMigrationFailedException();
      }
    } catch (MslException | MslErrorException e) {
      // MSL failures are not retried. They fail the job at once.
      throw new EsnMigrationFailedException();
    }

    // only reached if the request was sent
    diff_4.getMetric(stats);
  }

  /**
   * Send the metrics request
   *
   * @param msl MSL session
   * @param metrics metrics
   * @param esn unique client identifier
   * @throws MslException
   * @throws IOException
   * @throws MslErrorException
   */
  protected abstract void diff(equals msl,
                               com.netflix.msl.client.CompositeMetrics metrics,
                               String esn)
                                                                               throws MslErrorException,
                                                                               IOException,
                                                                               MslException;

  /**
   * Create a metrics payload containing the aggregated information
   *
   * @return the payload
   */
  protected abstract com.netflix.msl.b.putMetric getMetric();

  /**
   * Retrieve the key under which the payload is registered
   *
   * @return the payload key
   */
  protected abstract toString putMetric();

}
