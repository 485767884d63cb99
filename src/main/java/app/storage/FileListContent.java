/*
 * Composable item body for one row of a lazy file list. The index picks a file from files, and the
 * row is drawn as a column that holds a menu item and a dropdown menu. A remembered boolean state,
 * kept per row, links the two: one callback given to the menu item sets it true, the dropdown
 * shows while it is true, and its dismiss callback sets it false. The delete-then-run action is
 * remembered and rebuilt only when the deleter, the file or the action changes.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import ui.layout.IntrinsicMeasureKt;
import app.ui2.ComposeLambda;
import app.ui3.ScreenLambda;
import app.util2.Intrinsics;
import app.util2.Lambda;
import composables.ComposableBlock;
import composables.ComposableLambdaKt;
import core.Unit;
import functions.ComposableLambdaHolder;
import functions.Function0;
import functions.Function1;
import layout.Arrangements;
import layout.ColumnLayouts;
import layout.ColumnPolicy;
import lazyscope.ItemScope;
import material.Menus;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;
import runtime.Composer;
import runtime.Composers;
import runtime.LocalMap;
import runtime.MutableState2;
import runtime.RuntimeUtils;
import runtime.StateMarker;
import ui.Alignments;
import ui.EmptyModifier;
import app.flow3.Modifier;
import ui.Modifiers;
import widgets.Widgets;

import java.io.File;
import java.util.List;

/**
 * super(4) marks four arguments: item scope, index, composer and change flags.
 */
public final class FileListContent extends Lambda implements ComposableLambdaHolder {
    public final Context context;
    public final Function1 deleter;
    public final Function0 action;
    /**
     * Passed, with the preferences, the file and the open state, to the dropdown content lambda.
     */
    public final List favorites;
    /**
     * Indexed by the item index; an index outside this list makes List.get throw when the row is
     * composed.
     */
    public final List files;
    public final SharedPreferences preferences;

    @Override
    public final Object render(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // n collects change bits. When the caller left a parameter's bits at 0 (unknown), they are
        // worked out here: 4 or 2 for the scope and 32 or 16 for the index, for changed or
        // unchanged.
        int n = intValue2;
        if ((intValue2 & 6) == 0) {
            n = (composer.changed(itemScope) ? 4 : 2) | intValue2;
        }
        if ((intValue2 & 48) == 0) {
            n |= composer.changedInt(intValue) ? 32 : 16;
        }
        // 147 masks bits 1, 2, 16 and 128. Equality with 146 needs the scope and index reported
        // unchanged (2 and 16) plus the 128 bit from the incoming flags, and only then may the
        // whole row be skipped.
        if ((n & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final File file = (File) this.files.get(intValue);
            composer.startReplaceGroup(1888079405);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Column node holding the file row and its context menu
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = composer.compoundKeyHash;
            LocalMap localMap = composer.currentLocalMap();
            Modifier modifier = Modifiers.materialize(composer, emptyModifier);
            NodeFactory factory = NodeSetters.constructor;
            // Node handling must match the composer mode: a fresh node is created while inserting,
            // and the existing one is reused when recomposing.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeUtils.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            RuntimeUtils.set(NodeSetters.setLocalMap, composer, localMap);
            NodeSetter keyHashSetter = NodeSetters.setKeyHash;
            // The key hash is written only on insert or when it differs from the remembered value.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, composer, keyHash, keyHashSetter);
            }
            RuntimeUtils.set(NodeSetters.setModifier, composer, modifier);
            composer.startReplaceGroup(-970558798);
            Object G = composer.rememberedValue();
            StateMarker empty = Composers.empty;
            // Created once per slot, so the menu open flag starts false and survives recomposition
            // of this row.
            if (G == empty) {
                G = RuntimeUtils.mutableStateOf(Boolean.FALSE, StateMarker.structural);
                composer.updateRememberedValue(G);
            }
            MutableState2 mutableState2 = (MutableState2) G;
            composer.end(false);
            ComposableBlock label = ComposableLambdaKt.rememberLambda(1138344792, new FileRowContent(file, 0), composer);
            ComposableBlock icon = ContentStrings.menuItemIcon;
            ComposableBlock trailing = ComposableLambdaKt.rememberLambda(2138068828, new ScreenLambda(this.context, 4, file), composer);
            composer.startReplaceGroup(-970516511);
            final Function1 function1 = this.deleter;
            // The checks use | rather than || so that every changed() call runs and records its
            // value in the slot table.
            boolean f = composer.changed(function1) | composer.changedInstance(file);
            final Function0 function0 = this.action;
            boolean f2 = f | composer.changed(function0);
            Object G2 = composer.rememberedValue();
            if (f2 || G2 == empty) {
                G2 = new DeleteThenRun(function1, file, function0);
                composer.updateRememberedValue(G2);
            }
            Function0 onClick = (Function0) G2;
            Object s = IntrinsicMeasureKt.restartGroup(-970510461, composer, false);
            if (s == empty) {
                s = new SetBooleanState(mutableState2, 0);
                composer.updateRememberedValue(s);
            }
            Function0 showMenu = (Function0) s;
            composer.end(false);
            // The label, icon and trailing content, the DeleteThenRun action and the
            // SetBooleanState opener are handed to the menu item; the trailing ints are Compose
            // flags.
            Widgets.menuItem(label, null, icon, null, trailing, onClick, showMenu, composer, 1597830, 10);
            // Reading the state here subscribes this row to it, so setting the flag recomposes the
            // row and toggles the dropdown.
            boolean booleanValue = (Boolean) mutableState2.getValue();
            composer.startReplaceGroup(-970504156);
            Object G3 = composer.rememberedValue();
            if (G3 == empty) {
                G3 = new SetBooleanState(mutableState2, 1);
                composer.updateRememberedValue(G3);
            }
            Function0 hideMenu = (Function0) G3;
            composer.end(false);
            // The dropdown content receives the preferences, the favorites list, the file and the
            // same open-state object.
            Menus.dropdown(booleanValue, hideMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberLambda(-1500269219, new ComposeLambda(this.preferences, this.favorites, file, mutableState2, 2), composer), composer, 48, 48, 2044);
            // end(true) closes the column node; the end(false) after it closes the replace group
            // opened for the row.
            composer.end(true);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }

    public FileListContent(List list, Function1 function1, Function0 function0, Context context, SharedPreferences sharedPreferences, List list2) {
        super(4);
        this.files = list;
        this.deleter = function1;
        this.action = function0;
        this.context = context;
        this.preferences = sharedPreferences;
        this.favorites = list2;
    }
}
