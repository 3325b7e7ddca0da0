package com.netflix.msl.g;

/**
 * <p>An identified device is the combination of a unique device identity and
 * the lifecycle event.</p>
 *
 */
public final class DeviceIdentity {
    /**
     * Device lifecycle events.
     */
    public enum Lifecycle {
        CREATED,
        EXTRACTED,
    };

    /**
     * Create a new identified device with the specified identity and created
     * lifecycle event.
     *
     * @param identity the device identity.
     */
    public DeviceIdentity(final String identity) {
        // The public constructor always records CREATED; other lifecycle values can only be set
        // through the private constructor.
        this(identity, Lifecycle.CREATED);
    }

    /**
     * Create a new identified device with the specified identity and lifecycle
     * event.
     *
     * @param identity the device identity.
     * @param lifecycle the device lifecycle event.
     */
    private DeviceIdentity(final String identity, final Lifecycle lifecycle) {
        this.identity = identity;
        // A null lifecycle falls back to CREATED, so lifecycle is never null and lifecycle.name()
        // in hashCode and toString cannot fail on it.
        this.lifecycle = (lifecycle != null) ? lifecycle : Lifecycle.CREATED;
    }

    /**
     * @return the device identity.
     */
    public final String getIdentity() {
        return identity;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeviceIdentity)) return false;
        final DeviceIdentity that = (DeviceIdentity)obj;
        // Only identity is compared, and two null identities count as equal; lifecycle plays no
        // part.
        if (this.identity == null) {
            return that.identity == null;
        }
        return this.identity.equals(that.identity);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public final int hashCode() {
        final StringBuilder sb = new StringBuilder();
        // For example, an identity hash of 42 with CREATED hashes the string "42:CREATED".
        sb.append((identity != null) ? identity.hashCode() : 0)
            .append(":")
            .append(lifecycle.name());
        return sb.toString().hashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // For example, identity "abc" gives "DeviceIdentity(identity=abc, lifecycle=CREATED)".
        sb.append("DeviceIdentity").append("(")
            .append("identity=").append(identity)
            .append(", ")
            .append("lifecycle=").append(lifecycle.name())
            .append(")");
        return sb.toString();
    }

    /** Unique device identity. */
    private final String identity;
    /** Device lifecycle event. */
    private final Lifecycle lifecycle;
}
