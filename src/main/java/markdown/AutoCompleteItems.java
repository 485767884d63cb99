/*
 * Draws one completion row for a given index. n reads the CompletionFilter at that index from
 * providers and builds or reuses an ObjectTask over engine, text, that filter and onDismiss. It
 * attaches the task to the row node through a modifier, then lets the filter render its contents
 * via onCommit, unless the change flags allow the row to be skipped.
 */
package markdown;

import F0.H_2;

import V.i0_2;

import app.storage.ObjectTask;

import app.text2.EditableSpannable;

import java.util.List;

public final class AutoCompleteItems extends M6.l_2 implements L6.g_2 {
	public final List providers;
	public final AutoCompletionEngine engine;
	public final EditableSpannable text;
	public final L6.a_2 onDismiss;

	public AutoCompleteItems(List list, AutoCompletionEngine autoCompletionEngine, EditableSpannable editableSpannable, L6.a_2 function0) {
		super(4);
		this.providers = list;
		this.engine = autoCompletionEngine;
		this.text = editableSpannable;
		this.onDismiss = function0;
	}

	@Override
	public final Object n(Object obj, Object obj2, Object obj3, Object obj4) {
		D.d_2 layoutRequest = (D.d_2) obj;
		int intValue = ((Number) obj2).intValue();
		V.p_2 composer = (V.p_2) obj3;
		int intValue2 = ((Number) obj4).intValue();
		int dirty;
		// Unless bits 6 of the incoming flags are already set, dirty gains 4 when composer.f
		// reports layoutRequest changed and 2 otherwise; bits 48 get 32 or 16 the same way for the
		// index.
		if ((intValue2 & 6) == 0) {
			dirty = (composer.f(layoutRequest) ? 4 : 2) | intValue2;
		} else {
			dirty = intValue2;
		}
		if ((intValue2 & 48) == 0) {
			dirty |= composer.d(intValue) ? 32 : 16;
		}
		// Mask 147 equal to 146 needs bits 2, 16 and 128 set and bit 1 clear; bit 128 only comes
		// from the caller, so incoming flags 0 with unchanged inputs give 18 and the row is drawn.
		if ((dirty & 147) == 146 && composer.x()) {
			composer.L();
		} else {
			// An index outside providers throws IndexOutOfBoundsException.
			CompletionFilter completionFilter = (CompletionFilter) this.providers.get(intValue);
			composer.R(271280419);
			i0.o_2 companion = i0.o_2.a;
			composer.R(-1238174032);
			boolean changedInputs = composer.h(this.engine) | composer.h(this.text) | composer.h(completionFilter) | composer.f(this.onDismiss);
			Object cached = composer.G();
			// The task is rebuilt only when an input changed or the stored value is V.l_2.a;
			// otherwise the same instance is reused.
			if (changedInputs || cached == V.l_2.a) {
				cached = new ObjectTask(this.engine, this.text, completionFilter, this.onDismiss, 1);
				composer.b0(cached);
			}
			composer.p(false);
			i0.r_2 modifier = androidx.compose.foundation.a_2.d(companion, false, null, (L6.a_2) cached, 7);
			H_2 measurePolicy = C.o_2.e(i0.b_2.f, false);
			int i = composer.P;
			i0_2 localMap = composer.m();
			i0.r_2 materialized = i0.a_2.d(composer, modifier);
			H0.j_2.a_3.getClass();
			H0.n_2 composeNodeFactory = H0.i.b;
			composer.V();
			if (composer.O) {
				composer.l(composeNodeFactory);
			} else {
				composer.e0();
			}
			V.d_2.V(H0.i.f, composer, measurePolicy);
			V.d_2.V(H0.i.e, composer, localMap);
			H0.h_2 layoutNodeSetter = H0.i.i;
			if (composer.O || !M6.k_2.a(composer.G(), Integer.valueOf(i))) {
				org.apache.commons.compress.harmony.pack200.a_2.D(i, composer, i, layoutNodeSetter);
			}
			V.d_2.V(H0.i.c, composer, materialized);
			completionFilter.onCommit(composer);
			composer.p(true);
			composer.p(false);
		}
		return x6.n_2.a;
	}
}
