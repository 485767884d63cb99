package projectlang;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import lambdas.ComposableBlock;

/** The project window's fixed slots (its composable singletons): the folder button's label, and the top bar's extra actions (none). */
public final class ProjectLambdas {
    public static final ComposableBlock buttonContent = (ComposableBlock) ComposableLambdaKt.composableLambdaInstance(-1408263447, true, new Slot());
    public static final ComposableBlock actionsContent = (ComposableBlock) ComposableLambdaKt.composableLambdaInstance(-1408263446, true, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, composer, changed) -> kotlin.Unit.INSTANCE); // a row-scope slot: FileBrowser's actions invoke it with the row

    /** The button's row content (RowScope, Composer, changed): a Function3 alone, as Kotlin's cast to a lambda takes the lowest FunctionN a class implements for its arity. */
    static final class Slot implements kotlin.jvm.functions.Function3 {
        @Override
        public final Object invoke(Object rowScope, Object composerArg, Object changedArg) {
            Composer composer = (Composer) composerArg;
            if ((((Integer) changedArg).intValue() & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                material.MaterialTextKt.text(app.filemanager.util.FileManagerUtils.getStringRes(com.qamar.ide.web.R.string.action_choose_project_folder, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
