/*
 * Work posted by AutoCompletionEngine.onReplace. Kind 0 asks the engine to re-filter its current
 * completions. Any other kind, and only while nothing is shown, scans back from the cursor to the
 * start of its line for a position where a provider triggers. It then anchors AutoCompleteMarker
 * there, makes this engine current and submits a TaskRunner to ThreadAssert.executor, keeping the
 * future as pendingJob.
 */
package markdown;

import android.util.Log;

import app.cursor.TextEditorUtils;

import app.text2.EditableSpannable;
import app.text2.TextIndex;
import app.text2.TextLinesKt;

import threading.ThreadAssert;

import app.ui3.TaskRunner;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class AutoCompleteTrigger implements L6.a_2 {
	public final int kind;
	public final AutoCompletionEngine engine;
	public final EditableSpannable state;

	public AutoCompleteTrigger(AutoCompletionEngine autoCompletionEngine, EditableSpannable editableSpannable, int i) {
		this.kind = i;
		this.engine = autoCompletionEngine;
		this.state = editableSpannable;
	}

	@Override
	public final Object c() {
		int i = kind;
		EditableSpannable editableSpannable = state;
		AutoCompletionEngine autoCompletionEngine = engine;
		switch (i) {
			case 0:
				autoCompletionEngine.updateCompletions(editableSpannable);
				return x6.n_2.a;
			default:
				// Throws IllegalStateException when the text carries no AutoCompleteState.
				AutoCompleteState state = AutoCompletionEngine.getState(editableSpannable);
				if (state.getFilteredItems().isEmpty()) {
					TextIndex offsetOrNull = TextEditorUtils.toOffsetOrNull(editableSpannable);
					if (offsetOrNull != null) {
						int absoluteIndex = TextIndex.absoluteIndex(offsetOrNull.index);
						// objectRef.f ends up holding the matching provider, or stays null when
						// the scan finds none.
						M6.x_2 objectRef = new M6.x_2(0);
						int lineStartOf = TextLinesKt.lineStartOf(absoluteIndex, editableSpannable);
						// walk back from the cursor to the line start looking for a provider that triggers
						while (lineStartOf <= absoluteIndex) {
							List list = autoCompletionEngine.providers;
							CompletionProvider provider = null;
							Object next;
							// Providers are asked in list order and the first to report a trigger
							// wins; an exception from any of them is printed and counts as no
							// trigger at this index.
							try {
								Iterator it = list.iterator();
								while (true) {
									next = null;
									if (it.hasNext()) {
										next = it.next();
										if (((CompletionProvider) next).isTriggeredAt(editableSpannable, absoluteIndex)) {
											break;
										}
									} else {
										break;
									}
								}
								provider = (CompletionProvider) next;
							} catch (Exception e) {
								e.printStackTrace();
							}
							// With no match the index steps back one; e.g. cursor 12 on a line
							// starting at 10 tests 12, 11 and 10, then gives up with absoluteIndex
							// -1.
							if (provider == null) {
								if (absoluteIndex == lineStartOf) {
									absoluteIndex = -1;
									break;
								}
								absoluteIndex--;
							} else {
								objectRef.f = provider;
								break;
							}
						}
						if (objectRef.f != null) {
							AutoCompleteMarker marker = AutoCompleteMarker.INSTANCE;
							// An index at or before the marker's current start is ignored, so an
							// already anchored trigger is not set again.
							if (absoluteIndex > editableSpannable.getSpanStart(marker)) {
								Log.i("AutoCompletionEngine", "found a trigger " + objectRef.f + " at " + absoluteIndex);
								editableSpannable.setSpan(marker, absoluteIndex, absoluteIndex, 0);
								ThreadAssert.check();
								// The previous lookup is cancelled before the new one starts, so
								// at most one pending job is tracked.
								Future future = state.pendingJob;
								if (future != null) {
									future.cancel(true);
								}
								ThreadAssert.check();
								state.engine.setValue(autoCompletionEngine);
								TaskRunner taskRunner = new TaskRunner(objectRef, editableSpannable, state, autoCompletionEngine, 6);
								J2.g_2 task = new J2.g_2(1, taskRunner);
								Future submitted = ThreadAssert.executor.submit(task);
								ThreadAssert.check();
								state.pendingJob = submitted;
							}
						}
					}
				}
				return x6.n_2.a;
		}
	}
}
