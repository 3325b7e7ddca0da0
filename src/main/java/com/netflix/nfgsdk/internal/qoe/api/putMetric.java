/*
 * Immutable value holding six integer sampling percentages, for battery, CPU, FPS, memory,
 * navigation-level and network tracking. Each value has its own getter, and the class provides
 * value-based equals and hashCode plus a readable toString.
 */
package com.netflix.nfgsdk.internal.qoe.api;

public final class putMetric {
    private final int batteryTrackingSamplePercentage;
    private final int cpuTrackingSamplePercentage;
    private final int fpsPerfTrackingSamplePercentage;
    private final int memoryTrackingSamplePercentage;
    private final int navigationLevelTrackingSamplePercentage;
    private final int networkPerfTrackingSamplePercentage;

    /**
     * Each value is stored as given; nothing checks that it lies between 0 and 100.
     */
    public putMetric(
            int batteryTrackingSamplePercentage,
            int cpuTrackingSamplePercentage,
            int fpsPerfTrackingSamplePercentage,
            int memoryTrackingSamplePercentage,
            int navigationLevelTrackingSamplePercentage,
            int networkPerfTrackingSamplePercentage) {
        this.batteryTrackingSamplePercentage = batteryTrackingSamplePercentage;
        this.cpuTrackingSamplePercentage = cpuTrackingSamplePercentage;
        this.fpsPerfTrackingSamplePercentage = fpsPerfTrackingSamplePercentage;
        this.memoryTrackingSamplePercentage = memoryTrackingSamplePercentage;
        this.navigationLevelTrackingSamplePercentage = navigationLevelTrackingSamplePercentage;
        this.networkPerfTrackingSamplePercentage = networkPerfTrackingSamplePercentage;
    }

    /**
     * The getter names do not follow the fields: diff returns battery, set CPU, putMetric FPS,
     * getMetric memory, CompositeMetrics navigation level, and isValid network.
     */
    public final int diff() {
        return this.batteryTrackingSamplePercentage;
    }

    public final int set() {
        return this.cpuTrackingSamplePercentage;
    }

    public final int putMetric() {
        return this.fpsPerfTrackingSamplePercentage;
    }

    public final int getMetric() {
        return this.memoryTrackingSamplePercentage;
    }

    public final int CompositeMetrics() {
        return this.navigationLevelTrackingSamplePercentage;
    }

    public final int isValid() {
        return this.networkPerfTrackingSamplePercentage;
    }

    /**
     * The instanceof test also rejects null. The six fields are compared in declaration order, and
     * the method returns false at the first mismatch.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof putMetric)) {
            return false;
        } else {
            putMetric other = (putMetric)object;
            if (this.batteryTrackingSamplePercentage != other.batteryTrackingSamplePercentage) {
                return false;
            } else if (this.cpuTrackingSamplePercentage != other.cpuTrackingSamplePercentage) {
                return false;
            } else if (this.fpsPerfTrackingSamplePercentage != other.fpsPerfTrackingSamplePercentage) {
                return false;
            } else if (this.memoryTrackingSamplePercentage != other.memoryTrackingSamplePercentage) {
                return false;
            } else if (this.navigationLevelTrackingSamplePercentage != other.navigationLevelTrackingSamplePercentage) {
                return false;
            } else {
                return this.networkPerfTrackingSamplePercentage == other.networkPerfTrackingSamplePercentage;
            }
        }
    }

    /**
     * Chains the six fields with multiply-by-31, so equal objects hash equally. For example,
     * battery 1 with all other fields 0 gives 31^5 = 28629151. Values near 100 can exceed the int
     * range and wrap, which still yields a consistent hash.
     */
    public int hashCode() {
        int result = Integer.hashCode(this.batteryTrackingSamplePercentage);
        result = result * 31 + Integer.hashCode(this.cpuTrackingSamplePercentage);
        result = result * 31 + Integer.hashCode(this.fpsPerfTrackingSamplePercentage);
        result = result * 31 + Integer.hashCode(this.memoryTrackingSamplePercentage);
        result = result * 31 + Integer.hashCode(this.navigationLevelTrackingSamplePercentage);
        result = result * 31 + Integer.hashCode(this.networkPerfTrackingSamplePercentage);
        return result;
    }

    /**
     * Prints every field as name=value inside one parenthesised list, prefixed with
     * QoeClConfiguration.
     */
    public String toString() {
        return "QoeClConfiguration(batteryTrackingSamplePercentage=" + this.batteryTrackingSamplePercentage + ", cpuTrackingSamplePercentage=" + this.cpuTrackingSamplePercentage + ", fpsPerfTrackingSamplePercentage=" + this.fpsPerfTrackingSamplePercentage + ", memoryTrackingSamplePercentage=" + this.memoryTrackingSamplePercentage + ", navigationLevelTrackingSamplePercentage=" + this.navigationLevelTrackingSamplePercentage + ", networkPerfTrackingSamplePercentage=" + this.networkPerfTrackingSamplePercentage + ")";
    }

}
