package editor;

import app.richtext.SpanAction;
import app.richtext.SpanChange;
import app.text2.EditableSpanned;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8 merged the one-argument lambdas of several files into this class; the kind picks the body
 * (the kinds of the files on the build so far).
 */
// not final: callers cast it to their own Function1 names (SettingsScreen's L6.c_2)
public class DispatchLambda implements Function1 {
    public final int kind;
    public final Object target;

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 5: {
                // SpanAction.reverse: inside one text modification, every span goes back to where
                // it was before its change (newer changes come first, so the oldest state wins);
                // a span that had no place before is removed.
                SpanAction action = (SpanAction) target;
                EditableSpanned text = (EditableSpanned) arg;
                Iterator it = action.changes.iterator();
                while (it.hasNext()) {
                    SpanChange change = (SpanChange) it.next();
                    if (change.oldStart == -1) {
                        text.removeSpan(change.span);
                    } else {
                        text.setSpan(change.span, change.oldStart, change.oldEnd, change.oldFlags);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2:
                // Formatter.applyToRange: a span record in the range holds a span equal to the one to apply.
                return Boolean.valueOf(((app.text2.LayoutItem) arg).getSpan().equals(target));
            case 3:
                // LineSpan.collectListeners: the span listeners of the line tracker's span class.
                return Boolean.valueOf(((app.richtext.SpanListener) arg).getType() == ((app.richtext.LineSpan) target).spanClass);
            case 11:
                // SelectMultipleFilesMode.transformEffects: only files join the selection.
                return Boolean.valueOf(app.filemanager.util.AppUtils.matchesFilter(app.storage.SelectionType.FILE, (app.storage.FileNode2) arg));
            case 9: {
                // app.util.AppUtils.showLicenses' view factory: the text of the licence open, read from the assets
                android.content.Context context = (android.content.Context) arg;
                android.widget.TextView view = new android.widget.TextView(context);
                try (java.io.InputStream in = context.getAssets().open(((app.ui3.License) target).path)) {
                    view.setText(new String(app.util.AppUtils.readBytes(in), java.nio.charset.StandardCharsets.UTF_8));
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
                view.setMovementMethod(new android.text.method.ScrollingMovementMethod());
                return view;
            }
            case 7: {
                // z0.ComposeUtils.WindowGroupScaffold's onGloballyPositioned: the scaffold's bounds in the window
                // to its onLayout (left, top, right, bottom)
                androidx.compose.ui.geometry.Rect bounds = androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInWindow((androidx.compose.ui.layout.LayoutCoordinates) arg);
                return ((kotlin.jvm.functions.Function4) target).invoke(bounds.getLeft(), bounds.getTop(), bounds.getRight(), bounds.getBottom());
            }
            case 8:
                // FileRowComposables.drawBreadcrumbs' LazyRow: a crumb's key is its path
                return ((app.ui3.PathNode) ((java.util.List) target).get(((Number) arg).intValue())).path;
            case 20:
                // AbstractTerminalWindow.renderTerminalView's view factory: the terminal view itself.
                return target;
            default:
                throw new IllegalStateException("kind " + kind + " is not on the build");
        }
    }
}
