package app.cache;

/** The scroll state a list of entries keeps (app.ui3.ComposeContentLambda case 3). */
public final class ItemCache {
    public final D.D_2 spec;

    public ItemCache(D.D_2 spec) {
        this.spec = spec;
    }
}
