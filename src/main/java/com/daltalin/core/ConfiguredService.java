/*
 * Pairs an E6.j_2 service with an int priority. Ordering uses the priority alone, while equality
 * and hashing use both fields.
 */
package com.daltalin.core;

public final class ConfiguredService implements Comparable {
    public final E6.j_2 service;
    public final int priority;

    public ConfiguredService(L6.e_2 function2, int i) {
        // The cast throws ClassCastException if the function passed in is not an E6.j_2.
        this.service = (E6.j_2) function2;
        this.priority = i;
    }

    // Positive priorities come first in ascending order, then zero, then negative ones in ascending order.
    @Override
    public final int compareTo(Object other) {
        ConfiguredService configuredService = (ConfiguredService) other;
        M6.k_2.f("other", configuredService);
        int i = this.priority;
        int i2 = configuredService.priority;
        // Equal priorities compare as 0 even when the services differ, although equals returns
        // false for such a pair.
        if (i == i2) {
            return 0;
        }
        // A zero priority on either side, and opposite signs further down, negate the M6.k_2.g
        // result, while same-sign pairs use it unchanged. For 5 and 3 the same-sign branch runs;
        // for 5 and -3 the final line runs.
        if (i == 0 || i2 == 0) {
            return -M6.k_2.g(i, i2);
        }
        if ((i > 0) == (i2 > 0)) {
            return M6.k_2.g(i, i2);
        }
        return -M6.k_2.g(i, i2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfiguredService)) {
            return false;
        }
        ConfiguredService configuredService = (ConfiguredService) other;
        if (!this.service.equals(configuredService.service)) {
            return false;
        }
        if (this.priority != configuredService.priority) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        E6.j_2 service = this.service;
        int i = this.priority;
        StringBuilder sb = new StringBuilder();
        sb.append("ConfiguredService(service=");
        sb.append(service);
        sb.append(", priority=");
        return T1.U_2.o(sb, i, ')');
    }

    @Override
    public final int hashCode() {
        // Example: a service hash of 10 and a priority of 2 give 10 * 31 + 2 = 312.
        return (this.service.hashCode() * 31) + this.priority;
    }
}
