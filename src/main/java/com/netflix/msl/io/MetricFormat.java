/*
 * Decodes a byte array by detecting its encoding and returning the first value read through a
 * session, or exposes a stream as a pull iterator over a reader. Encoding goes through
 * MetricEncoder for the two supported encodings only. It also chooses an encoding from a set of
 * offered ones.
 */
package com.netflix.msl.io;

import java.io.InputStream;
import java.util.Set;

public final class MetricFormat extends MetricFormatBase {

        @Override
        public final MetricValue decode(final byte[] data) throws MslEncoderException {
            // Create a reader and use it to parse a new object.
            final MetricsEncoding encoding = detectEncoding(data);
            final MetricReader reader = MetricReader.decode(data, encoding);
            // Only the first value is read, and empty input yields null rather than an exception;
            // try-with-resources closes the session even if reading throws.
            try (final MetricSession session = new MetricSession(null, reader)) {
                return session.hasNext() ? session.next() : null;
            }
        }

        @Override
        protected final MetricIterator readIterator(final InputStream source, final MetricsEncoding encoding) throws MslEncoderException {
            final MetricReader reader = MetricReader.read(source, encoding);
            // The reader is wrapped so the caller pulls values one at a time through the
            // MetricIterator peek/next protocol.
            return new ReaderMetricIterator(reader);
        }
        
        @Override
        public final byte[] encode(final MetricValue input, final MetricsEncoding output) throws MslEncoderException {
            // Only FIRST and SECOND have an encoder; any other value, including null, fails both
            // equals checks and reaches the exception.
            if (MetricsEncoding.FIRST.equals(output) || MetricsEncoding.SECOND.equals(output)) {
                return new MetricEncoder(output, this).encode(input);
            }
            throw new MslEncoderException("Unsupported encoder format: " + output + ".");
        }

        @Override
        public final MetricsEncoding select(final Set<MetricsEncoding> formats) {
            // A null set is treated as no preference and yields FIRST.
            if (formats == null) {
                return MetricsEncoding.FIRST;
            }
            // SECOND wins whenever offered: {FIRST, SECOND} gives SECOND, {FIRST} gives FIRST, and
            // an empty set or one with neither also gives FIRST.
            if (formats.contains(MetricsEncoding.SECOND)) {
                return MetricsEncoding.SECOND;
            }
            if (formats.contains(MetricsEncoding.FIRST)) {
                return MetricsEncoding.FIRST;
            }
            return MetricsEncoding.FIRST;
        }
    }
