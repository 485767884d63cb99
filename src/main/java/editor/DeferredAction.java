package editor;

import androidx.compose.runtime.MutableState;

import app.richtext.AbstractSpan;
import app.text2.EditableSpanned;
import app.ui3.MenuItem2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One deferred action chosen by kind, run later by the text (runSilently) or by a click.
 * Kinds 1, 3, 6, 9 (span attach/detach/clear work), 14 (its caller's ChoiceDialog.hasStoragePermission
 * is missing), 26 and 28 stay out: their bodies can't be read from the callers.
 */
public final class DeferredAction implements Function0, Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    // Shape (first, kind, second) of the compose callers.
    public DeferredAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Shape (text, span, kind) of the span callers.
    public DeferredAction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7: {
                // A rule matcher attached to a text: the text's RuleEngine of the matcher's key runs it (one engine a key).
                EditableSpanned text = (EditableSpanned) this.first;
                Object key = ((app.spans.RuleMatcher) this.second).getMatchKey();
                for (java.util.Iterator it = text.getSpans(app.spans.RuleEngine.class).iterator(); it.hasNext(); ) {
                    if (((app.spans.RuleEngine) it.next()).key == key) {
                        return Unit.INSTANCE;
                    }
                }
                new app.spans.RuleEngine(text, key);
                return Unit.INSTANCE;
            }
            case 8:
            case 10:
                // A span that must not be attached by hand takes itself off the text again.
                ((EditableSpanned) this.first).removeSpan((AbstractSpan) this.second);
                return Unit.INSTANCE;
            case 12:
                // A tab's select callback receives its window.
                ((Function1) this.first).invoke(this.second);
                return Unit.INSTANCE;
            case 15:
                // A menu group's click shows the entries under its path.
                ((MutableState) this.second).setValue(this.first);
                return Unit.INSTANCE;
            case 16:
                // A menu item's click runs its action, then dismisses the menu.
                ((Function0) ((MenuItem2) this.second).onClick).invoke();
                ((Function0) this.first).invoke();
                return Unit.INSTANCE;
            case 17:
                // A drawer item's click closes the drawer, in the screen's coroutine scope.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.first, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, new DrawerCloseTask((androidx.compose.material3.DrawerState) this.second, null));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void run() {
        invoke();
    }
}
