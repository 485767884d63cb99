package editor;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final L6.a_2 target;

    public ActionRunnable(L6.a_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind, including values not listed, calls target.c(), so kind does not change what
     * runs.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0 -> { target.c(); }
            case 1 -> { target.c(); }
            case 2 -> { target.c(); }
            default -> { target.c(); }
        }
    }

}
