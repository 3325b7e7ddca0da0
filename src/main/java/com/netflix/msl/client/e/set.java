package com.netflix.msl.client.e;

import com.netflix.msl.EsnMigrationFailedException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.error.KeyRequestFailedException;

/**
 * Perform an aggregate metrics measurement
 *
 */
public interface set {
  /**
   * Perform a unit of successive work. This work is concerned with process
   * aggregated metrics
   */
  void diff()
                                                                                                                                                                                                                    throws EsnMigrationFailedException,
                                                                                                                                                                                                                    MslEntityAuthException,
                                                                                                                                                                                                                    MslCryptoException,
                                                                                                                                                                                                                    KeyRequestFailedException;
}
