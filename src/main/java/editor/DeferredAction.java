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
 * Kinds 1 (span attach work) and 28 stay out: their bodies can't be read from the callers.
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
            case 3: {
                // A rule marker tracker taken off its text stops its load and takes off the spans it placed
                // and its dirty marks.
                app.spans.RuleMarkerTracker tracker = (app.spans.RuleMarkerTracker) this.second;
                EditableSpanned text = (EditableSpanned) this.first;
                if (tracker.job != null) {
                    tracker.job.c(null);
                }
                for (app.spans.PriorityEntry entry : tracker.registry.results) {
                    AbstractSpan span = (AbstractSpan) entry.span.getSpan();
                    if (text.containsSpan(span)) {
                        text.removeSpan(span);
                    }
                }
                tracker.registry.results.clear();
                for (Object mark : kotlin.sequences.SequencesKt.toList(text.getSpans(app.spans.DirtyMark.class))) {
                    if (tracker.registry.id.equals(((app.spans.DirtyMark) mark).getId())) {
                        text.removeSpan((AbstractSpan) mark);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // A rule engine taken off its text takes its marker (and with it the marker's tracker) along.
                app.spans.RuleEngine engine = (app.spans.RuleEngine) this.second;
                EditableSpanned text = (EditableSpanned) this.first;
                for (Object marker : kotlin.sequences.SequencesKt.toList(text.getSpans(app.spans.RuleMarkerSpan.class))) {
                    if ((Boolean) new app.spans.OffsetFilter(engine, 0).l(marker)) {
                        text.removeSpan((AbstractSpan) marker);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // A theme span sets the text's caret and selection colours from its theme (cleared, it
                // puts fresh settings back).
                app.theme.Theme theme = ((app.richtext.FirstThemeSpan) this.second).getTheme();
                app.render.ColorValue caret = new app.render.ColorValue(theme.caret);
                app.cursor.CursorSettingsStore.setSettings((EditableSpanned) this.first, new app.cursor.CursorSettings(caret, null,
                        new app.render.ColorValue(theme.selection), caret, null));
                // The editor showing the text paints with the theme too (the delimiter markers read it there).
                app.text.RenderingEngine engine = app.engine.TextEnginesKt.getTextEngine((EditableSpanned) this.first);
                if (engine != null) {
                    engine.context.theme = theme;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // A rule matcher attached to a text: the text's RuleEngine of the matcher's key runs it (one engine a key).
                EditableSpanned text = (EditableSpanned) this.first;
                Object key = ((app.spans.RuleMatcher) this.second).getMatchKey();
                for (java.util.Iterator it = text.getSpans(app.spans.RuleEngine.class).iterator(); it.hasNext(); ) {
                    if ((Boolean) new app.spans.RuleFunction(0, key).l(it.next())) {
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
            case 14:
                // The file rows' storage permission (FileRowComposables.isStoragePermissionGranted), read again on start.
                ((MutableState) this.second).setValue(shims.FileShims.canAccessStorage((android.content.Context) this.first));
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
            case 26: {
                // The browser menu's Desktop mode row does what its switch (ActionHandler kind 11) does: the other value.
                com.daltalin.browser.BrowserWindow browser = (com.daltalin.browser.BrowserWindow) this.first;
                return new app.cursor.ActionHandler(browser, 11, this.second).invoke(!(Boolean) browser.desktopMode.getValue());
            }
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void run() {
        invoke();
    }
}
