package shims;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The editor key bar's R8-merged buttons in R8's argument order (names/10-start.txt ActionRow/ActionButton,
 * names/70-settings.txt renderRadioItem/renderSlider): TextMenuShims draws them; their restart groups recompose
 * through app.ui3.MenuRadioContent and MenuSliderContent.
 */
public final class KeyBarShims {
    /** A row's icon button around its content. */
    public static void keyRowGroup(int changed, Function0 onClick, Composer composer, ComposableLambda content, Modifier modifier, boolean flag) {
        composer = composer.startRestartGroup(-1023259001);
        TextMenuShims.keyButton(onClick, (Function2) content, composer, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new app.ui3.MenuRadioContent((L6.a_2) (Object) onClick, (i0.r_2) (Object) modifier, flag, (d0.b_2) content, changed));
        }
    }

    /** A character's button around its label. */
    public static void keyButtonGroup(float width, ComposableLambda content, Function0 onClick, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1023214001);
        TextMenuShims.keyButton(onClick, (Function2) content, composer, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new app.ui3.MenuSliderContent(width, (d0.b_2) content, (L6.a_2) (Object) onClick, changed));
        }
    }
}
