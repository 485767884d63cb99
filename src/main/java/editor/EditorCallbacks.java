package editor;

import androidx.compose.runtime.Composer;
import collections.CompletionList;
import com.daltalin.app.AppActivity;
import com.daltalin.core.ScreenDescriptor;
import com.daltalin.core.SettingsWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * R8 merged the two-argument lambdas of several files into this class; the kind picks the body
 * (the kinds its callers show).
 */
public final class EditorCallbacks implements Function2 {
    public final int kind;
    public final Object target;

    public EditorCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                // SpanUtilsKt's range request: the range (start, end) is not read, the block runs.
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 2:
                // z0.ComposeUtils.setClickableSpan's watcher: the marked range (start, end) goes to its callback.
                ((Function2) target).invoke(first, second);
                return Unit.INSTANCE;
            case 3: {
                // WindowPanel case 6: the launcher's root content.
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((AppActivity) target).getRoot().renderRoot(0, (runtime.Composer) composer);
                }
                return Unit.INSTANCE;
            }
            case 4:
                // SettingsWindow's navigation host: a settings screen opens, its title and route on
                // top of the window's screen stack.
                ((SettingsWindow) target).screenStore.add(new ScreenDescriptor((String) first, (CompletionList) second));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
