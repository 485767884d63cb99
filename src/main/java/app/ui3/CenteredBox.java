/*
 * A composable lambda that emits one column layout node, centered horizontally with the default
 * arrangement. Unless fill is set, it draws FileRowComposables.drawSizeAndDate inside the column
 * with the two long values. The node is emitted by hand: create or reuse it, then apply the
 * measure policy, composition locals, key hash and materialized modifier in turn. The replaceable
 * group for the optional child is closed before the node group ends.
 */
package app.ui3;

import app.flow3.AlignmentHolder;
import app.flow3.Modifier;
import app.flow3.ModifierCompanion;
import app.flow3.ModifierMaterializer;
import app.fn.ComposableFunction2;
import app.kotlin.Unit;
import app.layout.ComposeNodeFactory;
import app.layout.LayoutNodeFactory;
import app.layout.LayoutNodeKt;
import app.layout.LayoutNodeSetter;
import app.measure.Arrangement;
import app.measure.ColumnLayoutKt;
import app.measure.MeasurePolicy;
import app.runtime.Composer;
import app.runtime.ComposeUpdater;
import app.runtime.CompositionLocalMap;
import app.util2.Intrinsics;

public final class CenteredBox implements ComposableFunction2 {
	
	public final boolean fill;
	
	public final long paddingStart;
	
	public final long paddingEnd;
	
	public CenteredBox(final long paddingStart, final long paddingEnd, final boolean fill) {
		
		this.fill = fill;
		this.paddingStart = paddingStart;
		this.paddingEnd = paddingEnd;
	}
	
	@Override
	public final Object invoke(final Object $composer, final Object $changed) {
		final Composer $composerVar = (Composer) $composer;
		// Low bits equal to 2 together with a skipping composer reuse the previous output.
		if (((((Number) $changed).intValue() & 0x3) == 0x2) && $composerVar.skipping()) {
			$composerVar.skipToGroupEnd();
		} else {
			final ModifierCompanion modifier = ModifierCompanion.INSTANCE;
			final MeasurePolicy measurePolicy = ColumnLayoutKt.columnMeasurePolicy(Arrangement.Default, AlignmentHolder.CenterHorizontally, $composerVar, 0x0);
			final int compositeKeyHash = $composerVar.compoundKeyHash;
			final CompositionLocalMap compositionLocals = $composerVar.currentCompositionLocalMap();
			final Modifier materialized = ModifierMaterializer.materialize($composerVar, modifier);
			ComposeNodeFactory.Companion.getClass();
			final LayoutNodeFactory constructor = LayoutNodeKt.Constructor;
			// emit the column layout node
			$composerVar.startReusableNode();
			// When inserting, a new node is built from the constructor. Otherwise the node already
			// at this slot is reused and only its properties are set below.
			if ($composerVar.inserting) {
				$composerVar.createNode(constructor);
			} else {
				$composerVar.useNode();
			}
			ComposeUpdater.set(LayoutNodeKt.SetMeasurePolicy, $composerVar, measurePolicy);
			ComposeUpdater.set(LayoutNodeKt.SetCompositionLocals, $composerVar, compositionLocals);
			final LayoutNodeSetter setCompositeKeyHash = LayoutNodeKt.SetCompositeKeyHash;
			// The a_2.D call runs only for a new node or when the remembered hash differs from the
			// current one, so recompositions with an unchanged hash skip it.
			if ($composerVar.inserting || !Intrinsics.areEqual($composerVar.rememberedValue(), compositeKeyHash)) {
				org.apache.commons.compress.harmony.pack200.a_2.D(compositeKeyHash, $composerVar, compositeKeyHash, setCompositeKeyHash);
			}
			ComposeUpdater.set(LayoutNodeKt.SetModifier, $composerVar, materialized);
			$composerVar.startReplaceableGroup(1020983872);
			// When fill is true the column stays empty, but the group still opens and closes, so
			// slot positions match between compositions.
			if (!fill) {
				FileRowComposables.drawSizeAndDate(paddingStart, paddingEnd, (runtime.Composer) $composerVar, 0);
			}
			$composerVar.endGroup(false);
			$composerVar.endGroup(true);
		}
		return Unit.INSTANCE;
	}
}
