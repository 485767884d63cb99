/*
 * Runs two stored no-argument actions in order, first then second, and returns the shared unit
 * value x6.n_2.a; both kind branches do the same.
 */
package app.ui3;

public final class DualActionRunner implements L6.a_2 {
    public final int kind;
    public final L6.a_2 first;
    public final L6.a_2 second;
    public DualActionRunner(L6.a_2 function0, L6.a_2 function02, int i) {
        this.kind = i;
        this.first = function0;
        this.second = function02;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                // If first throws, second is not run.
                this.first.c();
                this.second.c();
                return x6.n_2.a;
            default:
                this.first.c();
                this.second.c();
                return x6.n_2.a;
        }
    }
}
