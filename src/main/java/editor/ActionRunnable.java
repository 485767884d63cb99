package editor;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final kotlin.jvm.functions.Function0 target;

    public ActionRunnable(kotlin.jvm.functions.Function0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind, including values not listed, calls target.invoke(), so kind does not change what
     * runs.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0 -> { target.invoke(); }
            case 1 -> { target.invoke(); }
            case 2 -> { target.invoke(); }
            default -> { target.invoke(); }
        }
    }

}
