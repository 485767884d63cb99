/*
 * Shares one d0.b_2 built around EmptyContent.INSTANCE for LanguageProvider's kind 0 dialog.
 */
package app.css.completion;

public abstract class ComposeHolder {
    public static final d0.b_2 contentLambda = new d0.b_2(-1242790826, EmptyContent.INSTANCE, false);
}
