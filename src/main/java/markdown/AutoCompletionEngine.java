package markdown;

import app.cursor.Cursor2;
import app.cursor.TextEditorUtils;

import app.richtext.AbstractSpan;
import app.richtext.CounterListener;
import app.richtext.FormatterHost;
import app.richtext.SpanListener2;
import app.richtext.SpanTask;

import app.measure.SpanUtilsKt;

import app.text2.EditableSpanned;
import app.text2.EditableSpannable;
import app.text2.SpannedText;
import app.text2.TextIndex;

import threading.ThreadAssert;

import app.ui4.AppUtils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

public final class AutoCompletionEngine extends AbstractSpan implements CounterListener, SpanListener2, FormatterHost {
	public static final int PRIORITY = 0;
	public final List providers;

	public AutoCompletionEngine(CompletionProvider... completionProviderArr) {
		this.providers = y6.l_2.N(completionProviderArr);
	}

	public static AutoCompleteState getState(SpannedText spannedText) {
		ThreadAssert.check();
		AutoCompleteState autoCompleteState = (AutoCompleteState) spannedText.getLastSpan(AutoCompleteState.class);
		if (autoCompleteState != null) {
			return autoCompleteState;
		}
		throw new IllegalStateException("no auto completion data found");
	}

	@Override
	public final void applyChanges(EditableSpanned editableSpanned, boolean z) {
	}

	@Override
	public final void onSpanInserted(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int i, int i2, int i3, boolean z) {
		if (abstractSpan instanceof Cursor2) {
			cancelCompletion(editableSpanned);
		}
	}

	@Override
	public final void markAttached(EditableSpanned editableSpanned, boolean z) {
		ThreadAssert.check();
	}

	@Override
	public final void adjustForReplace(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int i, int i2, int i3, int i4, int i5, int i6, boolean z) {
		if ((abstractSpan instanceof Cursor2) && !z) {
			editableSpanned.runLater(new CompletionCallback(this, editableSpanned));
		}
	}

	@Override
	public final void onInsert(EditableSpannable editableSpannable, int i, int i2, int i3) {
		ThreadAssert.check();
	}

	@Override
	public final int getKind() {
		return 7;
	}

	@Override
	public final void onAttach(EditableSpanned editableSpanned, int i, int i2, int i3, boolean z) {
		if (editableSpanned instanceof EditableSpannable) {
			((EditableSpannable) editableSpanned).state.post((kotlin.jvm.functions.Function0) new SpanTask(editableSpanned, 2));
			return;
		}
		editableSpanned.runLater(new CompletionCallback(editableSpanned, this));
		throw new IllegalStateException("only Editable text can be auto completed");
	}

	@Override
	public final void onClear(EditableSpanned editableSpanned) {
		if (getState(editableSpanned).getEngine() == this) {
			getState(editableSpanned).reset();
		}
	}

	public final void cancelCompletion(EditableSpanned editableSpanned) {
		if (getState(editableSpanned).getEngine() != this) {
			return;
		}
		Log.i("AutoCompletionEngine", "cancelling the auto completion");
		editableSpanned.removeSpan(AutoCompleteMarker.INSTANCE);
		getState(editableSpanned).reset();
	}

	public final void updateCompletions(EditableSpannable editableSpannable) {
		AutoCompleteState state = getState(editableSpannable);
		AutoCompletionEngine engine = state.getEngine();
		String str = "AutoCompletionEngine";
		if (engine != this) {
			return;
		}
		ThreadAssert.check();
		if (state.completions.isEmpty()) {
			ThreadAssert.check();
			Future future = state.pendingJob;
			if (future == null || future.isDone()) {
				cancelCompletion(editableSpannable);
				return;
			}
			return;
		}
		// text typed since the trigger, or null when there is none or it spans a line break
		String query = null;
		int findTriggerStart = findTriggerStart(editableSpannable);
		if (findTriggerStart != -1) {
			TextIndex offsetOrNull = TextEditorUtils.toOffsetOrNull(editableSpannable);
			if (offsetOrNull != null) {
				int absoluteIndex = TextIndex.absoluteIndex(offsetOrNull.index);
				if (absoluteIndex >= findTriggerStart) {
					String typed = editableSpannable.state.substring(findTriggerStart, absoluteIndex);
					Iterator it = kotlin.text.StringsKt.iterator(typed);
					query = typed;
					while (it.hasNext()) {
						char charValue = ((Character) it.next()).charValue();
						if (charValue == '\n' || charValue == '\u000b') {
							query = null;
							break;
						}
					}
				}
			}
		}
		if (query == null) {
			cancelCompletion(editableSpannable);
			return;
		}
		ThreadAssert.check();
		Iterable iterable = (Iterable) state.completions;
		ArrayList arrayList = new ArrayList();
		Iterator it2 = iterable.iterator();
		while (it2.hasNext()) {
			Object next = it2.next();
			if (((CompletionFilter) next).matches(query)) {
				arrayList.add(next);
			}
		}
		state.showCompletions(AppUtils.toPersistentList((List) arrayList));
		ThreadAssert.check();
		int size = state.completions.size() - state.getFilteredItems().size();
		ThreadAssert.check();
		String str2 = "removed " + size + " out of " + state.completions.size() + " due to the user typing '" + query + '\'';
		Log.i(str, str2);
		if (state.getFilteredItems().isEmpty()) {
			cancelCompletion(editableSpannable);
		}
	}

	@Override
	public final void onRemove(EditableSpannable editableSpannable) {
	}

	public final int findTriggerStart(SpannedText spannedText) {
		ThreadAssert.check();
		if (!spannedText.containsSpan((AbstractSpan) this)) {
			return -1;
		}
		AutoCompleteState state = getState(spannedText);
		if (state.getEngine() != this) {
			return -1;
		}
		return spannedText.getSpanStart(AutoCompleteMarker.INSTANCE);
	}

	@Override
	public final void onReplace(EditableSpannable editableSpannable, int i, int i2, int i3) {
		editableSpannable.state.post((kotlin.jvm.functions.Function0) new AutoCompleteTrigger(this, editableSpannable, 0));
		if (i3 > 0 && SpanUtilsKt.isUserAction(editableSpannable)) {
			editableSpannable.state.post((kotlin.jvm.functions.Function0) new AutoCompleteTrigger(this, editableSpannable, 1));
		}
	}

	@Override
	public final void adjustForEdit(EditableSpanned editableSpanned, AbstractSpan abstractSpan, int i, int i2, int i3, boolean z) {
	}
}
