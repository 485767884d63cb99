package editor;

/**
 * The default of app.ui.common.ComposeUtils.screenFlow's route-change callback (kind 9 of R8's no-capture lambda
 * group, the only kind called): a route change is not reported anywhere.
 */
public final class DefaultCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object screen) {
        return kotlin.Unit.INSTANCE;
    }
}
