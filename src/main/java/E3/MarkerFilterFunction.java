package E3;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

/**
 * The paywall navigator's options (app.ui3.ScreenNavigator, kind 1): the current route is popped on the way to the
 * next screen when one is shown, the screen itself too when inclusive.
 */
public final class MarkerFilterFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final String route;
    public final boolean inclusive;

    public MarkerFilterFunction(int kind, String route, boolean inclusive) {
        this.kind = kind;
        this.route = route;
        this.inclusive = inclusive;
    }

    @Override
    public final Object invoke(Object obj) {
        NavOptionsBuilder options = (NavOptionsBuilder) obj;
        if (route != null) {
            options.popUpTo(route, popUpTo -> {
                ((PopUpToBuilder) popUpTo).setInclusive(inclusive);
                return kotlin.Unit.INSTANCE;
            });
        }
        return kotlin.Unit.INSTANCE;
    }
}
