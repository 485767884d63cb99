/*
 * Each case is a small callback over a different input type. They cover editor edits (a newline
 * insert, span batches, unindent), filters over syntax rules, spans, file entries and edit rules,
 * and UI actions such as switching pages, reporting element bounds, building web and terminal
 * views and closing a subscription screen. Other cases handle files (opening, classifying packaged
 * library names, loading project files) and toString helpers for collections and maps. The single
 * captured object is cast to whatever the chosen case needs, so a mismatched caseId and captured
 * pair fails at the cast. The return value varies by case: Unit, Boolean, String or a built
 * object.
 */
package editor;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.webkit.WebView;

import app.autoedit.EditRule;
import app.autoedit.EditScope;
import app.autoedit.ScopeFilter;
import app.autoedit.ScopedFilter;
import app.autoedit.UnindentAction;
import app.common.GrammarCompiler;
import app.cursor.TextEditorUtils;
import app.docs.DocEntry;
import app.docs.DocPage;
import app.files.EntryFilter;
import app.files.EntryKind;
import app.files.FileBrowser;
import com.daltalin.core.FileEntry;
import app.grammar.GrammarSpec;
import app.grammar.RuleDefinition;
import app.measure.SpanUtilsKt;
import app.openers.FileOpenRouter;
import app.openers.FileOpener;
import app.pages.Page;
import app.pages.PageHolder;
import app.paths.PathResolver;
import app.project.MissingFileItem;
import app.project.ProjectFileLoader;
import app.richtext.AbstractSpan;
import app.richtext.BlockSpan;
import app.richtext.BlockSpanFilter;
import app.richtext.FormatSpan;
import app.richtext.InlineSpan;
import app.richtext.InlineSpanFilter;
import app.richtext.SpanBatch;
import app.richtext.SpanPlacement;
import app.settings.Preferences;
import app.settings.SettingSwitch;
import app.syntax.RootScope;
import app.syntax.RuleGroup;
import app.syntax.RuleRegistryBuilder;
import app.syntax.SyntaxRule;
import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.SpanEntry;
import app.text2.SpanRecord;
import app.ui.support.ComposeHelpers;
import app.ui.support.ListState;
import app.workspace.WorkspaceConfig;

import com.daltalin.core.DataEntry;
import com.daltalin.core.LibraryEntry;
import com.daltalin.core.LibraryUnpacker;
import com.daltalin.core.LinkEntry;
import com.daltalin.core.MarkedFileEntry;
import com.daltalin.core.PlainFileEntry;
import com.daltalin.core.PostInstallEntry;
import com.daltalin.subscription.SubscriptionActivity;
import com.daltalin.util.terminal.TerminalView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import support.EntryItems;

// One Function1 shared by many call sites; caseId selects the body.
public final class MultiCaseLambda implements Function1 {
    /**
     * Fixed at construction. Values 0 through 24 pick a named case, and any other value reaches
     * the default owner filter.
     */
    public final int caseId;
    /**
     * The one value a case works with; its type depends entirely on caseId.
     */
    public final Object captured;

    public MultiCaseLambda(int caseId, Object captured) {
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o1) {
        switch (caseId) {
            case 0:
                Intrinsics.f("$this$userRun", (EditableSpannable) o1);
                // Inserts a line break at the cursor of the connection's editable.
                TextEditorUtils.insertAtCursor(((EditorInputConnection) captured).editable, "\n");
                return Unit.INSTANCE;
            case 1:
                {
                    SyntaxRule rule = (SyntaxRule) o1;
                    Intrinsics.f("it", rule);
                    // The group is compared by reference, not with equals.
                    return rule.getGroup() == (RuleGroup) captured;
                }
            case 2:
                {
                    SpanEntry entry = (SpanEntry) o1;
                    Intrinsics.f("it", entry);
                    return Intrinsics.areEqual(entry.getFormat(), (FormatSpan) captured);
                }
            case 3:
                {
                    BlockSpan span = (BlockSpan) o1;
                    Intrinsics.f("it", span);
                    return Intrinsics.areEqual(span.getType(), ((BlockSpanFilter) captured).type);
                }
            case 4:
                {
                    InlineSpan span = (InlineSpan) o1;
                    Intrinsics.f("it", span);
                    return Intrinsics.areEqual(span.getType(), ((InlineSpanFilter) captured).type);
                }
            case 5:
                {
                    Intrinsics.f("$this$batch", (EditableSpanned) o1);
                    SpanBatch batch = (SpanBatch) captured;
                    // Placements are applied one at a time in list order to the batch's own
                    // target, not to the receiver passed in.
                    for (SpanPlacement placement : (List<SpanPlacement>) batch.placements) {
                        int start = placement.start;
                        EditableSpanned target = batch.target;
                        AbstractSpan span = placement.span;
                        // A start of -1 marks a span to remove.
                        if (start == -1) {
                            target.removeSpan(span);
                            continue;
                        }
                        target.setSpan(span, start, placement.end, placement.flags);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Page page = (Page) o1;
                    Intrinsics.f("it", page);
                    PageHolder holder = (PageHolder) captured;
                    Intrinsics.checkNotNull(holder);
                    // Nothing happens when the page is already current, so selecting it again does
                    // not repeat onShown.
                    if (!Intrinsics.areEqual(holder.getCurrent(), page)) {
                        Page previous = holder.getCurrent();
                        // The new page becomes current before the old one is told it is hidden,
                        // and onShown runs last.
                        holder.setCurrent(page);
                        if (previous != null) {
                            previous.onHidden();
                        }
                        page.onShown();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    F0.r_2 coordinates = (F0.r_2) o1;
                    Intrinsics.f("it", coordinates);
                    long position = coordinates.g(0L);
                    float left = o0.b_2.d(position);
                    float top = o0.b_2.e(position);
                    // The size is packed as width in the high and height in the low 32 bits.
                    float right = (int) (coordinates.J() >> 32) + left;
                    float bottom = (int) (coordinates.J() & 0xffffffffL) + top;
                    Float leftValue = left;
                    Float topValue = top;
                    Float rightValue = right;
                    Float bottomValue = bottom;
                    ((Function4) captured).invoke(leftValue, topValue, rightValue, bottomValue);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int index = (Integer) o1;
                    // Maps a list index to that entry's title; an index outside the list throws.
                    return ((DocEntry) ((ArrayList) captured).get(index)).title;
                }
            case 9:
                {
                    Context context = (Context) o1;
                    Intrinsics.f("it", context);
                    // A new WebView is built on each call and loads the page from the app's
                    // bundled assets.
                    WebView view = new WebView(context);
                    view.loadUrl("file:///android_asset/" + ((DocPage) captured).assetPath);
                    return view;
                }
            case 10:
                {
                    FileEntry entry = (FileEntry) o1;
                    Intrinsics.f("it", entry);
                    EntryFilter filter = (EntryFilter) captured;
                    // When showHidden is false, the name test against "." can reject the entry
                    // outright. The filter's own predicate runs only if that test passes.
                    return (filter.showHidden || !U6.p_2.y0(entry.getName(), ".", false)) && (Boolean) filter.predicate.invoke(entry);
                }
            case 11:
                {
                    FileEntry entry = (FileEntry) o1;
                    Intrinsics.f("it", entry);
                    ((FileBrowser) captured).getClass();
                    // Every entry is wrapped as a FILE item here. The getClass call throws if the
                    // browser is null.
                    return EntryItems.create(EntryKind.FILE, entry);
                }
            case 12:
                {
                    String path = (String) o1;
                    Intrinsics.f("it", path);
                    // Resolves the path string against the captured workspace config.
                    return PathResolver.resolve(path, (WorkspaceConfig) captured);
                }
            case 13:
                {
                    File file = (File) o1;
                    Intrinsics.checkNotNull(file);
                    String name = file.getName();
                    Intrinsics.e("getName(...)", name);
                    // The file name carries a Base64-encoded target path.
                    String encoded = U6.i.S0(U6.i.R0(name, "libpackage-"), ".so").replace('-', '/');
                    Intrinsics.e("replace(...)", encoded);
                    // Dashes are turned back into slashes before decoding, and the decoded bytes
                    // are read as text with the given charset.
                    byte[] decoded = Base64.decode(encoded, 0);
                    Intrinsics.e("decode(...)", decoded);
                    String path = new String(decoded, U6.a_2.a);
                    // The decoded path is checked against marker strings in a fixed order, and the
                    // first check that holds picks the entry type. A path that matches none
                    // becomes a plain file under the unpacker's target directory.
                    boolean isFile = U6.p_2.r0(path, ".alif.file", false);
                    LibraryUnpacker unpacker = (LibraryUnpacker) captured;
                    LibraryEntry entry;
                    if (isFile) {
                        // For marked files and links, the marker is stripped from the path to form
                        // the target under targetDir. Data and post-install entries get no target
                        // file.
                        File target = new File(unpacker.targetDir, U6.i.S0(path, ".alif.file"));
                        entry = new MarkedFileEntry(path, file, target);
                    } else if (U6.p_2.y0(path, "alif_data", false)) {
                        entry = new DataEntry(file, path);
                    } else if (U6.p_2.r0(path, ".alif.link", false)) {
                        File target = new File(unpacker.targetDir, U6.i.S0(path, ".alif.link"));
                        entry = new LinkEntry(path, file, target);
                    } else if (U6.p_2.r0(path, ".alif.postinstall", false)) {
                        entry = new PostInstallEntry(file, path);
                    } else {
                        File target = new File(unpacker.targetDir, path);
                        entry = new PlainFileEntry(path, file, target);
                    }
                    return entry;
                }
            case 14:
                {
                    int index = (Integer) o1;
                    UnindentAction action = (UnindentAction) captured;
                    EditableSpannable editable = action.editable;
                    Intrinsics.f("<this>", editable);
                    // An index outside 0..length throws IndexOutOfBoundsException before any edit.
                    if (index < 0 || index > editable.state.length()) {
                        throw new IndexOutOfBoundsException(org.apache.commons.compress.harmony.pack200.a_2.A(index,
                                "Index ", " out of bounds 0..").append(editable.state.length()).toString());
                    }
                    // Walk back over the text matching the indent, then delete from the line start.
                    int indentPos = action.indent.length() - 1;
                    // lineStart moves left as characters match the indent from its last character
                    // back, and indentPos tracks the next indent character to compare.
                    int lineStart = index;
                    while (true) {
                        if (-1 < indentPos) {
                            int length = editable.state.length();
                            int previous = lineStart - 1;
                            Character character;
                            if (previous >= 0 && previous < length) {
                                if (previous == -1) {
                                    throw new NoSuchElementException();
                                }
                                lineStart--;
                                character = editable.state.charAt(lineStart);
                            } else {
                                character = null;
                            }
                            // Reaching the start of the text or a line break ends the match early,
                            // so a partial indent can still be removed.
                            if (character == null) {
                                lineStart = 0;
                            } else {
                                if (character.charValue() != '\n') {
                                    char expected = action.indent.charAt(indentPos);
                                    // A character that is neither a line break nor the expected
                                    // indent character ends the case without deleting anything.
                                    if (character.charValue() != expected) {
                                        break;
                                    }
                                    indentPos--;
                                    continue;
                                }
                                lineStart++;
                            }
                        }
                        // Everything between the line start and the matched indent must be
                        // whitespace, otherwise nothing is deleted.
                        int scan = lineStart - 1;
                        while (true) {
                            EditableSpannable target = action.editable;
                            if (-1 < scan) {
                                char c = target.state.charAt(scan);
                                if (c != '\n') {
                                    if (!ComposeHelpers.isWhitespaceChar(c)) {
                                        break;
                                    }
                                    scan--;
                                    continue;
                                }
                            }
                            // Take "a\n    " with index 6 and a four-space indent: all four spaces
                            // match, lineStart is 2 and the character before it is '\n', so
                            // delete(2, 6) removes them. With only two spaces at 2..4, the match
                            // stops at the '\n' and delete(2, 4) removes those two.
                            target.delete(lineStart, index);
                            break;
                        }
                        break;
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    EditRule rule = (EditRule) o1;
                    Intrinsics.f("it", rule);
                    ScopeFilter filter = (ScopeFilter) captured;
                    boolean matches;
                    // Only a ScopedFilter restricts by scope; any other filter accepts every rule.
                    if (filter instanceof ScopedFilter) {
                        EditScope scope = ((ScopedFilter) filter).scope;
                        if (!Intrinsics.areEqual(rule.scope, scope)) {
                            matches = false;
                        } else {
                            matches = true;
                        }
                    } else {
                        matches = true;
                    }
                    return matches;
                }
            case 16:
                {
                    RuleRegistryBuilder builder = (RuleRegistryBuilder) o1;
                    Intrinsics.f("$this$buildRuleRegistry", builder);
                    // One HashSet is shared across all rule definitions. Each definition starts
                    // from RootScope at depth 0 with the spec's options and style.
                    HashSet set = new HashSet<>();
                    GrammarSpec spec = (GrammarSpec) captured;
                    for (RuleDefinition definition : (List<RuleDefinition>) spec.grammar.rules) {
                        RootScope root = RootScope.INSTANCE;
                        Integer depth = 0;
                        L.u_2 style = spec.style;
                        GrammarCompiler.compileRule(builder, set, null, spec.options, style, root, depth, definition);
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    File file = (File) o1;
                    if (file != null) {
                        FileOpenRouter router = (FileOpenRouter) captured;
                        Iterator iterator = router.handlers.iterator();
                        // The first opener that accepts the file wins; otherwise the fallback opens it.
                        do {
                            if (!iterator.hasNext()) {
                                router.fallback.open(file);
                                break;
                            }
                        } while (!((FileOpener) iterator.next()).tryOpen(file));
                    }
                    // Returns true even for a null file, which is otherwise ignored.
                    return Boolean.TRUE;
                }
            case 18:
                {
                    File file = (File) o1;
                    Intrinsics.f("it", file);
                    boolean exists = file.exists();
                    ProjectFileLoader loader = (ProjectFileLoader) captured;
                    // Existing files open in the editors. Missing ones are appended to the
                    // missing-files list state as MissingFileItem entries.
                    if (exists) {
                        loader.host.editors.openFile(file);
                    } else {
                        ListState missing = loader.missingFiles;
                        MissingFileItem item = new MissingFileItem(file);
                        ((g0.q_2) missing.items).add(item);
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Intrinsics.f("it", (Unit) o1);
                    Activity activity = (SubscriptionActivity) captured;
                    // -1 is Activity.RESULT_OK, so the caller sees success before the screen
                    // closes.
                    activity.setResult(-1);
                    activity.finish();
                    return Unit.INSTANCE;
                }
            case 20:
                Intrinsics.f("it", (Context) o1);
                // Returns the same captured TerminalView for every context; the context is only
                // checked.
                return (TerminalView) captured;
            case 21:
                {
                    boolean booleanValue = (Boolean) o1;
                    // Stores the new switch value under the switch's key in the shared
                    // Preferences.
                    Preferences.INSTANCE.putBoolean(((SettingSwitch) captured).key, booleanValue);
                    return Unit.INSTANCE;
                }
            case 22:
                // An element that is the collection itself prints as "(this Collection)" instead
                // of recursing into the collection's own toString.
                return o1 == (kotlin.collections.AbstractCollection) captured ? "(this Collection)" : String.valueOf(o1);
            case 23:
                {
                    Map.Entry entry = (Map.Entry) o1;
                    Intrinsics.f("it", entry);
                    kotlin.collections.AbstractMap map = (kotlin.collections.AbstractMap) captured;
                    map.getClass();
                    StringBuilder builder = new StringBuilder();
                    Object key = entry.getKey();
                    // The same guard applies to map entries. A key or value that is the map itself
                    // by reference prints as "(this Map)"; otherwise the text looks like "a=1".
                    StringBuilder builder1 = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                    Object value = entry.getValue();
                    return builder1.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
            case 24:
                {
                    SpanRecord record = (SpanRecord) o1;
                    Intrinsics.f("it", record);
                    AbstractSpan span = record.span;
                    // Keeps records whose span is an instance of the captured class, subclasses
                    // included.
                    return ((Class) captured).isInstance(span);
                }
            default:
                {
                    SpanEntry entry = (SpanEntry) o1;
                    Intrinsics.f("it", entry);
                    // Keeps entries owned by the id held in the IntRef, read at call time, and
                    // global entries whatever their owner.
                    return entry.getOwnerId() == ((Ref.IntRef) captured).element || SpanUtilsKt.isGlobal(entry);
                }
        }
    }
}
