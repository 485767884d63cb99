/*
 * Emits layout nodes for rows of navigator items taken from the session. Case 0 places one
 * StateAwareButton per primary item in a row, and case 1 does the same for secondary items. The
 * default case adds a clickable inner node holding a text label, a spacer and the remembered
 * SettingsToggle, then lists primary items when the theme is dark and secondary items otherwise.
 * Every node is emitted in one fixed order: start the node, create or reuse it, set its measure
 * policy, composition locals, identity and modifier, emit its children, then close it with
 * endGroup(true).
 */
package app.ui2;

import app.collections.CompletionList;
import app.common.Unit;
import app.flow3.AlignmentHolder;
import app.flow3.ComposedModifier;
import app.flow3.FillModifier;
import app.flow3.HorizontalAlignment;
import app.flow3.Modifier;
import app.functions.ComposableFunction2;
import app.functions.Function0;
import app.functions.Function1;
import app.input.InputEvent2;
import app.layout.Arrangement;
import app.layout.ColumnLayoutKt;
import app.layout.MeasurePolicy;
import app.layout.RowLayoutKt;
import app.layout.RowScope;
import app.layout.RowScopeLayout;
import app.layout.SpacerKt;
import app.material.MaterialTextKt;
import ui.layout.IntrinsicMeasureKt;
import app.navigation.NavigatorState;
import app.node.ComposeNodeFactory;
import app.node.LayoutNodeFactory;
import app.node.LayoutNodeKt;
import app.node.LayoutNodeSetter;
import app.runtime.ComposeUpdater;
import app.runtime.Composer;
import app.runtime.ComposerCompositionLocal;
import app.runtime.ComposerEmpty;
import app.runtime.EmptyComposerValue;
import app.ui.support.ComposeHelpers;
import app.util.StringResources;
import app.util2.Intrinsics;
import app.widgets.AppUtils;
import app.widgets.ConstraintUtils;
import com.daltalin.core.AppContextWrapper;
import java.util.Iterator;
import java.util.List;

public final class SessionContent implements ComposableFunction2 {
   /**
    * Picks the branch: 0 lists primary items, 1 lists secondary items, and any other value builds
    * the themed variant.
    */
   public final int caseIndex;
   /**
    * Supplies the navigator item lists and the theme state, and the default case also captures it
    * in the remembered callbacks.
    */
   public final AppContextWrapper session;
   /**
    * Passed to every StateAwareButton as its click callback.
    */
   public final Function0 onClick;

   public SessionContent(AppContextWrapper session, Function0 onClick, int caseIndex) {
      this.caseIndex = caseIndex;
      this.session = session;
      this.onClick = onClick;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      switch (this.caseIndex) {
         case 0: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            // The body is skipped only when ($changed & 3) is 2 and the composer is skipping, so
            // changed 2 may skip, while 0, 1 or 3 always run.
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               FillModifier fill = FillModifier.INSTANCE;
               // The row's modifier combines fill with the system insets read from the composer.
               Modifier scrollModifier = InputEvent2.combineModifiers(fill, InputEvent2.currentSystemInsets($composer));
               RowScopeLayout measurePolicy = RowLayoutKt.rowPolicy(Arrangement.START, AlignmentHolder.CENTER_VERTICAL, $composer, 0);
               // keyHash is captured here and later written as the node's identity.
               int keyHash = $composer.compoundKeyHash;
               ComposerCompositionLocal locals = $composer.currentCompositionLocals();
               Modifier materialized = ComposedModifier.materialize($composer, scrollModifier);
               LayoutNodeFactory.INSTANCE.getClass();
               ComposeNodeFactory ctor = LayoutNodeKt.LAYOUT_NODE_CONSTRUCTOR;
               // The node is created only while inserting; on recomposition useNode reuses the
               // existing node at this position.
               $composer.startNode();
               if ($composer.inserting) {
                  $composer.createNode(ctor);
               } else {
                  $composer.useNode();
               }

               LayoutNodeSetter query = LayoutNodeKt.SET_MEASURE_POLICY;
               // The measure policy, locals, identity and modifier are applied in this same order
               // in every node emitted by this class.
               ComposeUpdater.set(query, $composer, measurePolicy);
               query = LayoutNodeKt.SET_COMPOSITION_LOCALS;
               ComposeUpdater.set(query, $composer, locals);
               query = LayoutNodeKt.SET_IDENTITY;
               // Identity is written when inserting, or when the value in the next slot no longer
               // equals keyHash; otherwise the stored value is left as it is.
               if ($composer.inserting || !Intrinsics.areEqual($composer.nextSlot(), keyHash)) {
                  org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, $composer, keyHash, query);
               }

               query = LayoutNodeKt.SET_MODIFIER;
               ComposeUpdater.set(query, $composer, materialized);
               // A group with a fixed key wraps the loop, so the buttons for this list keep stable
               // slot positions.
               $composer.startGroup(-1533875082);
               AppContextWrapper view = this.session;
               // primaryItems is cast to CompletionList, and each element is then cast to
               // BaseScreen, so an element of any other type throws ClassCastException.
               Iterator iterator = ((CompletionList)view.navigator.primaryItems).iterator();

               while (iterator.hasNext()) {
                  AppUtils.StateAwareButton(view, (BaseScreen)iterator.next(), this.onClick, $composer, 0);
               }

               // The first endGroup closes the loop group and the second, with true, closes the
               // row node opened by startNode; they must stay in this order to match the opens.
               $composer.endGroup(false);
               $composer.endGroup(true);
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               FillModifier fill = FillModifier.INSTANCE;
               Modifier scrollModifier = InputEvent2.combineModifiers(fill, InputEvent2.currentSystemInsets($composer));
               RowScopeLayout measurePolicy = RowLayoutKt.rowPolicy(Arrangement.START, AlignmentHolder.CENTER_VERTICAL, $composer, 0);
               int keyHash = $composer.compoundKeyHash;
               ComposerCompositionLocal locals = $composer.currentCompositionLocals();
               Modifier materialized = ComposedModifier.materialize($composer, scrollModifier);
               LayoutNodeFactory.INSTANCE.getClass();
               ComposeNodeFactory ctor = LayoutNodeKt.LAYOUT_NODE_CONSTRUCTOR;
               $composer.startNode();
               if ($composer.inserting) {
                  $composer.createNode(ctor);
               } else {
                  $composer.useNode();
               }

               LayoutNodeSetter query = LayoutNodeKt.SET_MEASURE_POLICY;
               ComposeUpdater.set(query, $composer, measurePolicy);
               query = LayoutNodeKt.SET_COMPOSITION_LOCALS;
               ComposeUpdater.set(query, $composer, locals);
               query = LayoutNodeKt.SET_IDENTITY;
               if ($composer.inserting || !Intrinsics.areEqual($composer.nextSlot(), keyHash)) {
                  org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, $composer, keyHash, query);
               }

               query = LayoutNodeKt.SET_MODIFIER;
               ComposeUpdater.set(query, $composer, materialized);
               $composer.startGroup(-1748448039);
               AppContextWrapper view = this.session;
               // Case 1 differs from case 0 only in reading secondaryItems, casting elements to
               // SettingsService and using a different group key.
               Iterator iterator = ((CompletionList)view.navigator.secondaryItems).iterator();

               while (iterator.hasNext()) {
                  AppUtils.StateAwareButton(view, (SettingsService)iterator.next(), this.onClick, $composer, 0);
               }

               $composer.endGroup(false);
               $composer.endGroup(true);
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)composer;
            int $changed = ((Number)changed).intValue();
            if (($changed & 3) != 2 || !$composer.isSkipping()) {
               FillModifier fill = FillModifier.INSTANCE;
               Modifier scrollModifier = InputEvent2.combineModifiers(fill, InputEvent2.currentSystemInsets($composer));
               RowScopeLayout measurePolicy = RowLayoutKt.rowPolicy(Arrangement.START, AlignmentHolder.CENTER_VERTICAL, $composer, 0);
               int keyHash = $composer.compoundKeyHash;
               ComposerCompositionLocal locals = $composer.currentCompositionLocals();
               Modifier materialized = ComposedModifier.materialize($composer, scrollModifier);
               LayoutNodeFactory.INSTANCE.getClass();
               ComposeNodeFactory ctor = LayoutNodeKt.LAYOUT_NODE_CONSTRUCTOR;
               $composer.startNode();
               if ($composer.inserting) {
                  $composer.createNode(ctor);
               } else {
                  $composer.useNode();
               }

               // The default case keeps each setter in its own variable because it emits a second,
               // nested node further down with the same setters.
               LayoutNodeSetter setMeasurePolicy = LayoutNodeKt.SET_MEASURE_POLICY;
               ComposeUpdater.set(setMeasurePolicy, $composer, measurePolicy);
               LayoutNodeSetter setLocals = LayoutNodeKt.SET_COMPOSITION_LOCALS;
               ComposeUpdater.set(setLocals, $composer, locals);
               LayoutNodeSetter setIdentity = LayoutNodeKt.SET_IDENTITY;
               if ($composer.inserting || !Intrinsics.areEqual($composer.nextSlot(), keyHash)) {
                  org.apache.commons.compress.harmony.pack200.a_2.D(keyHash, $composer, keyHash, setIdentity);
               }

               LayoutNodeSetter setModifier = LayoutNodeKt.SET_MODIFIER;
               ComposeUpdater.set(setModifier, $composer, materialized);
               AppContextWrapper view = this.session;
               // Throws NullPointerException if the session is null, before any theme state is
               // read.
               view.getClass();
               // darkTheme feeds both the remembered ToggleAction and the value passed to a_2.a.
               boolean darkTheme = AppContextWrapper.isDarkTheme($composer);
               $composer.startGroup(-265839312);
               // The non-short-circuit | makes both changed calls run every time, so each one
               // records its slot in the same order on every composition.
               boolean toggleChanged = $composer.changed(view) | $composer.changed(darkTheme);
               Object toggleSlot = $composer.nextSlot();
               EmptyComposerValue empty = ComposerEmpty.EMPTY;
               Function0 toggle;
               // The remembered ToggleAction is reused only if neither the session nor darkTheme
               // has changed since it was stored.
               if (!toggleChanged && toggleSlot != empty) {
                  toggle = (Function0)toggleSlot;
               } else {
                  // ToggleAction case 0 saves the opposite of darkTheme; with darkTheme true it
                  // saves ThemeMode.OFF.
                  toggleSlot = new ToggleAction(0, view, darkTheme);
                  $composer.updateRememberedValue(toggleSlot);
                  toggle = (Function0)toggleSlot;
               }

               $composer.endGroup(false);
               // The remembered toggle is passed with fill to a_2.d, and the resulting modifier is
               // set on the inner node.
               Modifier clickable = androidx.compose.foundation.a_2.d(fill, false, null, toggle, 7);
               HorizontalAlignment alignment = AlignmentHolder.ROW_CENTER;
               // The inner node's measure policy comes from ColumnLayoutKt.columnPolicy.
               MeasurePolicy rowPolicy = ColumnLayoutKt.columnPolicy(Arrangement.ROW_START, alignment, $composer, 48);
               int rowKeyHash = $composer.compoundKeyHash;
               ComposerCompositionLocal rowLocals = $composer.currentCompositionLocals();
               Modifier rowModifier = ComposedModifier.materialize($composer, clickable);
               // Opens a second node nested inside the outer one, reusing the constructor and
               // setters captured above.
               $composer.startNode();
               if ($composer.inserting) {
                  $composer.createNode(ctor);
               } else {
                  $composer.useNode();
               }

               ComposeUpdater.set(setMeasurePolicy, $composer, rowPolicy);
               ComposeUpdater.set(setLocals, $composer, rowLocals);
               if ($composer.inserting || !Intrinsics.areEqual($composer.nextSlot(), rowKeyHash)) {
                  org.apache.commons.compress.harmony.pack200.a_2.D(rowKeyHash, $composer, rowKeyHash, setIdentity);
               }

               ComposeUpdater.set(setModifier, $composer, rowModifier);
               RowScope rowScope = RowScope.INSTANCE;
               // The label shows a string resource, with an extra argument built by
               // ComposeHelpers.packInt(16).
               MaterialTextKt.showText(
                  StringResources.getStringRes(2131886135, $composer), null, 0L, ComposeHelpers.packInt(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131062
               );
               // The spacer's modifier comes from fillWeight applied to the row scope and fill.
               SpacerKt.showSpacer($composer, IntrinsicMeasureKt.fillWeight(rowScope, fill));
               $composer.startGroup(1808005608);
               // The SettingsToggle is remembered with only the session as its key, because the
               // boolean it acts on arrives as its argument.
               boolean sessionChanged = $composer.changed(view);
               Object switchSlot = $composer.nextSlot();
               if (sessionChanged || switchSlot == empty) {
                  // SettingsToggle case 0 saves ThemeMode.ON for true and ThemeMode.OFF for false.
                  switchSlot = new SettingsToggle(view, 0);
                  $composer.updateRememberedValue(switchSlot);
               }

               Function1 onCheckedChange = (Function1)switchSlot;
               $composer.endGroup(false);
               androidx.compose.material3.a_2.a(darkTheme, onCheckedChange, null, null, false, null, null, $composer, 0);
               // Closes the inner node; the outer node stays open for the item list below.
               $composer.endGroup(true);
               // The padded modifier comes from b_2.j on fill and is passed to applyConstraints
               // together with the session's resolved scope.
               Modifier padded = androidx.compose.foundation.layout.b_2.j(fill, 0.0F, 10, 1);
               ConstraintUtils.applyConstraints(view.resolveScope($composer), padded, $composer, 48, 0);
               // The theme is read again here: true selects primaryItems and false selects
               // secondaryItems.
               boolean darkThemeNow = AppContextWrapper.isDarkTheme($composer);
               NavigatorState navigator = view.navigator;
               List items = darkThemeNow ? (CompletionList)navigator.primaryItems : (CompletionList)navigator.secondaryItems;
               $composer.startGroup(-265813005);

               // Elements are iterated as RailItem, and an element of any other type throws
               // ClassCastException.
               for (RailItem item : (List<RailItem>)items) {
                  AppUtils.StateAwareButton(view, item, this.onClick, $composer, 0);
               }

               $composer.endGroup(false);
               // Closes the outer node opened at the start of this case.
               $composer.endGroup(true);
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
