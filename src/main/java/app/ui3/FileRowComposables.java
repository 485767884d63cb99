/*
 * Jetpack Compose composables for one row of a file list: a size-and-date caption, a list item for
 * a file, a selectable variant of that item, an icon chosen by file extension or loaded as a
 * thumbnail, a breadcrumb row for a path, and a storage-access flag. drawSelectableFileRow puts
 * its own click and selection handling around drawFileRow and hands it the change flags of their
 * six shared parameters. drawFileIcon, drawSizeAndDate and the lambdas passed to ListItem are
 * separate entry points. Every restartable function follows the same order: open a restart group,
 * fold each argument's change state into a bit mask, then either skip or emit, and finally close
 * the group and store a block that can re-run it with the same arguments. The groups must stay
 * balanced on every return path, or the composer's slot table goes out of step.
 */
package app.ui3;

import material.ColorScheme;
import material.ColorSchemeKt;
import material.IconKt;
import material.LocalTypography;
import material.MaterialTextKt;
import material.Typography;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.flow3.Alignment;
import app.flow3.AlignmentHolder;
import app.flow3.ComposedModifier;
import app.flow3.FillModifier;
import app.flow3.HorizontalAlignment;
import app.flow3.Modifier;
import app.ui2.ScreenContent;
import app.util.AppUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import editor.DeferredAction;
import collections.CollectionsKt;
import composable.ComposableLambdaImpl;
import composable.ComposableLambdaKt;
import app.ui.util2.ComposeUtils;
import constraints.ConstraintUtils;
import dialogs.ChoiceDialog;
import app.editor4.EditorSettingsKt;
import app.ui.util.FileManagerUi;
import fileutil.FileUtils;
import fileutil.ThumbnailFetcher;
import fonts.FontWeight;
import functions.Function0;
import functions.Function1;
import graphics.Color;
import graphics.Colors;
import image.AsyncImageKt;
import imagecompose.ContentScale;
import imagecompose.LocalImageLoader;
import coil.ImageLoader;
import layout.Arrangement;
import layout.ColumnLayoutKt;
import layout.MeasurePolicy;
import lazylist.LazyListState;
import lazylist.LazyListStateKt;
import locals.CompositionLocals;
import node.NodeFactory;
import node.LayoutNodeKt;
import node.NodeSetter;
import platform.UriHandler;
import coil.request.ImageRequest;
import app.work.LazyListKt;
import runtime.ComposeUpdater;
import runtime.Composer;
import runtime.ComposerCompositionLocal;
import runtime.ComposerEmpty;
import runtime.EmptyComposerValue;
import runtime.MutableState2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import runtime.RestartScope;
import runtime.RuntimeMarker;
import androidx.compose.runtime.State;
import scale.ColorFilter;
import scale.ColorFilters;
import text.StringsKt;

/**
 * Holds only static members and is never instantiated. The composables and two shared date formats
 * all live here.
 */
public abstract class FileRowComposables {


    /**
     * DateFormat.MEDIUM date style. It uses the default locale as it was when the class was
     * initialized, and every call to drawSizeAndDate shares this one instance.
     */
    public static final DateFormat dateFormat = DateFormat.getDateInstance(2);

    /**
     * DateFormat.SHORT time style. Each caption appends it after the day part.
     */
    public static final DateFormat timeFormat = DateFormat.getTimeInstance(3);

    /**
     * Shows one light-weight bodySmall line in the form "[size, ]day, time". The string is built
     * inside a remembered slot, so it is rebuilt only when timestamp or size changes, or on first
     * composition.
     */
    public static final void drawSizeAndDate(long timestamp, long size, Composer composer, int changed) {
        composer.startRestartGroup(-839960994);
        // Each parameter has a 3-bit slot in the flags. The first slot is bits 1–3 and the second
        // is bits 4–6. composer.changed records 4 for a different value and 2 for the same value,
        // unless the caller already filled the slot.
        int changed2 = (changed & 6) == 0 ? (composer.changed(timestamp) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            changed2 |= composer.changed(size) ? 32 : 16;
        }
        // 19 masks bit 0 plus the "same" bit of both slots. The result equals 18 only when the
        // force bit is clear and both arguments are reported unchanged, and only then may the
        // composer skip this body.
        if ((changed2 & 19) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceableGroup(693333735);
            // The cached string is invalidated when either slot holds the "different" code. For
            // example, size changed gives 32 in bits 4–6, and timestamp changed gives 4 in bits
            // 1–3.
            boolean z = (changed2 & 112) == 32 | (changed2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerEmpty.EMPTY) {
                StringBuilder sb = new StringBuilder();
                // A size of -1 leaves out the size part and its separator. For example, (-1, t)
                // yields just "day, time".
                if (size != -1L) {
                    sb.append(Formatter.formatFileSize(context, size));
                    sb.append(", ");
                }
                String day;
                // A timestamp on the current calendar day takes one string resource. A timestamp
                // on the day 86400000 ms (24 hours) earlier takes another. Anything older is
                // formatted with dateFormat. The comparison is made only when the string is
                // rebuilt, not on every recomposition.
                if (ConstraintUtils.isSameDay(timestamp, System.currentTimeMillis())) {
                    day = context.getString(2131886413);
                } else if (ConstraintUtils.isSameDay(timestamp, System.currentTimeMillis() - 86400000L)) {
                    day = context.getString(2131886416);
                } else {
                    day = dateFormat.format(Long.valueOf(timestamp));
                }
                // The time of day is always appended, even when the day part came from a string
                // resource.
                rememberedValue = sb.append(day).append(", ").append(timeFormat.format(Long.valueOf(timestamp))).toString();
                composer.updateRememberedValue(rememberedValue);
            }
            String str = (String) rememberedValue;
            composer.endReplaceableGroup(false);
            // The text is laid out on a single line with soft wrap off. The style comes from
            // LocalTypography's bodySmall at the time of composition.
            MaterialTextKt.Text(str, null, 0L, 0L, null, FontWeight.Light, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((Typography) composer.consume(LocalTypography.LOCAL)).bodySmall, composer, 196608, 3120, 55262);
        }
        // endRestartGroup returns null when no state was read inside the group. In that case there
        // is nothing that could trigger a re-run.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The stored block captures the original arguments and the incoming flags, so a
        // recomposition of this scope alone reproduces the same call.
        endRestartGroup.block = new LongPrefLambda(timestamp, size, changed);
    }

    /**
     * Emits a single EditorSettingsKt.ListItem. Its three content lambdas are built from the name,
     * the second string, the two longs, the boolean and function0. drawSelectableFileRow calls
     * this with its own flags masked to the first six slots.
     */
    public static final void drawFileRow(String str, String str2, long j, long j2, boolean z, Function0 function0, Modifier modifier, Function0 function02, Function0 function03, Composer composer, int i) {
        Modifier modifier2;
        Function0 function04;
        Function0 function05;
        composer.startRestartGroup(-274245511);
        int changed = (i & 6) == 0 ? (composer.changed(str) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            changed |= composer.changed(str2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composer.changed(j) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= composer.changed(j2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            changed |= composer.changed(z) ? 16384 : 8192;
        }
        // 0x6d80000 writes code 6 into slots 6–8 (modifier, function02, function03). Code 6
        // includes the "same" bit, so only the first six arguments can prevent skipping.
        int i2 = ((i & 196608) == 0 ? changed | (composer.changedInstance(function0) ? 131072 : 65536) : changed) | 0x6d80000;
        // 0x2492493 is bit 0 plus the "same" bit of all nine slots. The result equals 0x2492492
        // only when nothing is reported as changed.
        if ((i2 & 0x2492493) == 38347922 && composer.skipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            function04 = function02;
            function05 = function03;
        } else {
            // The composed branch lays out with FillModifier and afterwards records null for both
            // trailing lambdas. Those are the values the restart block then captures.
            modifier2 = FillModifier.INSTANCE;
            ComposableLambdaImpl c2 = ComposableLambdaKt.composableLambda(591001561, new ScreenContent(str, 3), composer);
            ComposableLambdaImpl c3 = ComposableLambdaKt.composableLambda(1008890263, new TitledCard(str, str2, z, function0), composer);
            // CenteredBox receives j2 before j. This is the reverse of this method's parameter
            // order.
            ComposableLambdaImpl c4 = ComposableLambdaKt.composableLambda(-929649034, new CenteredBox(j2, j, z), composer);
            int i3 = i2 >> 6;
            // i2 >> 15 & 0x70 moves the modifier slot (bits 19–21) into ListItem's second slot
            // (bits 4–6). The i3 = i2 >> 6 terms move bits 22–27 down to bits 16–21, and 0xd86
            // supplies fixed codes for the lambda arguments.
            EditorSettingsKt.ListItem(c2, modifier2, c3, c4, null, null, null, composer, i2 >> 15 & 0x70 | 0xd86 | 0x70000 & i3 | i3 & 0x380000, 16);
            function04 = null;
            function05 = null;
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The restart block stores the values that were actually used in this pass, together with
        // the original flags.
        endRestartGroup.block = new DetailContent(str, str2, j, j2, z, function0, modifier2, function04, function05, i);
    }

    /**
     * Wraps drawFileRow in a column node. A remembered click modifier is applied, a selection
     * background is drawn when z3 is true, and a composable that takes z2 and a lambda of onAction
     * and z3 is placed above the row. The first ten parameters use 3-bit slots of i. The modifier
     * uses slot 0 of i2 because an int has room for only ten slots.
     */
    public static final void drawSelectableFileRow(String str, String str2, long j, long j2, boolean z, Function0 function0, boolean z2, boolean z3, Function0 function02, Function1 onAction, Modifier modifier, Composer composer, int i, int i2) {
        composer.startRestartGroup(-1218432990);
        int changed = (i & 6) == 0 ? (composer.changed(str) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            changed |= composer.changed(str2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composer.changed(j) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= composer.changed(j2) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            changed |= composer.changed(z) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            changed |= composer.changedInstance(function0) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            changed |= composer.changed(z2) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            changed |= composer.changed(z3) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            changed |= composer.changedInstance(function02) ? 67108864 : 33554432;
        }
        int i3 = (i & 805306368) == 0 ? changed | (composer.changedInstance(onAction) ? 536870912 : 268435456) : changed;
        // The modifier is the eleventh parameter, so its slot is bits 1–3 of the second flags
        // word.
        int i4 = (i2 & 6) == 0 ? i2 | (composer.changed(modifier) ? 4 : 2) : i2;
        // 0x12492493 checks bit 0 and the "same" bit of all ten slots in i3. (i4 & 3) == 2 applies
        // the same test to the modifier.
        if ((i3 & 0x12492493) == 306783378 && (i4 & 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            UriHandler uriHandler = (UriHandler) composer.consume(CompositionLocals.LocalUriHandler);
            composer.startReplaceableGroup(1152801202);
            FillModifier fillModifier = FillModifier.INSTANCE;
            composer.startReplaceableGroup(1152795833);
            // The first remembered action is rebuilt when the UriHandler instance changes, or when
            // onAction or z3 has the "different" code. i5 and i6 isolate those two slots, and
            // 536870912 and 8388608 are their "different" codes.
            boolean changedHandler = composer.changedInstance(uriHandler);
            int i5 = i3 & 0x70000000;
            int i6 = i3 & 0x1c00000;
            boolean z4 = changedHandler | i5 == 536870912 | i6 == 8388608;
            Object rememberedValue = composer.rememberedValue();
            RuntimeMarker emptyComposerValue = ComposerEmpty.EMPTY;
            if (z4 || rememberedValue == emptyComposerValue) {
                rememberedValue = new ToggleAction((x0.b_2) uriHandler, (L6.c_2) onAction, z3, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function03 = (Function0) rememberedValue;
            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(1152789118);
            // The second action depends on z2, z3, onAction and function02. It is rebuilt when any
            // of their slots holds the "different" code. For example, z2 changed gives 1048576
            // under the 0x380000 mask.
            boolean z5 = i6 == 8388608 | (i3 & 0x380000) == 1048576 | i5 == 536870912 | (i3 & 0xe000000) == 67108864;
            Object rememberedValue2 = composer.rememberedValue();
            if (z5 || rememberedValue2 == emptyComposerValue) {
                ConditionalAction conditionalAction = new ConditionalAction(z2, z3, (L6.c_2) onAction, (L6.a_2) function02, 0);
                composer.updateRememberedValue(conditionalAction);
                rememberedValue2 = conditionalAction;
            }
            Function0 function04 = (Function0) rememberedValue2;
            composer.endReplaceableGroup(false);
            // The two remembered actions are attached to a fresh FillModifier. Because they are
            // remembered, this modifier receives the same lambda instances across recompositions
            // until a key changes.
            Modifier a = androidx.compose.foundation.a_2.f(fillModifier, function03, function04);
            // Only selected rows (z3 true) get a background. Its color comes from
            // ConstraintUtils.selectionColor for the current color scheme, and its shape is a
            // rectangle. Unselected rows keep the plain modifier.
            Modifier background = z3 ? androidx.compose.foundation.a_2.b(a, ConstraintUtils.selectionColor((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme), composer), Colors.RectangleShape) : a;
            composer.endReplaceableGroup(false);
            // The caller's modifier is chained after the click and background modifiers, so its
            // effects apply inside them.
            Modifier j3 = (Modifier) background.then(modifier);
            HorizontalAlignment alignment = AlignmentHolder.CenterHorizontally;
            // The column stacks its children from the top and centres them horizontally. The 48
            // flags the alignment argument as static.
            MeasurePolicy a2 = ColumnLayoutKt.columnMeasurePolicy(Arrangement.Top, alignment, composer, 48);
            int i7 = composer.getCompoundKeyHash();
            ComposerCompositionLocal m = composer.currentCompositionLocalMap();
            Modifier d = ComposedModifier.materialize(composer, j3);
            NodeFactory composeNodeFactory = LayoutNodeKt.Constructor;
            // A node is created on first insertion and reused afterwards. Measure policy,
            // composition locals, key hash and modifier are then pushed onto that node in this
            // order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.update(LayoutNodeKt.SetMeasurePolicy, composer, a2);
            ComposeUpdater.update(LayoutNodeKt.SetCompositionLocalMap, composer, m);
            NodeSetter layoutNodeSetter = LayoutNodeKt.SetCompositeKeyHash;
            // The compound key hash is written only when the node is new or the remembered hash
            // differs. This avoids resetting it on every pass.
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), i7)) {
                org.apache.commons.compress.harmony.pack200.a_2.D(i7, composer, i7, layoutNodeSetter);
            }
            ComposeUpdater.update(LayoutNodeKt.SetModifier, composer, d);
            // 0x180006 sets fixed codes. i3 >> 15 & 0x70 moves z2's slot (bits 19–21) to bits 4–6
            // of this call's flags.
            androidx.compose.animation.a_2.b(z2, null, null, null, null, ComposableLambdaKt.composableLambda(144986982, new AnimatedVisibilityContent(onAction, z3), composer), composer, 0x180006 | i3 >> 15 & 0x70);
            // 0x7fffe keeps bits 1–18, which are the six slots for str through function0.
            // drawFileRow therefore reuses the change state already computed here, and its
            // modifier and lambda slots start at zero.
            drawFileRow(str, str2, j, j2, z, function0, null, null, null, composer, i3 & 0x7fffe);
            // Passing true closes the group of the column node together with the outer replaceable
            // group opened before it.
            composer.endReplaceableGroup(true);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The restart block captures all eleven arguments and both flag words, so a re-run passes
        // the same values back into this method.
        endRestartGroup.block = new ArticleContent(str, str2, j, j2, z, function0, z2, z3, function02, onAction, modifier, i, i2);
    }

    /**
     * Draws a folder icon when z is true. Otherwise it picks a drawable from the lowercased
     * extension of str. For a non-null function0 and a thumbnail-capable extension or "apk", it
     * loads an image through coil, using that drawable as placeholder and error image. All three
     * branches pass FillModifier and f through the same c_2.j call, so folders, thumbnails and
     * plain icons get identical modifiers.
     */
    public static final void drawFileIcon(String str, String path, boolean z, float f, Function0 function0, Composer composer, int i) {
        composer.startRestartGroup(-35544707);
        int changed = (i & 6) == 0 ? (composer.changed(str) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            changed |= composer.changed(path) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composer.changed(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changed |= composer.changed(f) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            changed |= composer.changedInstance(function0) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the "same" bit of the five parameter slots. Skipping requires all
        // five to be reported unchanged.
        if ((changed & 9363) == 9362 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else if (z) {
            composer.startReplaceableGroup(-808004963);
            // The folder branch draws FileManagerUi.folderIcon with a fixed color from
            // Colors.color and does not look at the name or path.
            IconKt.Icon(FileManagerUi.folderIcon(), AppUtils.getStringRes(2131886383, composer), androidx.compose.foundation.layout.c_2.j(FillModifier.INSTANCE, f), Colors.color(4294826037L), composer, 3072, 0);
            composer.endReplaceableGroup(false);
        } else {
            composer.startReplaceableGroup(-807784925);
            // This lowercased extension is kept for the thumbnail decision below. The switch uses
            // its own copy computed the same way.
            String lowerCase = FileUtils.extension(str).toLowerCase(Locale.ROOT);
            String lowerCase2 = FileUtils.extension(str).toLowerCase(Locale.ROOT);
            // Language or media specific icon by extension; a null result falls back to the generic file-type icon
            Integer number;
            // Example: "Main.KT" lowercases to "kt" and gets its language icon here. "notes.txt"
            // has no case in this switch, so it falls to the generic switch.
            switch (lowerCase2) {
                case "applescript":
                case "scpt":
                case "scptd":
                    number = 2131230890;
                    break;
                case "gradle":
                    number = 2131230967;
                    break;
                case "groovy":
                case "gy":
                case "gsh":
                case "gvy":
                    number = 2131230968;
                    break;
                case "ps1xml":
                case "ps1":
                case "psc1":
                case "psd1":
                case "psm1":
                case "psrc":
                case "pssc":
                case "cdxml":
                    number = 2131231007;
                    break;
                case "c":
                case "h":
                    number = 2131230896;
                    break;
                case "f":
                case "f90":
                case "for":
                    number = 2131230965;
                    break;
                case "m":
                    number = 2131230999;
                    break;
                case "t":
                case "pd":
                case "pl":
                case "pm":
                case "xs":
                case "cgi":
                case "pls":
                case "plx":
                case "psgi":
                    number = 2131231004;
                    break;
                case "as":
                    number = 2131230888;
                    break;
                case "bf":
                    number = 2131230895;
                    break;
                case "cs":
                    number = 2131230908;
                    break;
                case "ex":
                case "exs":
                    number = 2131230914;
                    break;
                case "go":
                    number = 2131230966;
                    break;
                case "hs":
                case "lhs":
                    number = 2131230970;
                    break;
                case "jl":
                    number = 2131230979;
                    break;
                case "js":
                    number = 2131230977;
                    break;
                case "kt":
                case "kts":
                    number = 2131230981;
                    break;
                case "md":
                    number = 2131230992;
                    break;
                case "ml":
                case "mli":
                    number = 2131231001;
                    break;
                case "mm":
                    number = 2131231000;
                    break;
                case "py":
                    number = 2131231008;
                    break;
                case "rb":
                    number = 2131231010;
                    break;
                case "rs":
                case "rlib":
                    number = 2131231011;
                    break;
                case "ts":
                    number = 2131231020;
                    break;
                case "3gp":
                case "avi":
                case "flv":
                case "m4v":
                case "mkv":
                case "mp4":
                case "mov":
                case "mpg":
                case "wmv":
                case "mpeg":
                case "webm":
                    number = 2131231021;
                    break;
                case "adb":
                case "ads":
                    number = 2131230889;
                    break;
                case "arw":
                case "bmp":
                case "cr2":
                case "git":
                case "jpg":
                case "nef":
                case "png":
                case "raw":
                case "tif":
                case "heic":
                case "heif":
                case "jpeg":
                case "tiff":
                case "webp":
                    number = 2131230973;
                    break;
                case "asm":
                    number = 2131230894;
                    break;
                case "cbl":
                case "cob":
                    number = 2131230906;
                    break;
                case "cpp":
                    number = 2131230907;
                    break;
                case "css":
                    number = 2131230909;
                    break;
                case "doc":
                case "docx":
                    number = 2131231022;
                    break;
                case "elr":
                case "hrl":
                    number = 2131230915;
                    break;
                case "exe":
                    number = 2131230916;
                    break;
                case "fig":
                case "jam":
                    number = 2131230917;
                    break;
                case "htm":
                case "html":
                    number = 2131230972;
                    break;
                case "jar":
                    number = 2131230975;
                    break;
                case "lsp":
                case "lisp":
                    number = 2131230985;
                    break;
                case "lua":
                    number = 2131230987;
                    break;
                case "pas":
                    number = 2131231002;
                    break;
                case "pdf":
                    number = 2131231003;
                    break;
                case "php":
                    number = 2131231005;
                    break;
                case "pot":
                case "pps":
                case "ppt":
                case "potx":
                case "ppsx":
                case "pptx":
                    number = 2131231006;
                    break;
                case "sol":
                    number = 2131231015;
                    break;
                case "svg":
                    number = 2131231017;
                    break;
                case "swf":
                    number = 2131230962;
                    break;
                case "tex":
                    number = 2131231019;
                    break;
                case "ttf":
                    number = 2131230964;
                    break;
                case "xml":
                    number = 2131231023;
                    break;
                case "yml":
                case "yaml":
                    number = 2131231024;
                    break;
                case "zip":
                    number = 2131231025;
                    break;
                case "dart":
                    number = 2131230911;
                    break;
                case "java":
                    number = 2131230976;
                    break;
                case "json":
                    number = 2131230978;
                    break;
                case "sass":
                case "scss":
                    number = 2131231012;
                    break;
                case "cmake":
                    number = 2131230905;
                    break;
                case "scala":
                    number = 2131231013;
                    break;
                case "swift":
                    number = 2131231018;
                    break;
                default:
                    // Only names whose extension hit no case above reach this default. It compares
                    // the whole file name, ignoring case, so "Makefile" and "MAKEFILE" both match.
                    String lowerCase3 = str.toLowerCase(Locale.ROOT);
                    if (lowerCase3.equals("makefile")) {
                        number = 2131230991;
                    } else {
                        number = null;
                    }
                    break;
            }
            int intValue;
            if (number != null) {
                intValue = number.intValue();
            } else {
                // Generic icons by extension. Anything unlisted, including an empty extension,
                // gets the default drawable, so intValue is always assigned.
                String lowerCase4 = FileUtils.extension(str).toLowerCase(Locale.ROOT);
                switch (lowerCase4) {
                    case "c":
                    case "h":
                    case "bf":
                    case "py":
                    case "sh":
                    case "cpp":
                    case "hpp":
                    case "lua":
                    case "java":
                        intValue = 2131230952;
                        break;
                    case "7z":
                        intValue = 2131230918;
                        break;
                    case "ai":
                        intValue = 2131230920;
                        break;
                    case "gz":
                    case "xz":
                    case "jar":
                    case "tar":
                    case "tgz":
                        intValue = 2131230921;
                        break;
                    case "js":
                        intValue = 2131230937;
                        break;
                    case "aac":
                        intValue = 2131230919;
                        break;
                    case "arj":
                        intValue = 2131230922;
                        break;
                    case "avi":
                        intValue = 2131230924;
                        break;
                    case "css":
                        intValue = 2131230925;
                        break;
                    case "csv":
                        intValue = 2131230926;
                        break;
                    case "dbf":
                        intValue = 2131230927;
                        break;
                    case "doc":
                    case "docx":
                        intValue = 2131230928;
                        break;
                    case "dwg":
                        intValue = 2131230929;
                        break;
                    case "exe":
                        intValue = 2131230930;
                        break;
                    case "fla":
                        intValue = 2131230931;
                        break;
                    case "gif":
                        intValue = 2131230933;
                        break;
                    case "iso":
                        intValue = 2131230935;
                        break;
                    case "jpg":
                        intValue = 2131230936;
                        break;
                    case "m4a":
                        intValue = 2131230923;
                        break;
                    case "mdf":
                        intValue = 2131230939;
                        break;
                    case "mp2":
                        intValue = 2131230940;
                        break;
                    case "mp3":
                        intValue = 2131230941;
                        break;
                    case "mp4":
                        intValue = 2131230942;
                        break;
                    case "mxf":
                        intValue = 2131230943;
                        break;
                    case "nrg":
                        intValue = 2131230944;
                        break;
                    case "pdf":
                        intValue = 2131230945;
                        break;
                    case "png":
                        intValue = 2131230946;
                        break;
                    case "ppt":
                    case "pptx":
                        intValue = 2131230947;
                        break;
                    case "psd":
                        intValue = 2131230948;
                        break;
                    case "rar":
                        intValue = 2131230949;
                        break;
                    case "rtf":
                        intValue = 2131230950;
                        break;
                    case "svg":
                        intValue = 2131230951;
                        break;
                    case "txt":
                        intValue = 2131230954;
                        break;
                    case "wav":
                        intValue = 2131230957;
                        break;
                    case "wma":
                        intValue = 2131230958;
                        break;
                    case "xls":
                    case "xlsx":
                        intValue = 2131230959;
                        break;
                    case "xml":
                        intValue = 2131230960;
                        break;
                    case "zip":
                        intValue = 2131230961;
                        break;
                    case "flac":
                        intValue = 2131230932;
                        break;
                    case "html":
                        intValue = 2131230934;
                        break;
                    case "json":
                        intValue = 2131230938;
                        break;
                    case "tiff":
                        intValue = 2131230953;
                        break;
                    default:
                        intValue = 2131230955;
                        break;
                }
            }
            // A thumbnail is attempted only when function0 is supplied. For example, "clip.MP4"
            // qualifies only if "mp4" is in FileUtils.thumbnailExtensions, while "app.apk"
            // qualifies regardless of that set.
            if (function0 != null && (FileUtils.thumbnailExtensions.contains(lowerCase) || lowerCase.equals("apk"))) {
                composer.startReplaceableGroup(-807616068);
                ProvidableCompositionLocal localContext;
                ImageRequest.Builder listBuilder = new ImageRequest.Builder((Context) composer.consume(localContext = AndroidCompositionLocals_androidKt.getLocalContext()));
                // Using the extension icon as both placeholder and error image means the row shows
                // the same icon while loading and when the load fails.
                listBuilder.placeholder(intValue);
                listBuilder.error(intValue);
                // The request's data is a ThumbnailFetcher built from the path and function0. The
                // decoded image therefore comes from that fetcher rather than from a URL or a file
                // given to coil directly.
                listBuilder.data(new ThumbnailFetcher(path, function0));
                ImageRequest a = listBuilder.build();
                String I = AppUtils.getStringRes(2131886385, composer);
                Modifier j = androidx.compose.foundation.layout.c_2.j(FillModifier.INSTANCE, f);
                composer.startReplaceGroup(-941517612);
                ContentScale contentScale = ContentScale.DEFAULT;
                Alignment alignment = AlignmentHolder.Center;
                ColorFilter colorFilter = ColorFilters.DEFAULT;
                ImageLoader imageLoader = (ImageLoader) composer.consume(LocalImageLoader.LOCAL);
                // A loader provided through LocalImageLoader is preferred. Otherwise coil's process-wide
                // loader (built once under its lock, by an application that implements ImageLoaderFactory
                // or else with the default builder).
                if (imageLoader == null) {
                    imageLoader = coil.Coil.imageLoader((Context) composer.consume(localContext));
                }
                // The image and the placeholder icon use the same modifier, so the layout does not
                // change size when the thumbnail arrives.
                AsyncImageKt.AsyncImage(a, I, imageLoader, j, contentScale, null, alignment, colorFilter, 1.0f, null, 1, composer, 520, 0);
                composer.endReplaceableGroup(false);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-807224848);
                // Color.UNSPECIFIED is passed as the tint, so the drawable keeps its own colors,
                // unlike the fixed color given to the folder icon.
                IconKt.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(intValue, composer, 0), AppUtils.getStringRes(2131886385, composer), androidx.compose.foundation.layout.c_2.j(FillModifier.INSTANCE, f), Color.UNSPECIFIED, composer, 3072);
                composer.endReplaceableGroup(false);
            }
            composer.endReplaceableGroup(false);
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The stored block captures the name, path, folder flag, size value and loader lambda with
        // the original flags.
        endRestartGroup.block = new TextPrefLambda(str, path, z, f, function0, i);
    }

    /**
     * Turns the path str into a horizontally scrolling row of PathNode crumbs. Each crumb pairs a
     * segment name with the path up to it. The crumbs are computed once per (list, path) pair and
     * handed to a remembered content lambda for ComposeUtils.lazyRow.
     */
    public static final void drawBreadcrumbs(Modifier modifier, List list, String str, Function1 function1, Composer composer, int i) {
        composer.startRestartGroup(-306304718);
        // OR-ing 6 into the modifier slot gives it a fixed code. The skip test therefore depends
        // only on list, str and function1.
        int i2 = i | 6;
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(list) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(str) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(function1) ? 2048 : 1024;
        }
        Modifier modifier2;
        if ((i2 & 1171) == 1170 && composer.skipping()) {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            FillModifier fillModifier = FillModifier.INSTANCE;
            // Example: "/storage/emulated/0/" becomes "/storage/emulated/0", while "/" becomes ""
            // and ends composition early on the next line.
            String j = str != null ? StringsKt.removeSuffix(str, "/") : null;
            // Nothing is drawn for a null or empty path, or for a path that is itself one of the
            // roots in list. Each early return still closes the restart group and sets its own
            // block (variant 0 here) so the group structure stays balanced.
            if (j == null || j.length() == 0 || list.contains(j)) {
                RestartScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup == null) {
                    return;
                }
                endRestartGroup.block = new ListLambda(fillModifier, list, str, function1, i, 0);
                return;
            }
            composer.startReplaceableGroup(1431847023);
            // The crumb list is rebuilt only when list or the trimmed path differs from the
            // previous pass.
            boolean f = composer.changed(list) | composer.changed(j);
            Object rememberedValue = composer.rememberedValue();
            RuntimeMarker emptyComposerValue = ComposerEmpty.EMPTY;
            if (f || rememberedValue == emptyComposerValue) {
                // Example: "/storage/emulated/0" splits into ["", "storage", "emulated", "0"]. The
                // leading empty segment stands for the root.
                List segments = StringsKt.split(j, new char[]{'/'}, 0, 6);
                ArrayList arrayList2 = new ArrayList();
                rememberedValue = arrayList2;
                // A relative path gets a "/" crumb first. For example, "docs/a" produces ("",
                // "/"), ("docs", "docs") and ("a", "docs/a"), and the joined paths carry no
                // leading slash.
                if (!StringsKt.startsWith(j, '/')) {
                    arrayList2.add(new PathNode("", "/"));
                }
                int size = segments.size();
                for (int i3 = 0; i3 < size; i3++) {
                    String str2 = (String) segments.get(i3);
                    String fullPath = "/";
                    // The leading empty segment of an absolute path maps to "/". Every other
                    // segment gets the join of all segments so far. For example, index 2 above
                    // gives "/storage/emulated".
                    if (!Objects.equals(str2, "") || i3 != 0) {
                        // Join the segments up to and including this one with "/"
                        Iterator it = segments.subList(0, i3 + 1).iterator();
                        if (!it.hasNext()) {
                            throw new UnsupportedOperationException("Empty collection can't be reduced.");
                        }
                        Object joined = it.next();
                        while (it.hasNext()) {
                            String next = (String) it.next();
                            joined = (String) joined + "/" + next;
                        }
                        fullPath = (String) joined;
                    }
                    // A root path restarts the breadcrumb trail
                    if (list.contains(fullPath)) {
                        arrayList2.clear();
                    }
                    // Example: if list holds "/storage/emulated/0", the crumbs before index 3 are
                    // dropped and the row starts at that root, named "0".
                    arrayList2.add(new PathNode(str2, fullPath));
                }
                composer.updateRememberedValue(rememberedValue);
            }
            ArrayList arrayList = (ArrayList) rememberedValue;
            composer.endReplaceableGroup(false);
            if (arrayList.isEmpty()) {
                RestartScope endRestartGroup2 = composer.endRestartGroup();
                if (endRestartGroup2 == null) {
                    return;
                }
                endRestartGroup2.block = new ListLambda(fillModifier, list, str, function1, i, 1);
                return;
            }
            // The movable group is keyed by list and path. A new path therefore starts a new
            // group, and the lazy-list state below is created afresh instead of keeping the old
            // scroll position.
            composer.startMovableGroup(1431867256, composer.joinKey(list, j));
            Modifier j2 = androidx.compose.foundation.layout.b_2.j(fillModifier, 5, 0.0F, 2);
            // The initial index is the last crumb, so a fresh row opens scrolled to the deepest
            // segment. The initial value only takes effect when the state is first remembered in
            // this group.
            LazyListState a = LazyListStateKt.rememberLazyListState(CollectionsKt.lastIndex(arrayList), composer, 2);
            composer.startReplaceableGroup(1431872334);
            // (i2 & 7168) == 2048 is function1's "different" code. The content lambda is rebuilt
            // when the crumb list instance, path, callback or root list changes.
            boolean h2 = composer.changedInstance(arrayList) | composer.changed(j) | (i2 & 7168) == 2048 | composer.changedInstance(list);
            Object rememberedValue2 = composer.rememberedValue();
            if (h2 || rememberedValue2 == emptyComposerValue) {
                ComposeBlockLambda anchor = new ComposeBlockLambda(arrayList, j, function1, list, 0);
                composer.updateRememberedValue(anchor);
                rememberedValue2 = anchor;
            }
            Function1 function12 = (Function1) rememberedValue2;
            composer.endReplaceableGroup(false);
            // The remembered lambda is passed to lazyRow together with the padded FillModifier and
            // the scroll state.
            ComposeUtils.lazyRow(j2, a, null, false, null, null, null, false, function12, composer, 0);
            composer.endReplaceableGroup(false);
            modifier2 = fillModifier;
        }
        RestartScope endRestartGroup3 = composer.endRestartGroup();
        if (endRestartGroup3 == null) {
            return;
        }
        // Variant 2 is the normal exit. It captures modifier2, which is the caller's modifier
        // after a skip and FillModifier after a full pass.
        endRestartGroup3.block = new ListLambda(modifier2, list, str, function1, i, 2);
    }

    /**
     * Returns whether storage is accessible, as held in a remembered mutable state. Only
     * replaceable groups are used, so the caller's own restart scope recomposes when that state
     * changes.
     */
    public static final boolean isStoragePermissionGranted(Composer composer) {
        composer.startReplaceableGroup(-337202932);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceableGroup(237292542);
        Object rememberedValue = composer.rememberedValue();
        RuntimeMarker emptyComposerValue = ComposerEmpty.EMPTY;
        // The state is seeded with canAccessStorage only on first composition. Later passes reuse
        // it without calling canAccessStorage again here.
        if (rememberedValue == emptyComposerValue) {
            rememberedValue = ComposeUpdater.mutableStateOf(helpers.ChoiceDialog.canAccessStorage(context), EmptyComposerValue.structuralEqualityPolicy);
            composer.updateRememberedValue(rememberedValue);
        }
        State state = (MutableState2) rememberedValue;
        composer.endReplaceableGroup(false);
        composer.startReplaceableGroup(237294657);
        // The action built from the context, 14 and the state is recreated only when the Context
        // instance changes. It is then handed to ComposeUtils.lifecycleEffect.
        boolean changedContext = composer.changedInstance(context);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedContext || rememberedValue2 == emptyComposerValue) {
            rememberedValue2 = new DeferredAction(context, 14, state);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function0 = (Function0) rememberedValue2;
        composer.endReplaceableGroup(false);
        ComposeUtils.lifecycleEffect(function0, composer, 0);
        // The state is read during composition, so a later write to it (for example from the
        // action above) causes the caller to recompose and receive the new value.
        boolean zBooleanValue = (Boolean) state.getValue();
        composer.endReplaceableGroup(false);
        return zBooleanValue;
    }

}
