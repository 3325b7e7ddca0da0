/*
 * Immutable value holding six sampling percentages, one each for battery, CPU, frame rate, memory,
 * navigation level and network tracking. The constructor sets every field once, and same-named
 * accessors read them back. Nothing is validated, so any int, including a negative one or one
 * above 100, is stored as given. Equality and hashing cover all six fields, so two instances built
 * from the same six numbers behave as the same key in maps and sets.
 */
package com.netflix.nfgsdk.internal.qoe.api;

public final class QoeClConfiguration {
    private final int batteryTrackingSamplePercentage;
    private final int cpuTrackingSamplePercentage;
    private final int fpsPerfTrackingSamplePercentage;
    private final int memoryTrackingSamplePercentage;
    private final int navigationLevelTrackingSamplePercentage;
    private final int networkPerfTrackingSamplePercentage;

    /**
     * Arguments come in the same order the fields are declared and compared in equals, battery
     * first and network last; swapping two of them still compiles, so check the order when adding
     * call sites.
     */
    public QoeClConfiguration(int batteryTrackingSamplePercentage, int cpuTrackingSamplePercentage, int fpsPerfTrackingSamplePercentage, int memoryTrackingSamplePercentage, int navigationLevelTrackingSamplePercentage, int networkPerfTrackingSamplePercentage) {
        this.batteryTrackingSamplePercentage = batteryTrackingSamplePercentage;
        this.cpuTrackingSamplePercentage = cpuTrackingSamplePercentage;
        this.fpsPerfTrackingSamplePercentage = fpsPerfTrackingSamplePercentage;
        this.memoryTrackingSamplePercentage = memoryTrackingSamplePercentage;
        this.navigationLevelTrackingSamplePercentage = navigationLevelTrackingSamplePercentage;
        this.networkPerfTrackingSamplePercentage = networkPerfTrackingSamplePercentage;
    }

    public final int navigationLevelTrackingSamplePercentage() {
        return this.navigationLevelTrackingSamplePercentage;
    }

    public final int batteryTrackingSamplePercentage() {
        return this.batteryTrackingSamplePercentage;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cut; a null argument or any other type fails the instanceof test below
        // and yields false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QoeClConfiguration)) {
            return false;
        }
        QoeClConfiguration qoeClConfiguration = (QoeClConfiguration) obj;
        // Fields are compared one by one and the first mismatch ends the check; the last line
        // returns the network comparison directly.
        if (this.batteryTrackingSamplePercentage != qoeClConfiguration.batteryTrackingSamplePercentage) {
            return false;
        }
        if (this.cpuTrackingSamplePercentage != qoeClConfiguration.cpuTrackingSamplePercentage) {
            return false;
        }
        if (this.fpsPerfTrackingSamplePercentage != qoeClConfiguration.fpsPerfTrackingSamplePercentage) {
            return false;
        }
        if (this.memoryTrackingSamplePercentage != qoeClConfiguration.memoryTrackingSamplePercentage) {
            return false;
        }
        if (this.navigationLevelTrackingSamplePercentage != qoeClConfiguration.navigationLevelTrackingSamplePercentage) {
            return false;
        }
        return this.networkPerfTrackingSamplePercentage == qoeClConfiguration.networkPerfTrackingSamplePercentage;
    }

    public final int memoryTrackingSamplePercentage() {
        return this.memoryTrackingSamplePercentage;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order with the usual 31 multiplier, and
        // Integer.hashCode returns the int itself. Example with every field 1: 32, 993, 30784,
        // 954305, then 29583456. Large values wrap around in int arithmetic, which still gives
        // equal hashes for objects that are equal.
        return (((((((((Integer.hashCode(this.batteryTrackingSamplePercentage) * 31) + Integer.hashCode(this.cpuTrackingSamplePercentage)) * 31) + Integer.hashCode(this.fpsPerfTrackingSamplePercentage)) * 31) + Integer.hashCode(this.memoryTrackingSamplePercentage)) * 31) + Integer.hashCode(this.navigationLevelTrackingSamplePercentage)) * 31) + Integer.hashCode(this.networkPerfTrackingSamplePercentage);
    }

    public final int networkPerfTrackingSamplePercentage() {
        return this.networkPerfTrackingSamplePercentage;
    }

    public final int fpsPerfTrackingSamplePercentage() {
        return this.fpsPerfTrackingSamplePercentage;
    }

    public final int cpuTrackingSamplePercentage() {
        return this.cpuTrackingSamplePercentage;
    }

    @Override
    public final String toString() {
        // Lists all six fields by name in constructor order, e.g.
        // QoeClConfiguration(batteryTrackingSamplePercentage=10, ...), and closes with a
        // parenthesis.
        return "QoeClConfiguration(batteryTrackingSamplePercentage=" + this.batteryTrackingSamplePercentage + ", cpuTrackingSamplePercentage=" + this.cpuTrackingSamplePercentage + ", fpsPerfTrackingSamplePercentage=" + this.fpsPerfTrackingSamplePercentage + ", memoryTrackingSamplePercentage=" + this.memoryTrackingSamplePercentage + ", navigationLevelTrackingSamplePercentage=" + this.navigationLevelTrackingSamplePercentage + ", networkPerfTrackingSamplePercentage=" + this.networkPerfTrackingSamplePercentage + ')';
    }
}
