/*
 * Re-runs FileRowComposables.drawFileIcon with a captured title, summary, enabled flag, alpha and
 * click action, using the composer given to g.
 */
package app.ui3;

public final class TextPrefLambda implements L6.e_2 {
    public final String title;
    public final String summary;
    public final boolean enabled;
    public final float alpha;
    public final functions.Function0 onClick;
    public final int changedFlags;

    public TextPrefLambda(String title, String summary, boolean enabled, float alpha, functions.Function0 onClick, int changedFlags) {
        this.title = title;
        this.summary = summary;
        this.enabled = enabled;
        this.alpha = alpha;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // changedFlags goes through V.d_2.Z with bit 0 set; the changed argument is only cast and
        // unboxed.
        FileRowComposables.drawFileIcon(this.title, this.summary, this.enabled, this.alpha, this.onClick, (runtime.Composer) composer, V.d_2.Z(this.changedFlags | 1));
        return x6.n_2.a;
    }
}
