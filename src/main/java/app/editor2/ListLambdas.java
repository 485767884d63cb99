/*
 * Nine static d0.b_2 values, one for each SlotContent index from 3 through 11 in order, each with
 * its own integer key and false; every one of those indices maps to a case that passes only an
 * icon, with no string, to q0_2.b.
 */
package app.editor2;

public abstract class ListLambdas {

    public static final d0.b_2 lambda0 = new d0.b_2(-660512092, SlotContent.lambda3, false);

    public static final d0.b_2 lambda1 = new d0.b_2(23683547, SlotContent.lambda4, false);

    public static final d0.b_2 lambda2 = new d0.b_2(441254226, SlotContent.lambda5, false);

    public static final d0.b_2 lambda3 = new d0.b_2(-680179428, SlotContent.lambda6, false);

    public static final d0.b_2 lambda4 = new d0.b_2(-262608749, SlotContent.lambda7, false);

    public static final d0.b_2 lambda5 = new d0.b_2(-670632364, SlotContent.lambda8, false);

    public static final d0.b_2 lambda6 = new d0.b_2(-1384042403, SlotContent.lambda9, false);

    public static final d0.b_2 lambda7 = new d0.b_2(343004326, SlotContent.lambda10, false);

    public static final d0.b_2 lambda8 = new d0.b_2(-829286007, SlotContent.lambda11, false);
}
