/*
 * Holds four static d0.b_2 values, each built from a fixed integer key, a content object and
 * false; lambda1 alone uses ButtonContent instead of a SlotContent.
 */
package app.editor2;

public abstract class ActionLambdas {

    public static final d0.b_2 lambda0 = new d0.b_2(471765881, SlotContent.lambda0, false);

    public static final d0.b_2 lambda1 = new d0.b_2(-2054860254, ButtonContent.INSTANCE, false);

    public static final d0.b_2 lambda2 = new d0.b_2(1922581046, SlotContent.lambda1, false);

    public static final d0.b_2 lambda3 = new d0.b_2(1281941201, SlotContent.lambda2, false);
}
