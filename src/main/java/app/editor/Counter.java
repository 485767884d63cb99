/*
 * Immutable holder of one int count, fixed by the constructor, that implements F_2.
 */
package app.editor;

import V.F_2;

public final class Counter implements F_2 {
    public final int count;

    public Counter(int count) {
        this.count = count;
    }

    private final void clear() {
    }

    private final void reset() {
    }

    @Override
    public final void a() {
        int i = this.count;
    }

}
