/*
 * Builds two d0.b_2 wrappers once, in the static initializer: primaryLambda around
 * ConstrainedTextLambda.instance and secondaryLambda around TitleLambda.instance. PricingScreen
 * draws primaryLambda.
 */
package app.subscription;

public abstract class ComposableHolder {
    public static final d0.b_2 primaryLambda;
    public static final d0.b_2 secondaryLambda;

    static {
        ConstrainedTextLambda instance = ConstrainedTextLambda.instance;
        primaryLambda = new d0.b_2(-1444129198, instance, false);
        TitleLambda instance2 = TitleLambda.instance;
        secondaryLambda = new d0.b_2(-1550144759, instance2, false);
    }
}
