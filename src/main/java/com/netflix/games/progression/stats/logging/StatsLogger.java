/*
 * Declares a logging sink for stats: free-form log lines, per-stat outcomes and sync results,
 * coded errors, whole stat lists, and key-value properties.
 */
package com.netflix.games.progression.stats.logging;

import com.netflix.games.progression.stats.db.Stat;

import java.util.List;

public interface StatsLogger {
    void log(String tag, int logLevel, String msg, String source);

    void logStat(Stat stat, int count, boolean success, String detail);

    void setStats(List<Stat> stats);

    void setProperty(String key, String value);

    void logError(int code, Throwable error, String source);

    void logStatSync(Stat stat, boolean success);
}
