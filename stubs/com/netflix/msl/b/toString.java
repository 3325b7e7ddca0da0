package com.netflix.msl.b;

/**
 * Stand-in for the MSL core library's entity authentication scheme (the maker's library, not
 * served): named scheme values compared by identity.
 */
public class toString {
    public static final toString diff = new toString("diff");
    public static final toString set = new toString("set");
    public static final toString getMetric = new toString("getMetric");

    private final String name;

    protected toString(String name) {
        this.name = name;
    }

    /** The scheme's name. */
    public String putMetric() {
        return name;
    }
}
