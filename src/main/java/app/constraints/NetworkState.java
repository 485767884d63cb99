/*
 * Value object for four network flags. Equality compares all four flags, the hash folds them with
 * the multiplier 31, and toString prints them in the order connected, validated, metered, not
 * roaming.
 */
package app.constraints;

import org.apache.commons.compress.harmony.pack200.a_2;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * The constructor takes validated before metered, which differs from the order the fields are
     * declared in, so arguments must be passed by position and not by field order.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        return this.isConnected == networkState.isConnected && this.isValidated == networkState.isValidated && this.isMetered == networkState.isMetered && this.isNotRoaming == networkState.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 0 or 1
        int hash = (this.isConnected ? 1 : 0) * 31;
        // Works as the base-31 polynomial ((c*31 + v)*31 + m)*31 + n. All flags false gives 0. All
        // true gives 31, then 992, then 30783, then 30784.
        hash = (hash + (this.isValidated ? 1 : 0)) * 31;
        hash = (hash + (this.isMetered ? 1 : 0)) * 31;
        return hash + (this.isNotRoaming ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        return a_2.z(sb, this.isNotRoaming, ')');
    }
}
