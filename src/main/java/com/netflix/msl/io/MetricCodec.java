/*
 * Declares encode-to-bytes and decode-to-value operations, each given a format base and an
 * encoding.
 */
package com.netflix.msl.io;

public interface MetricCodec {
    public byte[] encode(final MetricFormatBase input, final MetricsEncoding output) throws MslEncoderException;
    public MetricValue decode(final MetricFormatBase input, final MetricsEncoding output) throws MslEncoderException;
}
