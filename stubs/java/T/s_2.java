package T;

/**
 * A library type R8 renamed and no registry's class can be told from (ui.layout.IntrinsicMeasureKt.setAlphaFraction):
 * it takes a fraction and a second value.
 */
public interface s_2 {
    void a(float fraction, float other);
}
