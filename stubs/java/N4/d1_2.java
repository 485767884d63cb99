package N4;

/**
 * A library type R8 renamed and no registry's class can be told from: the task of
 * ui.layout.IntrinsicMeasureKt.prepareTask, which calls its two steps r and v.
 */
public interface d1_2 {
    void r();

    void v();
}
