/*
 * Item renderer for a lazy list of PathNode entries. For each index it fetches the node and
 * remembers a TaskRunner click callback keyed on the node, the query and onItemClick. It then
 * emits a clickable row holding the node's name, followed by an arrow icon for every item except
 * the last. A node whose path is in selectedIds shows an empty string instead of its name.
 */
package app.ui3;

import app.collections.ListUtils;
import editor.TaskRunner;
import app.flow3.AlignmentHolder;
import app.flow3.HorizontalAlignment;
import app.flow3.Modifier;
import app.flow3.ModifierCompanion;
import app.flow3.ModifierMaterializer;
import app.fn.ComposableLambdaHolder;
import app.fn.Function0;
import app.fn.Function1;
import app.kotlin.Unit;
import app.layout.ComposeNodeFactory;
import app.layout.LayoutNodeFactory;
import app.layout.LayoutNodeKt;
import app.layout.LayoutNodeSetter;
import app.layout.LayoutRequest;
import app.material.IconKt;
import app.material.MaterialTextKt;
import app.measure.Arrangement;
import app.measure.ColumnLayoutKt;
import app.measure.MeasurePolicy;
import app.runtime.Composer;
import app.runtime.ComposeUpdater;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionLocalMap;
import app.ui.support.ComposeHelpers;
import app.util2.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class ListItemContent implements ComposableLambdaHolder {
	
	/**
	 * Indexed by the index the list passes in; an index outside its bounds throws from get.
	 */
	public final ArrayList items;
	
	public final String query;
	
	public final Function1 onItemClick;
	
	/**
	 * A path found here blanks the item's text, while the row and its arrow are still emitted.
	 */
	public final List selectedIds;
	
	public ListItemContent(final ArrayList items, final String query, final Function1 onItemClick, final List selectedIds) {
		
		this.items = items;
		this.query = query;
		this.onItemClick = onItemClick;
		this.selectedIds = selectedIds;
	}
	
	@Override
	public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
		final LayoutRequest $this$items = (LayoutRequest) p1;
		final int index = ((Number) p2).intValue();
		final Composer $composer = (Composer) p3;
		final int $changed = ((Number) p4).intValue();
		Intrinsics.checkNotNullParameter("$this$items", $this$items);
		// If bits 0x30 are clear, the composer is asked about index: a changed index adds 0x20, an
		// unchanged one adds 0x10. The masked value equals 0x90 only when bit 7 and bit 4 are set
		// and bit 0 is clear. For example, 0x80 with an unchanged index becomes 0x90, and a
		// skipping composer then reuses the previous row.
		if ((((($changed & 0x30) == 0x0 ? ($changed | ($composer.changed(index) ? 0x20 : 0x10)) : $changed) & 0x91) == 0x90) && $composer.skipping()) {
			$composer.skipToGroupEnd();
		} else {
			final ArrayList items = this.items;
			final Object item = items.get(index);
			Intrinsics.checkNotNullExpressionValue("get(...)", item);
			final PathNode item2 = (PathNode) item;
			final ModifierCompanion modifier = ModifierCompanion.INSTANCE;
			
			// remembered click callback for this item
			$composer.startReplaceableGroup(822273733);
			final boolean itemChanged = $composer.changed(item2);
			final String query = this.query;
			// The checks are combined with the non-short-circuit |, so every changed call runs on
			// each composition.
			final boolean queryChanged = itemChanged | $composer.changed(query);
			final Function1 onItemClick = this.onItemClick;
			final boolean invalid = queryChanged | $composer.changed(onItemClick);
			Object it = $composer.rememberedValue();
			if (invalid || it == ComposerEmpty.INSTANCE) {
				// The remembered Function0 captures the node, the query and onItemClick, so it
				// must be rebuilt when any of the three changes.
				it = new TaskRunner(item2, query, onItemClick, 4);
				$composer.updateRememberedValue(it);
			}
			final Function0 onClick = (Function0) it;
			$composer.endGroup(false);
			
			final Modifier clickableModifier = androidx.compose.foundation.a_2.d(modifier, false, null, onClick, 7);
			final ui.VerticalAlignment verticalAlignment = AlignmentHolder.CenterVertically;
			final MeasurePolicy measurePolicy = app.layout.RowLayoutKt.rowMeasurePolicy(app.layout.Arrangement.START, verticalAlignment, $composer, 0x30);
			final int compositeKeyHash = $composer.compoundKeyHash;
			final CompositionLocalMap compositionLocals = $composer.currentCompositionLocalMap();
			final Modifier materialized = ModifierMaterializer.materialize($composer, clickableModifier);
			ComposeNodeFactory.Companion.getClass();
			final LayoutNodeFactory constructor = LayoutNodeKt.Constructor;
			// emit the row layout node: the name, then the arrow
			$composer.startReusableNode();
			if ($composer.inserting) {
				$composer.createNode(constructor);
			} else {
				$composer.useNode();
			}
			ComposeUpdater.set(LayoutNodeKt.SetMeasurePolicy, $composer, measurePolicy);
			ComposeUpdater.set(LayoutNodeKt.SetCompositionLocals, $composer, compositionLocals);
			final LayoutNodeSetter setCompositeKeyHash = LayoutNodeKt.SetCompositeKeyHash;
			if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
				org.apache.commons.compress.harmony.pack200.a_2.D(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
			}
			ComposeUpdater.set(LayoutNodeKt.SetModifier, $composer, materialized);
			
			// A selected item still gets a Text, only with empty content, so the group structure
			// stays the same.
			MaterialTextKt.Text(!selectedIds.contains(item2.path) ? item2.name : "", null, 0L, ComposeHelpers.packInt(0x16), null, null, null, 0L, null, null, 0L, 0,
					false, 0, 0, null, null, $composer, 0xc00, 0, 131062);
			
			// separator after every item but the last
			$composer.startReplaceableGroup(-909124273);
			// With three items and a lastIndex of 2, indices 0 and 1 get the arrow and index 2
			// does not.
			if (index != ListUtils.lastIndex(items)) {
				IconKt.Icon(icons.ToolbarIcons.getKeyboardArrowRightIcon(), "/", null, 0L, $composer, 0x30, 12);
			}
			$composer.endGroup(false);
			$composer.endGroup(true);
		}
		return Unit.INSTANCE;
	}
}
