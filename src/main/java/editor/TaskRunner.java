/*
 * A Function0 that runs one of eleven tasks chosen by kind. Each task reads the untyped slots
 * first, second and third as the types its branch casts them to, so a mismatched slot fails with
 * ClassCastException at invoke time, not at construction. The branches cover the selection popup,
 * reversing undo actions, toasts, saving theme and key settings, path and list callbacks, browser
 * tasks, dialogs, and turning a marked text range into start and end offsets. Every branch but
 * kind 1 returns Unit.INSTANCE; kind 1 returns the result of adding to the list.
 */
package editor;

import E5.NoWhenBranchMatchedException;
import E5.ThemeStore;

import L6.Function0;
import L6.Function1;
import L6.Function2;

import M6.Intrinsics;

import V.Y_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.PopupWindow;
import android.widget.Toast;

import app.cursor.TextEditorUtils;
import app.dialogs.EditorDialogs;
import input.InputEvent;
import app.ui3.PathNode;
import app.richtext.Action;
import app.richtext.UndoManager;
import app.richtext.MarkSpan;
import app.editor2.EditorSettingsReceiver;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.RunData;
import app.text2.DragEvent;
import app.text2.HoverEvent;
import app.themes.DarkTheme;
import app.themes.LightTheme;
import app.themes.Theme;
import app.ui.support.CharRules;
import app.ui.support.PopupHolder;
import app.text.EditorView;
import app.web.BrowserTask;

import com.daltalin.app.AppActivity;
import com.daltalin.browser.BrowserWindow;
import com.daltalin.core.AppContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import x6.Unit;

public final class TaskRunner implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0: first is the input event, second the text and third the CursorDrawer whose
            // popup may open.
            case 0:
                {
                    InputEvent event = (InputEvent) this.first;
                    // Hover and drag events never open the menu. Otherwise it opens only with an active
                    // selection and when no popup is already showing.
                    if (!(event instanceof HoverEvent) && !(event instanceof DragEvent) && TextEditorUtils.hasActiveSelection((EditableSpanned) this.second)) {
                        CursorDrawer drawer = (CursorDrawer) this.third;
                        PopupHolder popupHolder = drawer.popup;
                        if (popupHolder == null || !((PopupWindow) popupHolder.window).isShowing()) {
                            drawer.showPopupMenu();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    UndoManager history = (UndoManager) this.first;
                    Action[] operations = (Action[]) this.second;
                    LinkedList linkedList = (LinkedList) this.third;
                    boolean added;
                    // Kind 1 switches recording on while the actions are reversed. The finally
                    // block switches it off again even if a reverse() call throws.
                    try {
                        history.setRecording(true);
                        // Each action is replaced by its reverse inside the caller's array,
                        // walking from the last index down to 0. That same array object is then
                        // handed to y6.l_2.J and appended to the list.
                        for (int index = operations.length - 1; index >= 0; index--) {
                            operations[index] = operations[index].reverse();
                        }
                        y6.l_2.J(operations);
                        added = linkedList.add(operations);
                    } finally {
                        history.setRecording(false);
                    }
                    // LinkedList.add always returns true, so whenever this branch returns
                    // normally, its result is true.
                    return added;
                }
            case 2:
                ((x0.b_2) ((x0.a_2) this.first)).a(0);
                // Kind 2 shows the string in third as a toast through the context in second;
                // duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText((Context) this.second, (String) this.third, 0).show();
                return Unit.INSTANCE;
            // Kind 3: the theme's class picks which preference key stores its id, dark or light,
            // so saving one never overwrites the other. Any other Theme subtype throws
            // NoWhenBranchMatchedException before the callback in third runs.
            case 3:
                {
                    Theme theme = (Theme) this.first;
                    boolean isDark = theme instanceof DarkTheme;
                    AppContext appContext = (AppContext) this.second;
                    if (isDark) {
                        ThemeStore themeStore = appContext.themes;
                        Theme darkTheme = (DarkTheme) theme;
                        Intrinsics.f("theme", darkTheme);
                        AppActivity appActivity = (AppActivity) themeStore.activity;
                        SharedPreferences preferences = O6.a_2.y(appActivity);
                        Intrinsics.c(preferences);
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("com.daltalin.ui.key.dark_theme", darkTheme.getId());
                        // apply() commits the edit in memory at once and writes it to disk in the
                        // background, so the callback below can already read the new value.
                        edit.apply();
                    } else if (theme instanceof LightTheme) {
                        ThemeStore themeStore2 = appContext.themes;
                        Theme lightTheme = (LightTheme) theme;
                        Intrinsics.f("theme", lightTheme);
                        AppActivity appActivity2 = (AppActivity) themeStore2.activity;
                        SharedPreferences preferences2 = O6.a_2.y(appActivity2);
                        Intrinsics.c(preferences2);
                        SharedPreferences.Editor edit2 = preferences2.edit();
                        edit2.putString("com.daltalin.ui.key.light_theme", lightTheme.getId());
                        edit2.apply();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    ((Function0) this.third).invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    PathNode pathEntry = (PathNode) this.first;
                    // Kind 4 passes the node's path to third only when Intrinsics.a on that path
                    // and the second slot's string is false.
                    if (!Intrinsics.a(pathEntry.path, (String) this.second)) {
                        String path = pathEntry.path;
                        ((Function1) this.third).invoke(path);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                // Kind 5: first is a predicate over the list in second. Third is called with TRUE
                // only when the predicate passes, and never with FALSE.
                if (((Boolean) ((Function1) this.first).invoke((List) this.second)).booleanValue()) {
                    Boolean bool = Boolean.TRUE;
                    ((Function1) this.third).invoke(bool);
                }
                return Unit.INSTANCE;
            case 6:
                // Kind 6 builds a BrowserTask from the string in second and the window in third,
                // then passes it to c7.z_2.s along with first and the trailing 3.
                c7.z_2.s((h7.e_2) this.first, null, null, new BrowserTask((String) this.second, (BrowserWindow) this.third, null), 3);
                return Unit.INSTANCE;
            case 7:
                {
                    // Kind 7 turns the string held by the second state into a list of characters.
                    // The empty and one-character cases take shortcuts, and longer strings get one
                    // boxed Character per position.
                    String value = (String) ((Y_2) this.second).getValue();
                    Intrinsics.f("<this>", value);
                    int length = value.length();
                    int position = 0;
                    List chars;
                    if (length != 0) {
                        if (length != 1) {
                            ArrayList charList = new ArrayList<>(value.length());
                            chars = charList;
                            for (int index = 0; index < value.length(); index++) {
                                charList.add(Character.valueOf(value.charAt(index)));
                            }
                        } else {
                            chars = p7.b_2.j(value.charAt(0));
                        }
                    } else {
                        chars = y6.v_2.f;
                    }
                    ArrayList kept = new ArrayList<>();
                    // Characters for which CharRules.isIgnored is true are dropped; with three
                    // characters of which one is ignored, two remain.
                    for (Object item : chars) {
                        if (!CharRules.isIgnored((Character) item)) {
                            kept.add(item);
                        }
                    }
                    Collection collection = (Collection) y6.n_2.E(kept);
                    // The array is sized to the collection and position advances once per element,
                    // so every slot is filled exactly once.
                    char[] keyChars = new char[collection.size()];
                    Iterator iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        keyChars[position] = (Character) iterator.next();
                        position++;
                    }
                    String keys = new String(keyChars);
                    Context context = ((EditorSettingsReceiver) this.first).context;
                    Intrinsics.f("context", context);
                    SharedPreferences preferences3 = O6.a_2.y(context);
                    Intrinsics.c(preferences3);
                    SharedPreferences.Editor edit3 = preferences3.edit();
                    // The kept characters are stored as one string under the keys preference, and
                    // then the third state is set to FALSE.
                    edit3.putString("com.daltalin.editor.pref.keys", keys);
                    edit3.apply();
                    ((Y_2) this.third).setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            case 8:
                // Kind 8 opens the editor dialogs for the context in first and the view in second,
                // passing the third state along.
                EditorDialogs.show((Context) this.first, (EditorView) this.second, (Y_2) this.third);
                return Unit.INSTANCE;
            case 9:
                {
                    EditableSpannable spannable = (EditableSpannable) this.first;
                    MarkSpan marker = (MarkSpan) this.second;
                    // Kind 9: a start of -1 means the marker is no longer on the text, and nothing
                    // runs. Otherwise the end is read before removeSpan, so both offsets come from
                    // the attached marker, and the callback gets start and then end.
                    int start = spannable.getSpanStart(marker);
                    if (start != -1) {
                        int end = spannable.getSpanEnd(marker);
                        spannable.removeSpan(marker);
                        ((Function2) this.third).invoke(Integer.valueOf(start), Integer.valueOf(end));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    HashMap hashMap = (HashMap) this.first;
                    // Default: removing the request stored under the key in second means each
                    // request runs at most once, and an absent key leaves nothing to do.
                    RunData request = (RunData) hashMap.remove(this.second);
                    if (request != null) {
                        CharSequence charSequence2 = (CharSequence) this.third;
                        // The range the block gets depends on the text. For text that is not an
                        // EditableSpannable it is 0 to request.end. With no mark it is 0 to the
                        // full buffer length, for example 0 and 42 for a 42-character buffer. With
                        // a mark it is the marker's own span.
                        if (!(charSequence2 instanceof EditableSpannable)) {
                            request.block.invoke(Integer.valueOf(0), Integer.valueOf(request.end));
                        } else if (request.mark == null) {
                            request.block.invoke(Integer.valueOf(0), Integer.valueOf(((EditableSpannable) charSequence2).buffer.length()));
                        } else {
                            EditableSpannable spannable2 = (EditableSpannable) charSequence2;
                            MarkSpan marker2 = request.mark;
                            int start2 = spannable2.getSpanStart(marker2);
                            // As in kind 9, a detached marker means the block is skipped, and an
                            // attached marker is removed once its offsets are read.
                            if (start2 != -1) {
                                int end2 = spannable2.getSpanEnd(marker2);
                                spannable2.removeSpan(marker2);
                                request.block.invoke(Integer.valueOf(start2), Integer.valueOf(end2));
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
