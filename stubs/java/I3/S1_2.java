package I3;

/**
 * The per-language themes' style value under its R8 name, which no registry's class can be told from: the outlines
 * of ui.layout.IntrinsicMeasureKt (hashCombineObject, appendWithChar) read only its hashCode and toString.
 */
public interface S1_2 {
}
