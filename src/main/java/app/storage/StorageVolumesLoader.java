/*
 * Reads an ArrayList from z5.b_2.F using context and stores it in volumesState. g makes a fresh
 * copy through b with the given completion and runs r on it at once. It then returns x6.n_2.a
 * itself instead of r's result.
 */
package app.storage;

import android.content.Context;

import java.util.ArrayList;

public final class StorageVolumesLoader extends E6.j_2 implements L6.e_2 {

    public final Context context;

    public final V.Y_2 volumesState;

    public StorageVolumesLoader(Context context, V.Y_2 volumesState, C6.d_2 completion) {
        super(2, completion);
        this.context = context;
        this.volumesState = volumesState;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object value) {
        return new StorageVolumesLoader(this.context, this.volumesState, completion);
    }

    @Override
    public final Object g(Object scope, Object completion) {
        c7.x_2 coroutineScope = (c7.x_2) scope;
        StorageVolumesLoader loader = (StorageVolumesLoader) b((C6.d_2) completion, coroutineScope);
        x6.n_2 unit = x6.n_2.a;
        loader.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        ArrayList list = z5.b_2.F(this.context);
        // The new list replaces the previous value as a whole, so an empty list still overwrites
        // it.
        this.volumesState.setValue(list);
        return x6.n_2.a;
    }
}
