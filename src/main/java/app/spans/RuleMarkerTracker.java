/*
 * Span laid over its host text that reruns rule marking after edits. Construction marks the whole
 * text low-priority dirty, builds a MarkingContext and launches a LockedLoadCoroutine in its own
 * scope. Each replace marks the affected lines high-priority dirty, marks the whole text
 * low-priority dirty again, and relaunches the coroutine after handing c(null) to the earlier job.
 * The tracker is tied to one host for its whole life.
 */
package app.spans;

import app.text2.EditableSpannable;
import app.text2.EditableSpanned;
import app.text2.TextLinesKt;
import editor.DeferredAction;
import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.FormatterHost;

public final class RuleMarkerTracker extends AbstractSpan implements CounterListener, FormatterHost
{

	public final long id;
	/**
	 * Holds the latest launched job; onReplace swaps it on every edit.
	 */
	public c7.h0_2 job;
	public final String tag;
	public final k7.d_2 mutex;
	public final EditableSpanned host;
	public final RuleMarkerSpan owner;
	public final long timeout;
	public final int flags;
	public final h7.e_2 scope;
	public final HandlerChain processor;
	public final MarkingContext registry;
	public final c7.j0_2 dispatcher;
	

	@Override
	public int getKind() {
		// The fixed flags value is returned as the span kind.
		return this.flags;
	}

	@Override
	public void onAttach(EditableSpanned editableSpanned, int start, int end, int spanFlags, boolean flag) {
		// The host is fixed at construction, so attaching to any other text throws.
		if (this.host != editableSpanned) {
			throw new IllegalStateException("This span can't attached to multiple texts");
		}
	}

	@Override
	public void onClear(EditableSpanned editableSpanned) {
		// Clearing queues a DeferredAction of kind 3 through runSilently.
		editableSpanned.runSilently(new DeferredAction(editableSpanned, this, 3));
	}

	// Marks the touched lines dirty and restarts the pending job
	@Override
	public void onReplace(EditableSpannable editableSpannable, int start, int before, int count) {
		// Widens the edit to whole lines, from the start of the line holding start to the end of
		// the line holding start + count. For example, inserting 5 characters at offset 10 covers
		// the lines from offset 10 through offset 15.
		int lineStart = TextLinesKt.lineStartOf(start, editableSpannable);
		int lineEnd = TextLinesKt.lineEndOf(start + count, editableSpannable);
		long id = this.id;
		editableSpannable.setSpan(new HighPriorityDirtyMark(id, this), lineStart, lineEnd, 0);
		// The whole-text low-priority mark is set again on each edit, next to the targeted
		// high-priority one.
		editableSpannable.setSpanOverAll(new LowPriorityDirtyMark(id, this), 0);
		c7.h0_2 previousJob = this.job;
		// The earlier job, if there is one, receives c(null) before a new launch replaces it in
		// this.job.
		if (previousJob != null) {
			previousJob.c(null);
		}
		LockedLoadCoroutine coroutine = new LockedLoadCoroutine(this, null);
		this.job = c7.z_2.s(this.scope, null, null, coroutine, 3);
	}

	/**
	 * Removals trigger nothing here; only onReplace restarts marking.
	 */
	@Override
	public void onRemove(EditableSpannable editableSpannable) {
	}

	@Override
	public void onInsert(EditableSpannable editableSpannable, int start, int before, int count) {
	}

	public RuleMarkerTracker(long id, RuleMarkerSpan ruleMarkerSpan, String str, k7.d_2 mutex, c7.j0_2 coroutineDispatcher, EditableSpanned editableSpanned, SpanRegistry spanRegistry, long timeout, HandlerChain handlerChain) {
		M6.k_2.f("owner", ruleMarkerSpan);
		M6.k_2.f("tag", str);
		M6.k_2.f("mutex", mutex);
		M6.k_2.f("dispatcher", coroutineDispatcher);
		M6.k_2.f("registry", spanRegistry);
		M6.k_2.f("processor", handlerChain);
		this.id = id;
		this.owner = ruleMarkerSpan;
		this.tag = str;
		this.mutex = mutex;
		this.dispatcher = coroutineDispatcher;
		this.host = editableSpanned;
		this.timeout = timeout;
		this.processor = handlerChain;
		// Constant kind value reported by getKind.
		this.flags = -393209;
		// The whole-text dirty mark is set before the first coroutine launches, so the initial
		// load sees the full text as dirty.
		editableSpanned.setSpanOverAll(new LowPriorityDirtyMark(id, this), 0);
		// The marking context combines the id, the host and the marker's registry.
		this.registry = new MarkingContext(id, editableSpanned, spanRegistry);
		this.scope = c7.z_2.a(coroutine.context.G_2.a);
		c7.h0_2 previousJob = this.job;
		if (previousJob != null) {
			previousJob.c(null);
		}
		LockedLoadCoroutine coroutine = new LockedLoadCoroutine(this, null);
		this.job = c7.z_2.s(this.scope, null, null, coroutine, 3);
	}
}
