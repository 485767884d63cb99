package N4;

/**
 * A library type R8 renamed and no registry's class can be told from (ui.layout.IntrinsicMeasureKt.prepareTask):
 * it hands out the task that helper prepares.
 */
public interface n0_2 {
    d1_2 r();
}
