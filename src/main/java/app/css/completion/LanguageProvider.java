/*
 * Editor plugin whose three entry points each branch on kind, with kinds 0 to 3 handled alike and
 * every other kind deferring to UriPlugin or a catch-all. composeBody draws a settings group.
 * While a remembered Boolean state is true, it also draws an indent dialog whose initial text is
 * the stored indent and whose confirmed text goes to a kind-specific setter. The same state object
 * is handed to the group's content and to a FlagResetAction given to the dialog, which ties the
 * two together. resolveDocument wraps a URI and its text in a numbered CompletionRequest. canOpen
 * accepts files by extension, and for the last kind it probes other local files with the file
 * command.
 */
package app.css.completion;

import app.dialog.ChoiceDialog;

import app.editor2.UriPlugin;

import app.html.HtmlComposables;

import app.html.HtmlPreferenceSetter;

import app.javascript.JavaScriptComposables;

import app.javascript.JavaScriptPreferenceSetter;

import app.php.PhpComposables;

import app.php.PhpPreferenceSetter;

import app.ui.util.FileManagerUi;

import app.ui2.ComposeContent;

import app.ui3.NodePath;

import app.ui4.AppUtils;

import app.editor3.EditorHelpersKt;

import app.filemanager.util.FileManagerUtils;

import app.files.UriFiles;

import app.text2.EditableSpannable;

import com.daltalin.core.AppContextWrapper;

import com.daltalin.core.FlagResetAction;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import V.S_2;
import V.Y_2;

/** Editor support for several languages; {@code kind} selects CSS, HTML, JavaScript, PHP or plain text. */
public final class LanguageProvider extends UriPlugin {
    /**
     * FIRST, THIRD and FOURTH are compile-time zero constants. SECOND is also zero but is set in
     * the static block, so it is not a constant expression, and reads of it, as in
     * PreferenceSetter, load the field at run time.
     */
    public static final int FIRST = 0;
    public static final int SECOND;
    public static final int THIRD = 0;
    public static final int FOURTH = 0;
    /**
     * Fixed at construction, and every method switches on it; any value outside 0 to 3, such as 4
     * or -1, takes the default branch.
     */
    public final int kind;

    static {
        SECOND = 0;
    }

    public LanguageProvider(AppContextWrapper appContextWrapper, int kind) {
        super(appContextWrapper);
        this.kind = kind;
    }

    /**
     * Each numbered branch follows one pattern: look up a remembered Boolean state, draw the
     * settings group, and build the indent dialog only while the state reads true. The R and
     * p(false) calls nest in matching pairs on both paths, whether or not the dialog is built.
     */
    @Override
    public void composeBody(NodePath nodePath, V.p_2 composer, int flags) {
        switch (this.kind) {
            case 0:
                M6.k_2.f("<this>", nodePath);
                composer.R(-355725942);
                composer.R(742669946);
                // The object from composer.G() is reused unless it is V.l_2.a. In that case a new
                // state from V.d_2.O starting at Boolean.FALSE is made and passed to b0, so on the
                // first call the dialog is not built.
                Object remembered = composer.G();
                S_2 composerEmpty = V.l_2.a;
                if (remembered == composerEmpty) {
                    remembered = V.d_2.O(Boolean.FALSE, S_2.y);
                    composer.b0(remembered);
                }
                Y_2 mutableState = (Y_2) remembered;
                composer.p(false);
                // Only flag bits 1 to 3 pass through, with 0x36000 or-ed in: flags 0x3F becomes
                // 0x3600E. The ComposeContent gets this provider, the number 8, and the very state
                // object the check below reads.
                AppUtils.SettingsGroup(nodePath, app.util.AppUtils.getStringRes(2131886622, composer), null, null, -98, d0.g_2.c(-245209174, new ComposeContent(this, 8, mutableState), composer), composer, flags & 0xe | 0x36000, 6);
                // Unboxing requires the state never to hold null; it starts as Boolean.FALSE.
                if ((Boolean) mutableState.getValue()) {
                    d0.b_2 composableSlot = ComposeHolder.contentLambda;
                    composer.R(1795903481);
                    // The indent is read under the css indent key with 2 as the default; that is
                    // the key PreferenceSetter index 0 writes. The value is cast to Number, so any
                    // boxed numeric type works.
                    int indent = ((Number) FileManagerUtils.rememberPreference(FileManagerUtils.rememberSharedPreferences(composer), "com.daltalin.lang.css.pref.indent", 2, composer).getValue()).intValue();
                    composer.p(false);
                    // The dialog edits text, so the number is shown as its decimal string: 2
                    // becomes "2".
                    String valueOf = String.valueOf(indent);
                    composer.R(742727271);
                    // Worked cases: flags & 112 of 0 gives 0 ^ 48 = 48 > 32, so composer.f(this)
                    // decides. A value of 32 gives 16, which falls to (flags & 48) == 32 and is
                    // true. A value of 48 gives 0, and flags & 48 is 48, so the result is false
                    // without calling f.
                    boolean changed = (((flags & 112) ^ 48) > 32 && composer.f(this)) || (flags & 48) == 32;
                    Object setter = composer.G();
                    // A new setter is built when changed is true or nothing is cached yet;
                    // otherwise the earlier PreferenceSetter is reused. Index 0 makes it parse the
                    // confirmed text and store it as the indent.
                    if (changed || setter == composerEmpty) {
                        setter = new PreferenceSetter(this, 0);
                        composer.b0(setter);
                    }
                    L6.c_2 function1 = (L6.c_2) setter;
                    Object keyedValue = h2.a_2.s(742738868, composer, false);
                    // This callback is not rebuilt when changed is true; once cached, it is
                    // reused. It gets the same state object and the number 20.
                    if (keyedValue == composerEmpty) {
                        keyedValue = new FlagResetAction(mutableState, 20);
                        composer.b0(keyedValue);
                    }
                    L6.a_2 function0 = (L6.a_2) keyedValue;
                    composer.p(false);
                    // The setter's index 0 branch returns Boolean false after showing a message
                    // when the text does not parse, and true after saving the parsed number.
                    EditorHelpersKt.InputDialog((kotlin.jvm.functions.Function2) composableSlot, valueOf, (kotlin.jvm.functions.Function1) function1, (kotlin.jvm.functions.Function0) function0, composer, 24966);
                }
                composer.p(false);
                break;
            // Same pattern as kind 0, with its own string resource, the number -99, ComposeContent
            // number 9, the html indent key with default 2, HtmlPreferenceSetter and
            // FlagResetAction number 22.
            case 1:
                M6.k_2.f("<this>", nodePath);
                composer.R(1521225710);
                composer.R(-425824432);
                Object remembered2 = composer.G();
                S_2 composerEmpty2 = V.l_2.a;
                if (remembered2 == composerEmpty2) {
                    remembered2 = V.d_2.O(Boolean.FALSE, S_2.y);
                    composer.b0(remembered2);
                }
                Y_2 mutableState2 = (Y_2) remembered2;
                composer.p(false);
                AppUtils.SettingsGroup(nodePath, app.util.AppUtils.getStringRes(2131886640, composer), null, null, -99, d0.g_2.c(-313654834, new ComposeContent(this, 9, mutableState2), composer), composer, flags & 0xe | 0x36000, 6);
                if ((Boolean) mutableState2.getValue()) {
                    d0.b_2 composableSlot2 = HtmlComposables.placeholderContent;
                    composer.R(871079965);
                    int indent2 = ((Number) FileManagerUtils.rememberPreference(FileManagerUtils.rememberSharedPreferences(composer), "com.daltalin.lang.html.pref.indent", 2, composer).getValue()).intValue();
                    composer.p(false);
                    String valueOf2 = String.valueOf(indent2);
                    composer.R(-425773631);
                    // Same check as in kind 0: a new HtmlPreferenceSetter is built only when this
                    // evaluates to true or nothing is cached.
                    boolean changed2 = (((flags & 112) ^ 48) > 32 && composer.f(this)) || (flags & 48) == 32;
                    Object setter2 = composer.G();
                    if (changed2 || setter2 == composerEmpty2) {
                        setter2 = new HtmlPreferenceSetter(this, 0);
                        composer.b0(setter2);
                    }
                    L6.c_2 function12 = (L6.c_2) setter2;
                    Object keyedValue2 = h2.a_2.s(-425761910, composer, false);
                    if (keyedValue2 == composerEmpty2) {
                        keyedValue2 = new FlagResetAction(mutableState2, 22);
                        composer.b0(keyedValue2);
                    }
                    L6.a_2 function02 = (L6.a_2) keyedValue2;
                    composer.p(false);
                    EditorHelpersKt.InputDialog((kotlin.jvm.functions.Function2) composableSlot2, valueOf2, (kotlin.jvm.functions.Function1) function12, (kotlin.jvm.functions.Function0) function02, composer, 24966);
                }
                composer.p(false);
                break;
            // Same pattern with -97, ComposeContent number 10, the javascript indent key with
            // default 4, JavaScriptPreferenceSetter and FlagResetAction number 24.
            case 2:
                M6.k_2.f("<this>", nodePath);
                composer.R(1857363188);
                composer.R(76583888);
                Object remembered3 = composer.G();
                S_2 composerEmpty3 = V.l_2.a;
                if (remembered3 == composerEmpty3) {
                    remembered3 = V.d_2.O(Boolean.FALSE, S_2.y);
                    composer.b0(remembered3);
                }
                Y_2 mutableState3 = (Y_2) remembered3;
                composer.p(false);
                AppUtils.SettingsGroup(nodePath, app.util.AppUtils.getStringRes(2131886646, composer), null, null, -97, d0.g_2.c(1446139604, new ComposeContent(this, 10, mutableState3), composer), composer, flags & 0xe | 0x36000, 6);
                if ((Boolean) mutableState3.getValue()) {
                    d0.b_2 composableSlot3 = JavaScriptComposables.placeholderContent;
                    composer.R(1610395803);
                    int indent3 = ((Number) FileManagerUtils.rememberPreference(FileManagerUtils.rememberSharedPreferences(composer), "com.daltalin.lang.javascript.pref.indent", 4, composer).getValue()).intValue();
                    composer.p(false);
                    String valueOf3 = String.valueOf(indent3);
                    composer.R(76636423);
                    boolean changed3 = (((flags & 112) ^ 48) > 32 && composer.f(this)) || (flags & 48) == 32;
                    Object setter3 = composer.G();
                    if (changed3 || setter3 == composerEmpty3) {
                        setter3 = new JavaScriptPreferenceSetter(this, 0);
                        composer.b0(setter3);
                    }
                    L6.c_2 function13 = (L6.c_2) setter3;
                    Object keyedValue3 = h2.a_2.s(76648330, composer, false);
                    if (keyedValue3 == composerEmpty3) {
                        keyedValue3 = new FlagResetAction(mutableState3, 24);
                        composer.b0(keyedValue3);
                    }
                    L6.a_2 function03 = (L6.a_2) keyedValue3;
                    composer.p(false);
                    EditorHelpersKt.InputDialog((kotlin.jvm.functions.Function2) composableSlot3, valueOf3, (kotlin.jvm.functions.Function1) function13, (kotlin.jvm.functions.Function0) function03, composer, 24966);
                }
                composer.p(false);
                break;
            // Same pattern with -96, ComposeContent number 11, the php indent key with default 4,
            // PhpPreferenceSetter and FlagResetAction number 26.
            case 3:
                M6.k_2.f("<this>", nodePath);
                composer.R(809167775);
                composer.R(1135592804);
                Object remembered4 = composer.G();
                S_2 composerEmpty4 = V.l_2.a;
                if (remembered4 == composerEmpty4) {
                    remembered4 = V.d_2.O(Boolean.FALSE, S_2.y);
                    composer.b0(remembered4);
                }
                Y_2 mutableState4 = (Y_2) remembered4;
                composer.p(false);
                AppUtils.SettingsGroup(nodePath, app.util.AppUtils.getStringRes(2131886658, composer), null, null, -96, d0.g_2.c(919684543, new ComposeContent(this, 11, mutableState4), composer), composer, flags & 0xe | 0x36000, 6);
                if ((Boolean) mutableState4.getValue()) {
                    d0.b_2 composableSlot4 = PhpComposables.placeholderContent;
                    composer.R(171661604);
                    int indent4 = ((Number) FileManagerUtils.rememberPreference(FileManagerUtils.rememberSharedPreferences(composer), "com.daltalin.lang.php.pref.indent", 4, composer).getValue()).intValue();
                    composer.p(false);
                    String valueOf4 = String.valueOf(indent4);
                    composer.R(1135642545);
                    boolean changed4 = (((flags & 112) ^ 48) > 32 && composer.f(this)) || (flags & 48) == 32;
                    Object setter4 = composer.G();
                    if (changed4 || setter4 == composerEmpty4) {
                        setter4 = new PhpPreferenceSetter(this, 0);
                        composer.b0(setter4);
                    }
                    L6.c_2 function14 = (L6.c_2) setter4;
                    Object keyedValue4 = h2.a_2.s(1135654142, composer, false);
                    if (keyedValue4 == composerEmpty4) {
                        keyedValue4 = new FlagResetAction(mutableState4, 26);
                        composer.b0(keyedValue4);
                    }
                    L6.a_2 function04 = (L6.a_2) keyedValue4;
                    composer.p(false);
                    EditorHelpersKt.InputDialog((kotlin.jvm.functions.Function2) composableSlot4, valueOf4, (kotlin.jvm.functions.Function1) function14, (kotlin.jvm.functions.Function0) function04, composer, 24966);
                }
                composer.p(false);
                break;
            // Any other kind adds no group or dialog of its own and uses UriPlugin's body instead.
            default:
                super.composeBody(nodePath, composer, flags);
                break;
        }
    }

    /**
     * Every branch builds a CompletionRequest from this.context, the URI and the text. The
     * trailing number equals kind for 0 to 3, and every other kind, such as 7 or -1, maps to 4. So
     * from here CompletionRequest only ever receives a number from 0 to 4.
     */
    @Override
    public final CompletionRequest resolveDocument(Uri uri, EditableSpannable editableSpannable) {
        switch (this.kind) {
            case 0:
                M6.k_2.f("uri", uri);
                M6.k_2.f("text", editableSpannable);
                AppContextWrapper appContextWrapper = this.context;
                M6.k_2.f("context", appContextWrapper);
                return new CompletionRequest(appContextWrapper, uri, editableSpannable, 0);
            case 1:
                M6.k_2.f("uri", uri);
                M6.k_2.f("text", editableSpannable);
                AppContextWrapper appContextWrapper2 = this.context;
                M6.k_2.f("context", appContextWrapper2);
                return new CompletionRequest(appContextWrapper2, uri, editableSpannable, 1);
            case 2:
                M6.k_2.f("uri", uri);
                M6.k_2.f("text", editableSpannable);
                AppContextWrapper appContextWrapper3 = this.context;
                M6.k_2.f("context", appContextWrapper3);
                return new CompletionRequest(appContextWrapper3, uri, editableSpannable, 2);
            case 3:
                M6.k_2.f("uri", uri);
                M6.k_2.f("text", editableSpannable);
                AppContextWrapper appContextWrapper4 = this.context;
                M6.k_2.f("context", appContextWrapper4);
                return new CompletionRequest(appContextWrapper4, uri, editableSpannable, 3);
            default:
                M6.k_2.f("uri", uri);
                M6.k_2.f("text", editableSpannable);
                AppContextWrapper appContextWrapper5 = this.context;
                M6.k_2.f("context", appContextWrapper5);
                return new CompletionRequest(appContextWrapper5, uri, editableSpannable, 4);
        }
    }

    /**
     * Kinds 0, 2 and 3 compare whatever ChoiceDialog.extensionOf returns with case-sensitive
     * equals, while kind 1 uses equalsIgnoreCase, so an extension of "HTM" passes kind 1.
     */
    @Override
    public final boolean canOpen(Uri uri) {
        switch (this.kind) {
            case 0:
                M6.k_2.f("uri", uri);
                return ChoiceDialog.extensionOf(this.context, uri).equals("css");
            case 1:
                M6.k_2.f("uri", uri);
                String extension = ChoiceDialog.extensionOf(this.context, uri);
                return extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm");
            case 2:
                M6.k_2.f("uri", uri);
                String scriptExtension = ChoiceDialog.extensionOf(this.context, uri);
                // Three script extensions are accepted: js, cjs and mjs.
                return scriptExtension.equals("js") || scriptExtension.equals("cjs") || scriptExtension.equals("mjs");
            case 3:
                M6.k_2.f("uri", uri);
                return ChoiceDialog.extensionOf(this.context, uri).equals("php");
            default:
                M6.k_2.f("uri", uri);
                AppContextWrapper appContextWrapper = this.context;
                // A txt extension is accepted at once without opening the file or starting a
                // process.
                if (!ChoiceDialog.extensionOf(appContextWrapper, uri).equals("txt")) {
                    // Local files without a .txt extension are probed with the `file` command
                    if (M6.k_2.a(uri.getScheme(), "file")) {
                        File file = UriFiles.toFile(uri);
                        try {
                            // With -L, file follows symbolic links, so a link is judged by its
                            // target's contents rather than by the link itself.
                            Process process = appContextWrapper.project.startProcess(appContextWrapper, new String[]{"file", "-L", file.getPath()});
                            try {
                                InputStream inputStream = process.getInputStream();
                                M6.k_2.e("getInputStream(...)", inputStream);
                                Charset charset = U6.a_2.a;
                                // try-with-resources closes the reader even on the early return,
                                // and the outer finally destroys the process on every path,
                                // including that return.
                                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192)) {
                                    String readAll = FileManagerUi.readAll(bufferedReader);
                                    // The whole output is read first and then checked against
                                    // "ASCII" and "UTF" with U6.i.B0, passing false as the third
                                    // argument. Output that passes neither check falls through to
                                    // false.
                                    if (U6.i.B0(readAll, "ASCII", false) || U6.i.B0(readAll, "UTF", false)) {
                                        return true;
                                    }
                                }
                            } finally {
                                process.destroy();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached for non-file schemes, such as content URIs, and for probes whose
                    // output did not pass.
                    return false;
                }
                return true;
        }
    }
}
