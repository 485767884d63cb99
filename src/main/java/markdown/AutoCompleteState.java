/*
 * Per-text completion state attached as a span. engine holds the AutoCompletionEngine currently
 * driving completion, completions the full candidate list, filteredItems the subset on show,
 * visible a flag raised when a non-empty list is shown, and pendingJob the background lookup.
 * Every method shown calls ThreadAssert.check before touching these fields.
 */
package markdown;

import editor.callbacks.WatchedSpan;
import app.richtext.AbstractSpan;
import app.richtext.FormatterHost;
import app.richtext.SpanCloseListener;

import app.spandata.SpanData;

import app.text2.EditableSpannable;

import threading.ThreadAssert;

import V.S_2;
import V.f0_2;

import android.util.Log;

import java.util.List;
import java.util.concurrent.Future;

public final class AutoCompleteState extends AbstractSpan implements SpanData, SpanCloseListener, FormatterHost, WatchedSpan {
	public final EditableSpannable editable;
	public Future pendingJob;
	public final f0_2 engine;
	public List completions;
	public final f0_2 filteredItems;
	public final f0_2 visible;

	public AutoCompleteState(EditableSpannable editableSpannable) {
		this.editable = editableSpannable;
		ThreadAssert.check();
		S_2 policy = S_2.y;
		this.engine = V.d_2.O(null, policy);
		this.completions = y6.v_2.f;
		this.filteredItems = V.d_2.O(J3.l_2.b, policy);
		this.visible = V.d_2.O(Boolean.FALSE, policy);
	}

	@Override
	public final int getKind() {
		return 7;
	}

	/**
	 * Returns to the idle state: no engine, no pending job, no candidates and an empty shown list;
	 * a running job is cancelled with interruption.
	 */
	public final void reset() {
		ThreadAssert.check();
		this.engine.setValue(null);
		ThreadAssert.check();
		Future future = this.pendingJob;
		if (future != null) {
			future.cancel(true);
		}
		ThreadAssert.check();
		this.pendingJob = null;
		List emptyList = y6.v_2.f;
		ThreadAssert.check();
		this.completions = emptyList;
		showCompletions((W6.b_2) J3.l_2.b);
	}

	public final W6.b_2 getFilteredItems() {
		ThreadAssert.check();
		return (W6.b_2) this.filteredItems.getValue();
	}

	public final AutoCompletionEngine getEngine() {
		ThreadAssert.check();
		return (AutoCompletionEngine) this.engine.getValue();
	}

	public final void showCompletions(W6.b_2 completionList) {
		ThreadAssert.check();
		this.filteredItems.setValue(completionList);
		// Empty lists return early, so visible is never set back to false here.
		if (completionList.isEmpty()) return;
		Log.i("AutoCompletionEngine", "showing the auto completions");
		this.visible.setValue(Boolean.TRUE);
	}
}
