/*
 * Provides static helpers for a Compose-based Android app: stream copying, text-unit and span
 * conversion for Spannable text, layout hit-testing, a date-string parser, a work-database file
 * move, and several composables written directly against the composer API. Each composable
 * computes dirty bits from the caller's change flags, skips when nothing changed, remembers
 * per-input objects inside keyed groups, and registers a restart block that re-invokes it with the
 * same arguments. Static fields serve as process-wide caches: the instant-app answer is keyed on
 * the application context under the class lock, and the keyboard-hide vector is built on first
 * request. copyStream and closeSuppressed rethrow checked exceptions unchecked through
 * sneakyThrow, readBytes builds on copyStream, and parseDateMillis splits its input with
 * indexOfDelimiter. Subclasses supply createIntent and parseResult.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;

import layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.browser.compose.ButtonSlots;
import app.browser.compose.ContextLambda;
import app.cursor.CursorCommand;
import app.cursor.LicenseListContent;
import app.editor2.CharClickHandler;
import app.editor2.CharLabel;
import app.editor2.ColoredIcon;
import app.spans.GroupIndex;
import app.spans.RuleNode;
import app.spans.RuleTree;
import app.spans.SpanRegistry;
import app.storage.FileItemSlots;
import app.storage.FileNode2;
import app.storage.RunActionCoroutine;
import app.storage.StorageMode;
import app.ui.common.Rounding;
import app.ui.support.ComposeHelpers;
import app.ui.util.FileManagerUi;
import app.ui.util2.ComposeUtils;
import app.ui2.LoadDialogUpdater;
import app.ui2.ScreenContent2;
import app.ui3.ActionContent;
import app.ui3.License;
import app.ui3.LicenseComparator;
import app.ui3.MenuScreenLambda;
import app.ui3.SearchSuggestionState;
import app.util2.Checks;
import app.work.FileItemKt;
import app.work.NoBackupDirHelper;
import app.work.WorkDatabaseNames;

import collections.CollectionSizing;
import collections.EmptyListValue;
import collections.EmptyMapValue;
import collections.ListOps;

import cookies.DateRegex;

import editor.DispatchLambda;

import errors.SuppressedHelper;

import functions.Action0;
import functions.Action1;
import functions.Action2;

import geometry.FloatRect;
import geometry.OffsetHolder;
import geometry.Offsets;

import graphics.ColorConversions;
import graphics.InvokeHighAltState;
import graphics.SolidBrush;

import httputil.TimeZones;

import icons.ToolbarIcons;

import insets.InputEvent2;

import interaction.FlowState;

import intl.AppLocale;
import intl.ContentSingletons;
import intl.TextLocales;

import lambda.LambdaFactory;
import lambda.RememberedLambda;

import layout.ColumnLayoutKt;
import layout.ColumnMeasurePolicy;
import layout.LayoutArrangement;
import layout.RowLayoutKt;
import layout.RowScopeLayout;

import material.AlertDialogHost;
import material.ColorLocal;

import modifiers.NodeHolder;

import navbar.ConstraintUtils;

import node.LayoutCoordinator;
import node.NodeSetter;
import node.NodeFactory;
import node.NodeSetters;
import node.NodeUtils;

import paths.PathHelpers;

import platform.LocaleHelper;

import platformcheck.VersionChecks;

import editor.callbacks.ActionDispatcher;

import regex.Match;

import results.ContextSource;

import runtime.ComposeUpdater;
import runtime.ComposerCompositionLocal;
import runtime.ComposerEmpty;
import runtime.EmptyComposerValue;
import runtime.MutableState2;
import runtime.PathCommands;
import runtime.RestartScope;
import runtime.UiComposer;

import semantics.StateHolder;
import semantics.StateKey;

import sequences.ProducerHolder;

import app.richtext.SharedData;

import systembars.StatusBarsHelper;

import text.TextHelpers;

import app.text2.EditableSpannable;

import toolkit.EditorSettingsKt;
import toolkit.Logger;

import app.flow3.AlignmentHolder;
import app.flow3.ComposedModifier;
import app.flow3.FillModifier;
import ui.ModifierNode;
import ui.UiModifier;

import unit.PixelRect;
import unit.ScreenDensity;
import unit.TextUnitTypes;
import unit.TextUnits;

import values.UnitValue;

import vector.ImageVectorBuilder;
import vector.PathFill;
import vector.VectorImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

public abstract class AppUtils {
    /**
     * Application context for which isInstantAppCache was computed; isInstantApp2 reuses the
     * cached answer only when called with this same application context.
     */
    public static Context appContext;
    /**
     * Cached instant-app answer, or null before the first check; read and written only inside the
     * synchronized isInstantApp2.
     */
    public static Boolean isInstantAppCache;
    public static VectorImage iconCache;
    public static VectorImage vectorCache;
    /**
     * Lazily built keyboard-hide vector; null until getKeyboardHideIcon first runs, after which
     * that instance is returned.
     */
    public static VectorImage keyboardHideIcon;
    public static VectorImage imageCache;
    public static VectorImage graphicCache;

    /**
     * Reads the stream to its end into memory through copyStream with an 8192-byte buffer; the
     * stream is left open, and any read failure propagates from copyStream unchecked.
     */
    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        // available() is only an estimate, so the buffer starts at whichever is larger, that
        // estimate or 8192 bytes, and grows as needed; an empty stream yields a zero-length array.
        int iMax = Math.max(8192, inputStream.available());
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(iMax);
        copyStream(inputStream, byteArrayOutputStream, 8192);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        Checks.checkExpression("toByteArray(...)", bytes);
        return bytes;
    }

    /**
     * Converts a packed text-unit size to pixels, where fontSize is the current font size in
     * pixels; the unit's type tag decides the formula, and an unrecognised tag gives Float.NaN.
     */
    public static final float toPixels(long size, float fontSize, ScreenDensity density) {
        long type = TextUnits.getType(size);
        if (TextUnitTypes.equalsType(type, 4294967296L)) {
            // With a font scale above 1.05 the size is taken relative to the font size instead of
            // converted linearly; for example, a size value of 8, a density.toSp(fontSize) value
            // of 16 and a fontSize of 40 px give 8 / 16 * 40 = 20 px.
            if (density.getFontScale() > 1.05d) {
                return TextUnits.getValue(size) / TextUnits.getValue(density.toSp(fontSize)) * fontSize;
            }
            return density.toPx(size);
        }
        // For the second tag the value is a multiple of the font size, so a value of 1.5 with a
        // fontSize of 20 px gives 30 px; any other tag returns NaN.
        return !TextUnitTypes.equalsType(type, 8589934592L) ? Float.NaN : TextUnits.getValue(size) * fontSize;
    }

    /**
     * Rounds each edge separately with Math.round, which rounds halves upward: an edge at 1.5
     * becomes 2 and one at -1.5 becomes -1, so width and height can differ by one from the rounded
     * float size.
     */
    public static final PixelRect toIntRect(FloatRect rect) {
        return new PixelRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /**
     * Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either boundary of [start,
     * end) does not take on the color.
     */
    public static final void applyColorSpan(Spannable spannable, long color, int start, int end) {
        // 16 is the unspecified color
        if (color == 16L) {
            return;
        }
        spannable.setSpan(new ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, 33);
    }

    /**
     * Chooses the mechanism by API level: 35 and above, then 30 to 34, each go through
     * StatusBarsHelper; older versions edit the decor view's system UI visibility bits directly.
     */
    public static void setLightStatusBars(Window window, boolean light) {
        View decorView;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 35) {
            StatusBarsHelper.setLightApi35(window, light);
            return;
        }
        if (sdkInt >= 30) {
            StatusBarsHelper.setLightApi30(window, light);
            return;
        }
        decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // -1793 is the bitwise complement of 1792, so light clears exactly the bits in 1792 and
        // dark sets them; every other visibility flag is kept unchanged.
        decorView.setSystemUiVisibility(light ? systemUiVisibility & (-1793) : systemUiVisibility | 1792);
    }

    /**
     * Adds an absolute pixel-size span for the first unit tag (the false argument means the size
     * is in pixels, not dips) or a relative span scaled by the raw value for the second tag; any
     * other tag leaves the text unchanged.
     */
    public static final void applyFontSizeSpan(Spannable spannable, long size, ScreenDensity density, int start, int end) {
        long type = TextUnits.getType(size);
        if (TextUnitTypes.equalsType(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(Rounding.roundToPx(density.toPx(size)), false), start, end, 33);
            return;
        }
        if (TextUnitTypes.equalsType(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnits.getValue(size)), start, end, 33);
        }
    }

    /**
     * A null locale list adds no span; otherwise the whole [start, end) range gets one LocaleSpan
     * with the exclusive-exclusive flag.
     */
    public static final void applyLocaleSpan(Spannable spannable, TextLocales localeList, int start, int end) {
        Object locale;
        if (localeList != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                locale = LocaleHelper.INSTANCE.toLocaleSpan(localeList);
            } else {
                // Before API 24 only one Locale fits in a LocaleSpan, so the list's first locale
                // is used, or the first current locale when the list is empty.
                AppLocale first = localeList.locales.isEmpty() ? ContentSingletons.INSTANCE.getCurrent().getFirst() : localeList.getFirst();
                locale = new LocaleSpan(first.javaLocale);
            }
            spannable.setSpan(locale, start, end, 33);
        }
    }

    /**
     * Group 0 is the entire match, so this is the index of the match's first character.
     */
    public static int getMatchStart(Match match) {
        return match.start(0);
    }

    /**
     * Resolves a string resource through the Context provided by the composition rather than a
     * stored one.
     */
    public static final String getStringRes(int id, androidx.compose.runtime.Composer composer) {
        // The consumed configuration is discarded, but reading it makes this composition re-run on
        // a configuration change such as a locale switch, so the string is looked up again.
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(id);
    }

    /**
     * Same as getStringRes but formats the string with the given arguments; the array is copied
     * before it is passed as varargs.
     */
    public static final String getStringFormatted(int id, Object[] objArr, androidx.compose.runtime.Composer composer) {
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(id, Arrays.copyOf(objArr, objArr.length));
    }

    /**
     * Packs the raw IEEE bits of first into the high 32 bits and second into the low 32 bits; the
     * mask keeps a negative second from sign-extending over the high half. For example, 1.0f and
     * 2.0f give 0x3F800000_40000000.
     */
    public static final long packFloats(float first, float second) {
        long high = Float.floatToRawIntBits(first);
        long packed = Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
        int offsetDefault = OffsetHolder.defaultValue;
        return packed;
    }

    /**
     * Composable row for one file entry; its tap handling runs through a remembered FlowState, and
     * an effect launched while the derived state is true runs onClick.
     */
    public static final void showFileItem(SearchSuggestionState file, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer composer0, int changed) {
        UiComposer composer = (UiComposer) composer0;
        Checks.checkParameter("file", file);
        Checks.checkParameter("onClick", onClick);
        composer.startRestartGroup(-2116221739);
        int dirty;
        // Each parameter has a 3-bit field in changed; when the caller gave no information for
        // file (bits in 6 clear), it is compared with its previous value, which sets 4 if changed
        // or 2 if the same.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(file) : composer.changedInstance(file)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // 0x13 covers the force bit plus the "same" bits of both parameters; the value 18 (2 | 16)
        // means neither parameter changed and recomposition is not forced, so the body can be
        // skipped.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startKeyed(561697269);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.Empty;
            // The FlowState is created once on first composition and then read back from the slot,
            // so the interaction state survives recomposition.
            FlowState flowState = (FlowState) (rememberedValue == empty ? org.apache.commons.compress.harmony.pack200.a_2.t(composer) : rememberedValue);
            composer.endGroup(false);
            composer.startKeyed(561698795);
            // The effect group is emitted only while the boolean state derived from flowState is
            // true; leaving this branch removes the group and with it the launched effect.
            if ((Boolean) FileManagerUi.rememberEffectState(flowState, composer, 6).getValue()) {
                UnitValue unit = UnitValue.INSTANCE;
                composer.startKeyed(561701455);
                boolean clickChanged = (dirty & 0x70) == 32;
                Object rememberedEffect = composer.rememberedValue();
                // (dirty & 0x70) == 32 means onClick changed, so a new coroutine body is built
                // around the new callback instead of keeping the old one.
                if (clickChanged || rememberedEffect == empty) {
                    rememberedEffect = new RunActionCoroutine((functions.Function0) onClick, null);
                    composer.updateRememberedValue(rememberedEffect);
                }
                Action2 effect = (Action2) rememberedEffect;
                composer.endGroup(false);
                ComposeUpdater.launchedEffect(effect, composer, unit);
            }
            composer.endGroup(false);
            // dirty & 0xe forwards file's change bits to FileItem in its first-parameter slot, so
            // FileItem can skip work when the file is unchanged.
            FileItemKt.FileItem(file, null, false, true, null, FileItemSlots.leadingContent, null, FileItemSlots.supportingContent, null, null, null, false, 0, flowState, composer,
                    0xc30c00 | dirty & 0xe, 3072, 8022);
        }
        // The restart scope exists only if state was read during this composition; its update
        // block recomposes this function with the same file, onClick and changed bits.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ActionDispatcher(file, onClick, changed, 10);
        }
    }

    /**
     * Composable editor toolbar: a fill-size container that first renders the navigator content
     * and then a row of buttons, each moving the cursor or editing the text through a
     * CursorCommand or CharClickHandler bound to this editor.
     */
    public static final void showTextMenu(com.daltalin.core.AppContextWrapper appContextWrapper, EditableSpannable editor, androidx.compose.runtime.Composer composer0, int changed) {
        UiComposer composer = (UiComposer) composer0;
        Checks.checkParameter("context", appContextWrapper);
        Checks.checkParameter("text", editor);
        // Emits a column whose second child is a row of editor actions under the text. The two startReusableNode
        // calls are closed by the two endGroup(true) calls at the end and must stay paired in that
        // order.
        composer.startRestartGroup(-1777817115);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(appContextWrapper) : composer.changedInstance(appContextWrapper)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInstance(editor) ? 32 : 16) : dirty) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FillModifier fillModifier = FillModifier.instance;
            // The outer node takes a measure policy from ColumnLayoutKt.columnMeasurePolicy and
            // the fill modifier; it is created when inserting and reused otherwise, and the
            // setters after it update its properties.
            RowScopeLayout rowMeasurePolicy = ColumnLayoutKt.columnMeasurePolicy(LayoutArrangement.columnArrangement, AlignmentHolder.columnAlignment, composer, 0);
            int keyHash = composer.compoundKeyHash;
            ComposerCompositionLocal localMap = composer.currentCompositionLocalMap();
            UiModifier rowModifier = ComposedModifier.materialize(composer, fillModifier);
            NodeFactory nodeFactory = NodeSetters.create;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeUpdater.setUpdate(setMeasurePolicy, composer, rowMeasurePolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            ComposeUpdater.setUpdate(setLocalMap, composer, localMap);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The compound key hash is written to the node only when the node is new or the
            // remembered hash differs, which avoids a redundant node update on every
            // recomposition.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            ComposeUpdater.setUpdate(setModifier, composer, rowModifier);
            com.daltalin.core.Companion companion = com.daltalin.core.AppContextWrapper.Companion;
            // Navigator content is rendered before the buttons, so it occupies the container's
            // first slot.
            ConstraintUtils.render(appContextWrapper.rememberNavigator((V.p_2) composer0), null, composer, 0, 2);
            // The inner node's modifier is chained with remembered insets, so the button row
            // responds to those insets.
            UiModifier columnModifier = InputEvent2.modifierChain(androidx.compose.foundation.layout.c_2.a, InputEvent2.rememberInsets(composer));
            ColumnMeasurePolicy columnMeasurePolicy = RowLayoutKt.rowMeasurePolicy(LayoutArrangement.rowArrangement, AlignmentHolder.rowAlignment, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            ComposerCompositionLocal columnLocalMap = composer.currentCompositionLocalMap();
            UiModifier materializedColumnModifier = ComposedModifier.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.setUpdate(setMeasurePolicy, composer, columnMeasurePolicy);
            ComposeUpdater.setUpdate(setLocalMap, composer, columnLocalMap);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                org.apache.commons.compress.harmony.pack200.a_2.D(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeUpdater.setUpdate(setModifier, composer, materializedColumnModifier);

            VectorImage upIcon = EditorSettingsKt.getKeyboardArrowUpIcon();
            String upLabel = getStringRes(2131886233, composer);
            // Each button uses the same pattern: a keyed group remembers a CursorCommand with its
            // own code and rebuilds it only when the editor instance changes, so recompositions
            // reuse the same callback object.
            composer.startKeyed(-1023293514);
            boolean upChanged = composer.changedInstance(editor);
            Object rememberedUp = composer.rememberedValue();
            Object empty = ComposerEmpty.Empty;
            if (upChanged || rememberedUp == empty) {
                rememberedUp = new CursorCommand(editor, 5);
                composer.updateRememberedValue(rememberedUp);
            }
            Action0 upAction = (Action0) rememberedUp;
            composer.endGroup(false);
            EditorSettingsKt.ActionItem(upIcon, upLabel, upAction, composer, 0);

            VectorImage downIcon = EditorSettingsKt.getKeyboardArrowDownIcon();
            String downLabel = getStringRes(2131886199, composer);
            composer.startKeyed(-1023286730);
            boolean downChanged = composer.changedInstance(editor);
            Object rememberedDown = composer.rememberedValue();
            if (downChanged || rememberedDown == empty) {
                rememberedDown = new CursorCommand(editor, 6);
                composer.updateRememberedValue(rememberedDown);
            }
            Action0 downAction = (Action0) rememberedDown;
            composer.endGroup(false);
            EditorSettingsKt.ActionItem(downIcon, downLabel, downAction, composer, 0);

            VectorImage leftIcon = EditorSettingsKt.getKeyboardArrowLeftIcon();
            String leftLabel = getStringRes(2131886174, composer);
            composer.startKeyed(-1023279601);
            boolean leftChanged = composer.changedInstance(editor);
            Object rememberedLeft = composer.rememberedValue();
            if (leftChanged || rememberedLeft == empty) {
                rememberedLeft = new CursorCommand(editor, 7);
                composer.updateRememberedValue(rememberedLeft);
            }
            Action0 leftAction = (Action0) rememberedLeft;
            composer.endGroup(false);
            EditorSettingsKt.ActionItem(leftIcon, leftLabel, leftAction, composer, 0);

            VectorImage rightIcon = ToolbarIcons.getKeyboardArrowRightIcon();
            String rightLabel = getStringRes(2131886207, composer);
            composer.startKeyed(-1023274608);
            boolean rightChanged = composer.changedInstance(editor);
            Object rememberedRight = composer.rememberedValue();
            if (rightChanged || rememberedRight == empty) {
                rememberedRight = new CursorCommand(editor, 8);
                composer.updateRememberedValue(rememberedRight);
            }
            Action0 rightAction = (Action0) rememberedRight;
            composer.endGroup(false);
            EditorSettingsKt.ActionItem(rightIcon, rightLabel, rightAction, composer, 0);

            VectorImage addIcon = FileItemKt.getAddIcon();
            String addLabel = getStringRes(2131886234, composer);
            composer.startKeyed(-1023269779);
            boolean addChanged = composer.changedInstance(editor);
            Object rememberedAdd = composer.rememberedValue();
            if (addChanged || rememberedAdd == empty) {
                rememberedAdd = new CursorCommand(editor, 9);
                composer.updateRememberedValue(rememberedAdd);
            }
            Action0 addAction = (Action0) rememberedAdd;
            composer.endGroup(false);
            EditorSettingsKt.ActionItem(addIcon, addLabel, addAction, composer, 0);

            VectorImage arrowDownIcon = ComposeUtils.getArrowDownIcon();
            String arrowDownLabel = getStringRes(2131886143, composer);
            composer.startKeyed(-1023264913);
            boolean arrowDownChanged = composer.changedInstance(editor);
            Object rememberedArrowDown = composer.rememberedValue();
            if (arrowDownChanged || rememberedArrowDown == empty) {
                rememberedArrowDown = new CursorCommand(editor, 10);
                composer.updateRememberedValue(rememberedArrowDown);
            }
            Action0 arrowDownAction = (Action0) rememberedArrowDown;
            composer.endGroup(false);
            EditorSettingsKt.ActionItem(arrowDownIcon, arrowDownLabel, arrowDownAction, composer, 0);

            // The color is read from ColorLocal once and shared by the two icon lambdas below, so
            // both ActionRow icons follow the same color.
            long color = ((InvokeHighAltState) composer.consume(ColorLocal.local)).value;
            composer.startKeyed(-1023259973);
            boolean firstRowChanged = composer.changedInstance(editor);
            Object rememberedFirstRow = composer.rememberedValue();
            if (firstRowChanged || rememberedFirstRow == empty) {
                rememberedFirstRow = new CursorCommand(editor, 11);
                composer.updateRememberedValue(rememberedFirstRow);
            }
            Action0 firstRowAction = (Action0) rememberedFirstRow;
            composer.endGroup(false);
            // ActionRow receives its icon as a remembered lambda keyed by a fixed id, and its tap
            // runs the command remembered just above.
            EditorSettingsKt.ActionRow(3072, firstRowAction, composer, LambdaFactory.rememberLambda(-2095246389, new ColoredIcon(color, 1), composer), null, false);
            composer.startKeyed(-1023248391);
            boolean secondRowChanged = composer.changedInstance(editor);
            Object rememberedSecondRow = composer.rememberedValue();
            if (secondRowChanged || rememberedSecondRow == empty) {
                rememberedSecondRow = new CursorCommand(editor, 12);
                composer.updateRememberedValue(rememberedSecondRow);
            }
            Action0 secondRowAction = (Action0) rememberedSecondRow;
            composer.endGroup(false);
            EditorSettingsKt.ActionRow(3072, secondRowAction, composer, LambdaFactory.rememberLambda(-513302782, new ColoredIcon(color, 0), composer), null, false);

            VectorImage keyboardTabIcon = (VectorImage) (Object) ComposeHelpers.getKeyboardTabIcon();
            String tabLabel = getStringRes(2131886226, composer);
            composer.startKeyed(-1023235307);
            boolean tabChanged = composer.changedInstance(editor);
            Object rememberedTab = composer.rememberedValue();
            if (tabChanged || rememberedTab == empty) {
                rememberedTab = new CursorCommand(editor, 13);
                composer.updateRememberedValue(rememberedTab);
            }
            Action0 tabAction = (Action0) rememberedTab;
            composer.endGroup(false);
            EditorSettingsKt.ActionItem(keyboardTabIcon, tabLabel, tabAction, composer, 0);

            // One keyed group wraps the whole character loop; its matching endGroup(false) comes
            // right after the loop, before the two node-closing groups.
            composer.startKeyed(-1023226575);
            String labelText = EditorSettingsKt.getLabelText(composer);
            int length = labelText.length();
            for (int index = 0; index < length; index++) {
                char ch = labelText.charAt(index);
                RememberedLambda charLabel = LambdaFactory.rememberLambda(670881658, new CharLabel(ch), composer);
                composer.startKeyed(-1023214362);
                boolean editorChanged = composer.changedInstance(editor);
                // The previous character for this position is compared with the slot's stored
                // value; on a mismatch the new char is written, so the handler is rebuilt when
                // either the editor or this position's character changes.
                Object slot = composer.nextSlot();
                boolean charChanged;
                if (slot instanceof Character && ch == ((Character) slot).charValue()) {
                    charChanged = false;
                } else {
                    composer.updateValue(ch);
                    charChanged = true;
                }
                boolean anyChanged = editorChanged | charChanged;
                Object rememberedChar = composer.rememberedValue();
                if (anyChanged || rememberedChar == empty) {
                    rememberedChar = new CharClickHandler(editor, ch);
                    composer.updateRememberedValue(rememberedChar);
                }
                Action0 charAction = (Action0) rememberedChar;
                composer.endGroup(false);
                // One button per character of labelText, so an empty label string emits no
                // character buttons.
                EditorSettingsKt.ActionButton(0.0f, charLabel, charAction, composer, 48);
            }
            composer.endGroup(false);
            // These two calls close the inner row node and then the outer container node, in
            // reverse order of opening.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        // The restart block replays this function with the same wrapper, editor and changed bits.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ActionDispatcher(appContextWrapper, editor, changed, 20);
        }
    }

    /**
     * Composable license screen: shows a list of bundled license files when license is null,
     * otherwise shows the given license.
     */
    public static final void showLicenses(License license, kotlin.jvm.functions.Function1 onOpen, androidx.compose.runtime.Composer composer0, int changed) {
        UiComposer composer = (UiComposer) composer0;
        // Stays empty when the asset folder is missing or listing fails, so the screen then shows
        // an empty list.
        List licenses = EmptyListValue.INSTANCE;
        Checks.checkParameter("onOpen", onOpen);
        composer.startRestartGroup(732753389);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(license) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int fullDirty = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onOpen) ? 32 : 16) : dirty;
        if ((fullDirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startKeyed(-1546688567);
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerEmpty.Empty;
            // The asset folder is listed only on first composition; the result, including an empty
            // list after a failure, is remembered, so the listing is not retried on recomposition.
            if (rememberedValue == empty) {
                AssetManager assets = context.getAssets();
                try {
                    String[] fileNames = assets.list("licenses");
                    if (fileNames != null) {
                        ArrayList loaded = new ArrayList<>(fileNames.length);
                        for (String str : fileNames) {
                            Checks.checkNotNull(str);
                            // A file named lib.txt becomes a License with name lib and path
                            // licenses/lib.txt; a name without the .txt suffix is kept as is.
                            String name = TextHelpers.removeSuffix(str, ".txt");
                            String path = "licenses/" + str;
                            loaded.add(new License(name, path));
                        }
                        licenses = ListOps.sortedWith(loaded, new LicenseComparator());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                composer.updateRememberedValue(licenses);
                rememberedValue = licenses;
            }
            List list = (List) rememberedValue;
            composer.endGroup(false);
            // The two branches use different group keys, so switching between list and detail
            // swaps the content rather than reusing it.
            if (license == null) {
                composer.startKeyed(-702188580);
                FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
                composer.startKeyed(-1546670168);
                // The list content is rebuilt when onOpen changes (its field equals 32) or when a
                // different list instance is remembered.
                boolean listChanged = ((fullDirty & 0x70) == 32) | composer.changedInstance(list);
                Object rememberedContent = composer.rememberedValue();
                if (listChanged || rememberedContent == empty) {
                    rememberedContent = new LicenseListContent(list, 3, onOpen);
                    composer.updateRememberedValue(rememberedContent);
                }
                Action1 content = (Action1) rememberedContent;
                composer.endGroup(false);
                ComposeUtils.ConfigurableSurface(fillElement, null, null, false, null, null, null, false, content, composer, 6, 254);
                composer.endGroup(false);
            } else {
                composer.startKeyed(-701645956);
                composer.startKeyed(-1546653409);
                // (fullDirty & 0xe) == 4 means the license argument changed, which rebuilds the
                // remembered factory for the new license.
                boolean licenseChanged = (fullDirty & 0xe) == 4;
                Object rememberedFactory = composer.rememberedValue();
                if (licenseChanged || rememberedFactory == empty) {
                    rememberedFactory = new DispatchLambda(9, license);
                    composer.updateRememberedValue(rememberedFactory);
                }
                Action1 factory = (Action1) rememberedFactory;
                composer.endGroup(false);
                androidx.compose.ui.viewinterop.a_2.b(factory, null, null, composer, 0, 6);
                composer.endGroup(false);
            }
        }
        // The restart block replays the function with the same license, onOpen and changed bits.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ActionDispatcher(license, onOpen, changed, 5);
        }
    }

    /**
     * Composable dialog that dismisses through onDismissRequest; its two MenuScreenLambda slots
     * share one remembered mutable state that starts as null.
     */
    public static final void showAnimatedDialog(kotlin.jvm.functions.Function0 onDismissRequest, androidx.compose.runtime.Composer composer0, int changed) {
        UiComposer composer = (UiComposer) composer0;
        Checks.checkParameter("onDismissRequest", onDismissRequest);
        composer.startRestartGroup(-2046015201);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single parameter the skip mask is 3: the force bit clear and the "same" bit 2 set
        // mean onDismissRequest is unchanged.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startKeyed(1833083018);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerEmpty.Empty) {
                // The state is created once and kept across recompositions; the neverEqual policy
                // treats each write as a change, even when the same value is written again.
                rememberedValue = ComposeUpdater.mutableStateOf(null, EmptyComposerValue.neverEqual);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState2 mutableState2 = (MutableState2) rememberedValue;
            composer.endGroup(false);
            UiModifier modifier = androidx.compose.foundation.layout.c_2.c(FillModifier.instance, 500);
            // onDismissRequest is the first parameter of both functions, so its change bits (dirty
            // & 0xe) pass through to AlertDialogHost.show in the same position.
            AlertDialogHost.show(onDismissRequest, LambdaFactory.rememberLambda(-962131609, new ScreenContent2(onDismissRequest, 5), composer), modifier, null, null,
                    LambdaFactory.rememberLambda(1740638827, new MenuScreenLambda(mutableState2, 0), composer), LambdaFactory.rememberLambda(-1878635860, new MenuScreenLambda(mutableState2, 1), composer), null, 0L, 0L,
                    0L, 0L, 0.0f, null, composer, dirty & 0xe | 0x1b01b0, 0, 16280);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block re-invokes the dialog with the same callback and changed bits.
            restartScope.updateBlock = new ActionContent(changed, 1, onDismissRequest);
        }
    }

    /**
     * Composable input dialog seeded with str; both ContextLambda slots share one text state and
     * receive load and onDismissRequest.
     */
    public static final void showLoadDialog(String str, kotlin.jvm.functions.Function1 load, kotlin.jvm.functions.Function0 onDismissRequest, androidx.compose.runtime.Composer composer0, int changed) {
        UiComposer composer = (UiComposer) composer0;
        Checks.checkParameter("load", load);
        Checks.checkParameter("onDismissRequest", onDismissRequest);
        composer.startRestartGroup(-1979026263);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(load) ? 32 : 16;
        }
        int fullDirty = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onDismissRequest) ? 256 : 128) : dirty;
        // 0x93 covers the force bit plus the "same" bits of all three parameters; 146 (2 | 16 |
        // 128) means none changed, so the body is skipped.
        if ((fullDirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startKeyed(100562078);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerEmpty.Empty) {
                // A null str starts the text as the empty string; since the state has no key, a
                // later str does not reset text already entered.
                rememberedValue = ComposeUpdater.mutableStateOf(str == null ? "" : str, EmptyComposerValue.neverEqual);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState2 mutableState2 = (MutableState2) rememberedValue;
            composer.endGroup(false);
            // fullDirty >> 6 & 0xe moves onDismissRequest's bits from this function's third slot
            // (bits 7 to 9) into the first slot, where AlertDialogHost.show receives it.
            AlertDialogHost.show(onDismissRequest, LambdaFactory.rememberLambda(-61481231, new ContextLambda(context, load, onDismissRequest, mutableState2, 0), composer), null,
                    LambdaFactory.rememberLambda(-1368623629, new ScreenContent2(onDismissRequest, 16), composer), null, ButtonSlots.emptyStateTextSlot,
                    LambdaFactory.rememberLambda(-1181853578, new ContextLambda(context, load, onDismissRequest, mutableState2, 1), composer), null, 0L, 0L, 0L, 0L, 0.0f, null, composer,
                    fullDirty >> 6 & 0xe | 0x1b0c30, 0, 16276);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new LoadDialogUpdater(str, load, onDismissRequest, changed, 15);
        }
    }

    /**
     * Hit-tests a root-coordinate position against this node's laid-out box; a detached node or
     * coordinator gives false instead of an exception.
     */
    public static final boolean isPointInBounds(NodeHolder nodeHolder, long position) {
        if (!((ModifierNode) nodeHolder).node.isAttached) {
            return false;
        }
        LayoutCoordinator coordinator = (LayoutCoordinator) NodeUtils.nodeOf(nodeHolder).nodes.outerCoordinator;
        if (!coordinator.tail.isAttached) {
            return false;
        }
        long size = coordinator.size;
        // Mapping local (0, 0) to root coordinates gives the box's top-left corner in the same
        // space as position.
        long origin = coordinator.localToRoot(0L);
        float left = Offsets.getXOf(origin);
        float top = Offsets.getYOf(origin);
        // the size packs width in the high and height in the low 32 bits
        float bottom = (int) (size & 0xffffffffL) + top;
        float x = Offsets.getXOf(position);
        // Both edges are inclusive: with origin (10, 20) and size 100 x 50, x from 10 to 110 and y
        // from 20 to 70 count as inside.
        if (left <= x && x <= (int) (size >> 32) + left) {
            float y = Offsets.getYOf(position);
            if (top <= y && y <= bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs block on a fresh RuleTree, then freezes the collected nodes into a SpanRegistry that
     * also carries the builder's changed flag.
     */
    public static final SpanRegistry collectTranslations(Action1 block) {
        RuleTree registryBuilder = new RuleTree();
        block.invoke(registryBuilder);
        HashMap map = registryBuilder.nodes;
        // The map is presized for the entry count; each RuleNode is replaced by a GroupIndex
        // holding its rule and branches, in the HashMap's iteration order.
        LinkedHashMap map2 = new LinkedHashMap<>(CollectionSizing.mapCapacity(map.size()));
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            map2.put(entry.getKey(), new GroupIndex(((RuleNode) entry.getValue()).rule, ((RuleNode) entry.getValue()).branches));
        }
        return new SpanRegistry(registryBuilder.changed, map2);
    }

    /**
     * Closes closeable the way try-with-resources does: a null closeable is skipped, a close
     * failure after a primary exception th is added to th as suppressed and not thrown, and with
     * no th the close failure itself propagates.
     */
    public static final void closeSuppressed(AutoCloseable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable e2) {
                        SuppressedHelper.addSuppressed(th, e2);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Only a close failure with no primary exception reaches here, and it is rethrown
            // unchecked even if it is a checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Orders matches by start index; for equal starts and different ends it uses adjacency first
     * and then length.
     */
    public static int compareMatches(Match match, Match match2) {
        Checks.checkParameter("other", match2);
        int start = match.start(0);
        int start2 = match2.start(0);
        int startComparison = Checks.compareInts(start, start2);
        if (startComparison != 0) {
            return startComparison;
        }
        int end = match.end(0);
        int end2 = match2.end(0);
        int endComparison = Checks.compareInts(end, end2);
        if (endComparison == 0) {
            return 0;
        }
        // An empty match at the shared start sorts first: A = [3, 3) and B = [3, 6) give end ==
        // start2, so -1. Otherwise the longer match sorts first: A = [2, 5) and B = [2, 8) give
        // endComparison -1 and return 1, so B comes before A.
        return end == start2 ? -1 : end2 == start ? 1 : -endComparison;
    }

    /**
     * Returns a new mutable state holding Unit under the structuralEqual policy.
     */
    public static MutableState2 createEmptyState() {
        return ComposeUpdater.mutableStateOf(UnitValue.INSTANCE, EmptyComposerValue.structuralEqual);
    }

    /**
     * Copies until read returns -1 and returns the total byte count; neither stream is closed, and
     * I/O errors are rethrown unchecked through sneakyThrow.
     */
    public static final long copyStream(InputStream inputStream, OutputStream outputStream, int bufferSize) {
        try {
            Checks.checkParameter("<this>", inputStream);
            byte[] buffer = new byte[bufferSize];
            int read = inputStream.read(buffer);
            long copied = 0L;
            // A read of 0 bytes writes nothing and continues; only a negative count ends the copy.
            while (read >= 0) {
                outputStream.write(buffer, 0, read);
                copied += read;
                read = inputStream.read(buffer);
            }
            return copied;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the index of the first date character in [pos, limit), or of the first
     * delimiter when {@code invert} is true; returns {@code limit} if there is none.
     */
    public static int indexOfDelimiter(int pos, int limit, String input, boolean invert) {
        while (pos < limit) {
            int next = pos + 1;
            char ch = input.charAt(pos);
            // Date characters are digits, ASCII letters, the colon, control characters other than
            // tab, and anything at 127 or above; space, tab, comma, hyphen, slash and other
            // punctuation are delimiters. Because the colon counts, a time such as 12:30:05 stays
            // one token.
            if (((ch < ' ' && ch != '\t') || ch >= 127 || (ch <= '9' && '0' <= ch) || (ch <= 'z' && 'a' <= ch)
                    || (ch <= 'Z' && 'A' <= ch) || ch == ':') == !invert) {
                return pos;
            }
            pos = next;
        }
        return limit;
    }

    /**
     * Group 0 end is the exclusive end index of the entire match.
     */
    public static int getMatchEnd(Match match) {
        return match.end(0);
    }

    public static final boolean intEquals(int first, int second) {
        return first == second;
    }

    /**
     * Lazily attaches one SharedData span over the whole text and returns its map, so later calls
     * on the same text share that map while the span remains.
     */
    public static final HashMap getSpanCache(EditableSpannable spanText) {
        Checks.checkParameter("<this>", spanText);
        SharedData sharedData = (SharedData) spanText.getLastSpan(SharedData.class);
        if (sharedData == null) {
            sharedData = new SharedData();
            spanText.setSpanOverAll(sharedData, 0);
        }
        return sharedData.map;
    }

    /**
     * Builds the keyboard-hide vector on first call and caches it in keyboardHideIcon.
     */
    public static final VectorImage getKeyboardHideIcon() {
        VectorImage imageVectorBuild;
        VectorImage imageVector = keyboardHideIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The icon uses a 24 x 24 viewport with equal default size.
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardHide", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = PathFill.defaultFillType;
        SolidBrush solidBrush = new SolidBrush(InvokeHighAltState.black);
        PathCommands path = new PathCommands(2);
        // First subpath: a rounded rectangle from (2, 3) to (22, 17) forming the keyboard body;
        // the following closed subpaths are 2 x 2 key squares.
        path.moveTo(20.0f, 3.0f);
        path.lineTo(4.0f, 3.0f);
        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        path.lineTo(2.0f, 15.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(16.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.lineTo(22.0f, 5.0f);
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        path.close();
        path.moveTo(11.0f, 6.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineToRelative(-2.0f);
        path.lineTo(11.0f, 6.0f);
        path.close();
        PathHelpers.applyPadding(path, 11.0f, 9.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(-2.0f);
        path.lineTo(11.0f, 9.0f);
        path.close();
        PathHelpers.applyPadding(path, 8.0f, 6.0f, 2.0f, 2.0f);
        path.lineTo(8.0f, 8.0f);
        path.lineTo(8.0f, 6.0f);
        path.close();
        PathHelpers.applyPadding(path, 8.0f, 9.0f, 2.0f, 2.0f);
        path.lineTo(8.0f, 11.0f);
        path.lineTo(8.0f, 9.0f);
        path.close();
        path.moveTo(7.0f, 11.0f);
        path.lineTo(5.0f, 11.0f);
        path.lineTo(5.0f, 9.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        path.moveTo(7.0f, 8.0f);
        path.lineTo(5.0f, 8.0f);
        path.lineTo(5.0f, 6.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        // An 8 x 2 bar between x 8 and 16 above y 15.
        path.moveTo(16.0f, 15.0f);
        path.lineTo(8.0f, 15.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(8.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        path.moveTo(16.0f, 11.0f);
        path.horizontalLineToRelative(-2.0f);
        path.lineTo(14.0f, 9.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        path.moveTo(16.0f, 8.0f);
        path.horizontalLineToRelative(-2.0f);
        path.lineTo(14.0f, 6.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        path.moveTo(19.0f, 11.0f);
        path.horizontalLineToRelative(-2.0f);
        path.lineTo(17.0f, 9.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        path.moveTo(19.0f, 8.0f);
        path.horizontalLineToRelative(-2.0f);
        path.lineTo(17.0f, 6.0f);
        path.horizontalLineToRelative(2.0f);
        path.verticalLineToRelative(2.0f);
        path.close();
        // A downward-pointing triangle below the body, with its tip at (12, 23).
        path.moveTo(12.0f, 23.0f);
        path.lineToRelative(4.0f, -4.0f);
        path.lineTo(8.0f, 19.0f);
        path.lineToRelative(4.0f, 4.0f);
        path.close();
        // All subpaths share one solid black brush in a single path.
        ImageVectorBuilder.addPath(builder, path.nodes, solidBrush);
        imageVectorBuild = builder.build();
        keyboardHideIcon = imageVectorBuild;
        return imageVectorBuild;
    }

    /**
     * Chooses a storage mode for a file: FAST for fast nodes, NONE below API 26 or for apk and qpk
     * extensions, and SLOW otherwise.
     */
    public static final StorageMode resolveStorageMode(FileNode2 fileNode2) {
        Checks.checkParameter("<this>", fileNode2);
        if (fileNode2.isFast()) {
            return StorageMode.FAST;
        }
        if (Build.VERSION.SDK_INT < 26) {
            return StorageMode.NONE;
        }
        String extension = fileNode2.getExtension();
        // The extension comparison is case-sensitive, so a file ending in APK falls through to
        // SLOW.
        return (extension.equals("apk") || extension.equals("qpk")) ? StorageMode.NONE : StorageMode.SLOW;
    }

    /**
     * Returns the value stored for stateKey, or null when the key is absent.
     */
    public static final Object getMapValue(StateHolder stateHolder, StateKey stateKey) {
        Object obj = stateHolder.values.get(stateKey);
        return obj == null ? null : obj;
    }

    /**
     * Detects whether the app runs as an instant app; synchronized so the two static cache fields
     * are read and updated together.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        Context cachedContext = appContext;
        if (cachedContext != null) {
            Boolean cached = isInstantAppCache;
            // The cache is used only if it was computed for this very application context
            // instance; any other context triggers a fresh check.
            if (cached != null && cachedContext == applicationContext) {
                return cached;
            }
        }
        // Cleared before recomputing so a failure partway cannot leave an answer belonging to
        // another context.
        isInstantAppCache = null;
        if (VersionChecks.isAtLeastO()) {
            isInstantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // Below API 26 the check is whether a specific runtime class can be loaded;
                // ClassNotFoundException means not an instant app.
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                isInstantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException unused) {
                isInstantAppCache = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return isInstantAppCache;
    }

    /**
     * Wraps block in a new ProducerHolder and stores the value returned by
     * FileManagerUi.interceptContinuation as its result.
     */
    public static ProducerHolder createScope(Action2 block) {
        ProducerHolder coroutineImpl = new ProducerHolder();
        coroutineImpl.result = FileManagerUi.interceptContinuation(coroutineImpl, coroutineImpl, block);
        return coroutineImpl;
    }

    /**
     * Moves the WorkManager database and its companion files from the regular database folder into
     * the no-backup directory.
     */
    public static final void migrateWorkDatabase(Context context) {
        Checks.checkParameter("context", context);
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        Checks.checkExpression("context.getDatabasePath(WORK_DATABASE_NAME)", databasePath);
        int sdkInt = Build.VERSION.SDK_INT;
        // Nothing happens before API 23 or when no database exists at the old path.
        if (sdkInt < 23 || !databasePath.exists()) {
            return;
        }
        Logger.get().debug(WorkDatabaseNames.tag, "Migrating WorkDatabase to the no-backup directory");
        Map mapRemainingPairs;
        if (sdkInt >= 23) {
            File databasePath2 = context.getDatabasePath("androidx.work.workdb");
            Checks.checkExpression("context.getDatabasePath(WORK_DATABASE_NAME)", databasePath2);
            File databasePath3;
            if (sdkInt < 23) {
                databasePath3 = context.getDatabasePath("androidx.work.workdb");
                Checks.checkExpression("context.getDatabasePath(WORK_DATABASE_NAME)", databasePath3);
            } else {
                // The destination keeps the database file name but lives under the no-backup
                // directory.
                databasePath3 = new File(NoBackupDirHelper.instance.noBackupDir(context), "androidx.work.workdb");
            }
            String[] strArr = WorkDatabaseNames.databaseSuffixes;
            int capacity = CollectionSizing.mapCapacity(strArr.length);
            int initialCapacity = capacity < 16 ? 16 : capacity;
            Map linkedHashMap = new LinkedHashMap<>(initialCapacity);
            for (String str : strArr) {
                // Each suffix in databaseSuffixes yields a pair: the old path with suffix s maps
                // to the new path with the same suffix.
                linkedHashMap.put(new File(databasePath2.getPath() + str), new File(databasePath3.getPath() + str));
            }
            if (linkedHashMap.isEmpty()) {
                mapRemainingPairs = Collections.singletonMap(databasePath2, databasePath3);
                Checks.checkExpression("singletonMap(...)", mapRemainingPairs);
            } else {
                // The main database file is added after the suffixed files, so it is moved last.
                LinkedHashMap allPairs = new LinkedHashMap<>(linkedHashMap);
                allPairs.put(databasePath2, databasePath3);
                mapRemainingPairs = allPairs;
            }
        } else {
            mapRemainingPairs = EmptyMapValue.INSTANCE;
        }
        // Missing source files are skipped; an existing destination is overwritten with a warning,
        // and a failed rename is only logged, so migration continues with the next pair.
        for (Map.Entry entry : (Set<Map.Entry>) mapRemainingPairs.entrySet()) {
            File source = (File) entry.getKey();
            File destination = (File) entry.getValue();
            if (source.exists()) {
                if (destination.exists()) {
                    Logger.get().warning(WorkDatabaseNames.tag, "Over-writing contents of " + destination);
                }
                String message = source.renameTo(destination) ? "Migrated " + source + "to " + destination
                        : "Renaming " + source + " to " + destination + " failed";
                Logger.get().debug(WorkDatabaseNames.tag, message);
            }
        }
    }

    /**
     * Parses the first limit characters of input into UTC epoch milliseconds by reading time, day,
     * month and year from delimiter-separated tokens in any order, and throws
     * IllegalArgumentException when a field is missing or out of range.
     */
    public static long parseDateMillis(int limit, String input) {
        // Skips leading delimiters so pos starts at the first token.
        int pos = indexOfDelimiter(0, limit, input, false);
        Matcher matcher = DateRegex.timePattern.matcher(input);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int end;
        // end is the first delimiter after the token; the next token is searched from just past
        // that delimiter.
        for (; pos < limit; pos = indexOfDelimiter(end, limit, input, false)) {
            end = indexOfDelimiter(pos + 1, limit, input, true);
            matcher.region(pos, end);
            // Patterns are tried in the order time, day, month, year, and each field is set only
            // once, so a token that several patterns accept fills the first still-empty field in
            // that order.
            if (hour == -1 && matcher.usePattern(DateRegex.timePattern).matches()) {
                String strGroup = matcher.group(1);
                Checks.checkExpression("matcher.group(1)", strGroup);
                hour = Integer.parseInt(strGroup);
                String strGroup2 = matcher.group(2);
                Checks.checkExpression("matcher.group(2)", strGroup2);
                minute = Integer.parseInt(strGroup2);
                String strGroup3 = matcher.group(3);
                Checks.checkExpression("matcher.group(3)", strGroup3);
                second = Integer.parseInt(strGroup3);
            } else if (dayOfMonth == -1 && matcher.usePattern(DateRegex.dayPattern).matches()) {
                String strGroup = matcher.group(1);
                Checks.checkExpression("matcher.group(1)", strGroup);
                dayOfMonth = Integer.parseInt(strGroup);
            } else if (month == -1 && matcher.usePattern(DateRegex.monthPattern).matches()) {
                String strGroup = matcher.group(1);
                Checks.checkExpression("matcher.group(1)", strGroup);
                String lowerCase = strGroup.toLowerCase(Locale.US);
                Checks.checkExpression("this as java.lang.String).toLowerCase(locale)", lowerCase);
                String strPattern = DateRegex.monthPattern.pattern();
                Checks.checkExpression("MONTH_PATTERN.pattern()", strPattern);
                // each month name takes four characters in the pattern
                month = TextHelpers.indexOfText(strPattern, lowerCase, 0, false, 6) / 4;
            } else if (year == -1 && matcher.usePattern(DateRegex.yearPattern).matches()) {
                String strGroup = matcher.group(1);
                Checks.checkExpression("matcher.group(1)", strGroup);
                year = Integer.parseInt(strGroup);
            }
            // Steps past the delimiter at end; if end was limit, the next search starts beyond
            // limit and returns limit, which ends the loop.
            end++;
        }
        // Two-digit years are widened: 70 to 99 go into the 1900s, 0 to 69 into the 2000s, and a
        // four-digit value is kept. An unset year stays -1.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Each missing field is still -1 and fails its range check here, as does a year below
        // 1601.
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Day 0 or 32 and above is rejected here; days that don't exist in a given month are
        // caught by the strict calendar below.
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Fields are set on a UTC GregorianCalendar: YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
        // MINUTE, SECOND, and MILLISECOND cleared.
        Calendar gregorianCalendar = new GregorianCalendar(TimeZones.UTC);
        // With lenient off, getTimeInMillis throws IllegalArgumentException for invalid
        // combinations such as day 31 in a 30-day month, instead of rolling into the next month.
        gregorianCalendar.setLenient(false);
        gregorianCalendar.set(1, year);
        // Calendar months are zero-based, so the month read from the token is reduced by one.
        gregorianCalendar.set(2, month - 1);
        gregorianCalendar.set(5, dayOfMonth);
        gregorianCalendar.set(11, hour);
        gregorianCalendar.set(12, minute);
        gregorianCalendar.set(13, second);
        gregorianCalendar.set(14, 0);
        return gregorianCalendar.getTimeInMillis();
    }

    /**
     * Returns no result by default; subclasses can override it to return one without building an
     * Intent.
     */
    public ContextSource createResult(Context context, Parcelable parcelable) {
        return null;
    }

    /**
     * Subclasses build the Intent to launch from the context and the Parcelable input.
     */
    public abstract Intent createIntent(Context context, Parcelable parcelable);

    /**
     * Subclasses turn the returned Intent and the int code into their result value.
     */
    public abstract Object parseResult(Intent intent, int i);

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler accept the throw without a throws clause, and
        // the RuntimeException return type lets callers write throw sneakyThrow(t); the method
        // never actually returns.
        throw (T) thrown;
    }
}
