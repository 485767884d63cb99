package app.util3;

/** A static value that EmptyElementsSupplier's default mode reads (so that this class is initialised); it holds 0. */
public final class InitHolder {
    public static int value;
}
