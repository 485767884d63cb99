/*
 * Wraps an InputStream. When c() runs, it passes the stream, a print stream and the value 8192 to
 * D4.a_2.l, then returns x6.n_2.a. Mode 0 uses System.out and any other mode uses System.err.
 */
package com.daltalin.core;

import java.io.InputStream;
import java.io.PrintStream;

public final class StreamCopier implements L6.a_2 {
    public final int mode;
    public final InputStream stream;

    public StreamCopier(InputStream inputStream, int i) {
        this.mode = i;
        this.stream = inputStream;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0: {
                InputStream inputStream = this.stream;
                M6.k_2.c(inputStream);
                PrintStream printStream = System.out;
                M6.k_2.e("out", printStream);
                D4.a_2.l(inputStream, printStream, 8192);
                return x6.n_2.a;
            }
            // Any mode other than 0 selects System.err.
            default: {
                InputStream inputStream2 = this.stream;
                M6.k_2.c(inputStream2);
                PrintStream printStream2 = System.err;
                M6.k_2.e("err", printStream2);
                D4.a_2.l(inputStream2, printStream2, 8192);
                return x6.n_2.a;
            }
        }
    }
}
