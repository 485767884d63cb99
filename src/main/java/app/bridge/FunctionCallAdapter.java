/*
 * Adapts a c_2 function to the b_2 interface: b forwards each request to the stored function's l
 * and returns what l returns.
 */
package app.bridge;

import K1.a_2;
import K1.b_2;

import L6.c_2;

import M6.l_2;

public final class FunctionCallAdapter implements b_2 {
    public l_2 delegate;

    public FunctionCallAdapter(c_2 function1) {
        this.delegate = (l_2) function1;
    }

    @Override // K1.b_2
    public Object b(a_2 invokeRequest) {
        return ((c_2) this.delegate).l(invokeRequest);
    }

    /**
     * Leaves delegate null, so delegate must be assigned before b is called.
     */
    public FunctionCallAdapter() {}
}
