package editor;

/** R8-merged Runnable; kind 3 runs a function (an open-file command posted to the main thread). */
public final class OpenTask implements Runnable {
    public final int kind;
    public final Object target;

    public OpenTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        ((L6.a_2) this.target).c();
    }
}
