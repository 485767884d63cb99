package app.state;

import com.daltalin.app.AppActivity;

/**
 * The effect of a ViewStateError (WindowPanel case 6): the launcher stops holding its splash
 * screen, so that the error's content shows.
 */
public final class ErrorEffect extends E6.j_2 implements L6.e_2 {
    public final ViewStateError error;
    public final AppActivity activity;

    public ErrorEffect(ViewStateError error, AppActivity activity, C6.d_2 completion) {
        super(2, completion);
        this.error = error;
        this.activity = activity;
    }

    @Override
    public final C6.d_2 b(C6.d_2 completion, Object obj) {
        return new ErrorEffect(this.error, this.activity, completion);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ErrorEffect) b((C6.d_2) obj2, obj)).r(x6.n_2.a);
    }

    @Override
    public final Object r(Object result) {
        p5.p_2.m(result);
        this.activity.loading = false;
        return x6.n_2.a;
    }
}
