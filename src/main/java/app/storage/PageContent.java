/*
 * Composable content with four kinds that share loosely named fields. Kind 0 shows a file list: a
 * centered message when it is empty, otherwise a lazy column built by a remembered
 * FileListBuilder. Kind 1 draws a dialog button that runs a TaskRunner over the selected files, or
 * over the current file entry, and passes whether that list is non-empty to the button. Kind 2
 * draws a button that runs a remembered ConfirmAction, and kind 3 draws a sized surface holding a
 * completion list. Each kind rebuilds its remembered callback only when one of its inputs changes.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import editor.TaskRunner;
import app.text2.EditableSpannable;
import app.ui.util2.ComposeUtils;
import app.ui2.ScreenContentBuilder;
import app.ui3.ButtonLabelLambda;
import app.ui4.AppUtils;
import app.util2.Intrinsics;
import collections.CollectionUtils2;
import collections.EmptyList;
import completion.CompletionList;
import composables.ComposableLambdaKt;
import core.Function;
import core.Unit;
import functions.ComposableFunction2;
import functions.Function0;
import functions.Function1;
import layout.BoxLayouts;
import lists.Lists;
import markdown.AutoCompletionEngine;
import markdown.PopupLayout;
import material.AlertDialogHost;
import material.ColorLocals;
import material.Colors;
import material.MaterialTextKt;
import material.Surfaces;
import measure.MeasurePolicy;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import res.StringResources;
import runtime.Composer;
import runtime.Composers;
import runtime.LocalMap;
import runtime.MutableState2;
import runtime.RuntimeUtils;
import ui.Alignments;
import ui.EmptyModifier;
import app.flow3.Modifier;
import ui.Modifiers;
import units.Units;
import widgets.Widgets;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PageContent implements ComposableFunction2 {
    /**
     * Set by the constructor: kinds 2 and 3 have their own constructors, and the general one takes
     * any kind.
     */
    public final int kind;
    /**
     * The field names hold different types per kind. context is a Context in kinds 0 and 2, a
     * FileMode in kind 1 and a CompletionList in kind 3. deleter is an AutoCompletionEngine in
     * kind 3. preferences is a String label in kind 1 and an EditableSpannable in kind 3.
     */
    public final Object context;
    public final Object deleter;
    /**
     * data is the file list in kind 0, an EditorState in kind 1, a MutableState2 in kind 2 and a
     * PopupLayout in kind 3.
     */
    public final Object data;
    public final Function action;
    public final Object preferences;

    @Override
    public final Object compose(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Change flags with low bits equal to 2 mean nothing changed, so with a skipping
                // composer the whole body is skipped.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List list = (List) this.data;
                    // The empty and non-empty branches use different replace group keys, which
                    // keeps their slot contents apart when the list switches between the two.
                    if (list.isEmpty()) {
                        composer.startReplaceGroup(239720752);
                        Modifier padded = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.a, 0.0f, 30, 1);
                        // Centered box with the empty-list message
                        MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.center, false);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap localMap = composer.currentLocalMap();
                        Modifier modifier = Modifiers.materialize(composer, padded);
                        NodeFactory factory = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        RuntimeUtils.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
                        RuntimeUtils.set(NodeSetters.setLocalMap, composer, localMap);
                        NodeSetter keyHashSetter = NodeSetters.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, composer, keyHash, keyHashSetter);
                        }
                        RuntimeUtils.set(NodeSetters.setModifier, composer, modifier);
                        // The message comes from a string resource and is drawn at 22 sp inside
                        // the centered box.
                        MaterialTextKt.text(StringResources.get(2131886396, composer), null, 0L, Units.sp(22), null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                        // Closes the box node, then the replace group of the empty branch.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(240152489);
                        composer.startReplaceGroup(-1516272914);
                        // Each input of FileListBuilder is checked with | so that every changed()
                        // call runs. Any change rebuilds the builder; otherwise the remembered one
                        // is reused.
                        boolean h = composer.changedInstance(list) | composer.changedInstance((Context) this.context) | composer.changed((Function1) this.deleter) | composer.changed((Function0) this.action) | composer.changedInstance((SharedPreferences) this.preferences);
                        Object G = composer.rememberedValue();
                        if (h || G == Composers.empty) {
                            final Function1 function1 = (Function1) this.deleter;
                            final Function0 function0 = (Function0) this.action;
                            final List list2 = (List) this.data;
                            final Context context = (Context) this.context;
                            final SharedPreferences sharedPreferences = (SharedPreferences) this.preferences;
                            // The builder gets the list, deleter, action, context and preferences,
                            // read straight from the fields.
                            G = new FileListBuilder(list2, function1, function0, context, sharedPreferences);
                            composer.updateRememberedValue(G);
                        }
                        Function1 builder = (Function1) G;
                        composer.end(false);
                        // The remembered builder fills the lazy column; the leading arguments are
                        // left null or false.
                        ComposeUtils.lazyColumn(null, null, null, false, null, null, null, false, builder, composer, 0, 255);
                        composer.end(false);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    EditorState editorState = (EditorState) this.data;
                    List list3;
                    // Selected paths take priority, and each one is wrapped as a File in iteration
                    // order.
                    if (!editorState.getSelectedPaths().isEmpty()) {
                        Iterable iterable = editorState.getSelectedPaths();
                        int size = CollectionUtils2.sizeOrDefault(iterable, 10);
                        ArrayList files = new ArrayList<>(size);
                        list3 = files;
                        for (String path : (Iterable<String>) iterable) {
                            files.add(new File(path));
                        }
                    } else if (AppUtils.matches(((FileMode) this.context).getCurrentEntry(), editorState.getCurrent())) {
                        // Fall back to the current entry when it is a file
                        FileNode2 current = editorState.getCurrent();
                        // Only a FileEntry with a non-null file yields a one-element list; any
                        // other current node, or a mode mismatch, gives the empty list.
                        FileEntry entry = current instanceof FileEntry ? (FileEntry) current : null;
                        File file = entry != null ? entry.getFile() : null;
                        if (file != null) {
                            list3 = Lists.of(file);
                        } else {
                            list3 = EmptyList.INSTANCE;
                        }
                    } else {
                        list3 = EmptyList.INSTANCE;
                    }
                    // z is true only for a non-empty list and is handed to the button as its third
                    // argument. Example: two selected paths give a two-file list and z true.
                    boolean z = !((Collection) list3).isEmpty();
                    composer2.startReplaceGroup(1702849402);
                    // In this kind, action is cast to Function1, unlike in kinds 0 and 2; the
                    // TaskRunner is rebuilt when the deleter, the computed list or the action
                    // changes.
                    boolean f2 = composer2.changed((Function1) this.deleter) | composer2.changedInstance(list3) | composer2.changed((Function1) this.action);
                    Object G2 = composer2.rememberedValue();
                    if (f2 || G2 == Composers.empty) {
                        // Built from the deleter, the file list and the action in that order, with
                        // kind 5.
                        G2 = new TaskRunner(
                                (Function1) this.deleter,
                                list3,
                                (Function1) this.action,
                                5
                        );
                        composer2.updateRememberedValue(G2);
                    }
                    composer2.end(false);
                    // The label lambda receives the String held in preferences for this kind.
                    AlertDialogHost.button((Function0) G2, null, z, null, null, null, null, null, null, ComposableLambdaKt.rememberLambda(860492686, new ButtonLabelLambda((String) this.preferences, 1), composer2), composer2, 805306368, 506);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(-92227560);
                    // Kind 2 reads the same fields as kind 0 except the list; data is the state
                    // passed on to ConfirmAction.
                    boolean h2 = composer3.changedInstance((Context) this.context) | composer3.changed((Function1) this.deleter) | composer3.changedInstance((SharedPreferences) this.preferences) | composer3.changed((Function0) this.action);
                    Object G3 = composer3.rememberedValue();
                    if (h2 || G3 == Composers.empty) {
                        final Function1 function12 = (Function1) this.deleter;
                        final Context context2 = (Context) this.context;
                        final Function0 function02 = (Function0) this.action;
                        final SharedPreferences sharedPreferences2 = (SharedPreferences) this.preferences;
                        final MutableState2 mutableState2 = (MutableState2) this.data;
                        // ConfirmAction gets the context, deleter, preferences, action and state,
                        // with kind 0.
                        G3 = new ConfirmAction(
                                context2,
                                function12,
                                sharedPreferences2,
                                function02,
                                mutableState2,
                                0
                        );
                        composer3.updateRememberedValue(G3);
                    }
                    composer3.end(false);
                    // The label is the shared ContentStrings.confirmLabel block rather than a
                    // lambda remembered here.
                    AlertDialogHost.button((Function0) G3, null, false, null, null, null, null, null, null, ContentStrings.confirmLabel, composer3, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    PopupLayout popupLayout = (PopupLayout) this.data;
                    // The maximum width and height come from the popup layout in pixels and are
                    // converted to dp before the surface is sized.
                    Modifier sized = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.m(emptyModifier,
                            0.0f, 0.0f, Widgets.pxToDp(popupLayout.maxWidth, composer4), Widgets.pxToDp(popupLayout.maxHeight, composer4), 3), 10, 0.0f, 2);
                    // The surface color is the theme's container color, read from the colors
                    // composition local.
                    long surfaceColor = ((Colors) composer4.consume(ColorLocals.colors)).containerColor;
                    AutoCompletionEngine engine = (AutoCompletionEngine) this.deleter;
                    EditableSpannable editableSpannable = (EditableSpannable) this.preferences;
                    Function0 function03 = (Function0) this.action;
                    CompletionList completionList = (CompletionList) this.context;
                    // The content is a ScreenContentBuilder of kind 7 that holds the completion
                    // list, engine, text and callback, remembered under a fixed key.
                    Surfaces.surface(sized, null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberLambda(-541118001, new ScreenContentBuilder(completionList, engine, editableSpannable, function03, 7), composer4),
                            composer4, 12582912, 122);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 2 constructor; the state is stored in data.
     */
    public PageContent(Context context, Function1 function1, SharedPreferences sharedPreferences, Function0 function0, MutableState2 mutableState2) {
        this.kind = 2;
        this.context = context;
        this.deleter = function1;
        this.preferences = sharedPreferences;
        this.action = function0;
        this.data = mutableState2;
    }

    /**
     * General constructor; the kind passed by the caller decides how compose casts each field.
     */
    public PageContent(Object obj, Object obj2, Function1 function1, Function function, Object obj3, int i) {
        this.kind = i;
        this.data = obj;
        this.context = obj2;
        this.deleter = function1;
        this.action = function;
        this.preferences = obj3;
    }

    /**
     * Kind 3 constructor for the completion popup; it stores the popup layout in data and the
     * edited text in preferences.
     */
    public PageContent(PopupLayout popupLayout, CompletionList completionList, AutoCompletionEngine autoCompletionEngine, EditableSpannable editableSpannable, Function0 function0) {
        this.kind = 3;
        this.data = popupLayout;
        this.context = completionList;
        this.deleter = autoCompletionEngine;
        this.preferences = editableSpannable;
        this.action = function0;
    }
}
