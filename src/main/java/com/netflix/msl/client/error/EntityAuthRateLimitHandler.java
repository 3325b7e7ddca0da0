/*
 * Reports error 204055 with three diagnostics attached, each as a string: whether the callback's
 * store holds a metric, whether the store's diff for that metric is non-null, and the free bytes
 * on the data partition. A fixed message and these extras go to the error reporter, with no
 * throwable.
 */
package com.netflix.msl.client.error;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed._u6e3u6d0u6f7u6cdu6d0;
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed;
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc;

import com.netflix.msl.client.MetricCallback;

final class EntityAuthRateLimitHandler extends MetricHandler {

    static int ERROR_CODE = 204055;

    EntityAuthRateLimitHandler(com.netflix.msl.d.CompositeMetrics metrics, MetricCallback metric) {
        super(metrics, metric);
    }

    @Override
    public final void handle() {
        com.netflix.msl.g.getMetric entityMetric = metric.getStore().getMetric();
        boolean hasMetric = (entityMetric != null);
        // onDisk stays false when there is no metric, so diff is only called with a non-null
        // metric.
        boolean onDisk = false;
        if (hasMetric) {
            onDisk = metric.getStore().diff(entityMetric) != null;
        }
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getAbsolutePath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Free bytes are available blocks times block size. For example, 1000 blocks of 4096 bytes
        // give 4096000. Long arithmetic keeps large partitions from wrapping around.
        long freeSpace = availableBlocks * blockSize;

        // The values are "true" or "false" for the two flags and the decimal byte count for the
        // free space.
        Map<String, String> extras = new HashMap<>();
        extras.put(_u6e3u6d0u6f7u6cdu6d0._۱ۉۢۋۢ_ۑۡۉ_ے(4333), String.valueOf(hasMetric));
        extras.put(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.ۥۖ۴(4334), String.valueOf(onDisk));
        extras.put(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ(4335), String.valueOf(freeSpace));
        metric.getErrorReporter().reportError("MSL error 204055: Entity auth rate limit tripped.", null, extras);
    }

    @Override
    final int errorCode() {
        return ERROR_CODE;
    }
}
