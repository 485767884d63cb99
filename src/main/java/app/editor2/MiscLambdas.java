/*
 * Three d0.b_2 values over SlotContent indices 22, 23 and 24; index 24 runs the switch's default
 * branch.
 */
package app.editor2;

public abstract class MiscLambdas {

    public static final d0.b_2 fieldLabel = new d0.b_2(-1860559455, SlotContent.lambda22, false);

    public static final d0.b_2 confirmLabel = new d0.b_2(750205924, SlotContent.lambda23, false);

    public static final d0.b_2 dismissLabel = new d0.b_2(237796443, SlotContent.lambda24, false);
}
