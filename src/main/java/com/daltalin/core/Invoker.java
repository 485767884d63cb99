/*
 * Runs a wrapped L6.a_2 action in one of three modes. Mode 0 runs the action and then exits the
 * process with status 0. Mode 1 first hands the action to M6.k_2.c, and both mode 1 and the
 * default run it and return x6.n_2.a.
 */
package com.daltalin.core;

import java.net.SocketException;

public final class Invoker implements L6.a_2 {
    public final int mode;
    public final L6.a_2 action;

    public Invoker(L6.a_2 function0, int i) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0: {
                try {
                    // Declares the checked exception so that it can be caught below.
                    if (false) {
                        throw (SocketException) null;
                    }
                    this.action.c();
                } catch (SocketException e) {
                    // A lost connection is ignored; the process exits below either way.
                }
                // Any exception other than SocketException leaves the method before this exit is
                // reached.
                System.exit(0);
                // The compiler cannot tell that System.exit does not return normally, so this
                // throw ends the branch.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            case 1: {
                L6.a_2 function0 = this.action;
                M6.k_2.c(function0);
                function0.c();
                return x6.n_2.a;
            }
            default: {
                this.action.c();
                return x6.n_2.a;
            }
        }
    }
}
