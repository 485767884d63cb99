package B6;

/** R8-merged Thread subclass behind kotlin.concurrent.thread { } (its constructor is not public): runs the block. */
public final class a_2 extends Thread {
    public final int kind;
    public final kotlin.jvm.functions.Function0 block;

    public a_2(int i, kotlin.jvm.functions.Function0 function0) {
        this.kind = i;
        this.block = function0;
    }

    @Override
    public final void run() {
        this.block.invoke();
    }
}
