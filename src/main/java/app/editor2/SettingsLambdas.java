/*
 * Ten d0.b_2 values over SlotContent indices 12 to 21, in an order that differs from index order:
 * lambda0 takes 12, lambda1 through lambda8 take 14 through 21, and lambda9 takes 13. Some targets
 * share a body: indices 13 and 16, 14 and 19, and 15 and 21 emit identical icon and string pairs.
 */
package app.editor2;

public abstract class SettingsLambdas {

    public static final d0.b_2 lambda0 = new d0.b_2(-330138557, SlotContent.lambda12, false);

    public static final d0.b_2 lambda1 = new d0.b_2(961610674, SlotContent.lambda14, false);

    public static final d0.b_2 lambda2 = new d0.b_2(-1668684567, SlotContent.lambda15, false);

    public static final d0.b_2 lambda3 = new d0.b_2(-1499432982, SlotContent.lambda16, false);

    public static final d0.b_2 lambda4 = new d0.b_2(-1567246265, SlotContent.lambda17, false);

    public static final d0.b_2 lambda5 = new d0.b_2(1258172599, SlotContent.lambda18, false);

    public static final d0.b_2 lambda6 = new d0.b_2(623101432, SlotContent.lambda19, false);

    public static final d0.b_2 lambda7 = new d0.b_2(1824286945, SlotContent.lambda20, false);

    public static final d0.b_2 lambda8 = new d0.b_2(-1299471680, SlotContent.lambda21, false);

    public static final d0.b_2 lambda9 = new d0.b_2(-128263009, SlotContent.lambda13, false);
}
