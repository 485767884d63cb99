/*
 * Packs the arguments of one composable call so it can be made later through g, which receives the
 * composer and an integer. The kind chosen by the constructor decides which call g makes and how
 * the untyped Object fields are cast back.
 */
package markdown;

import app.text.EditorView;

import app.text2.EditableSpannable;

import app.ui4.AppUtils;

import z0.ComposeUtils;

/**
 * Kinds 0 and 1 render the completion popup. Any other kind, which the five-callback constructor
 * sets to 2, renders ActivityLifecycleEffect and reads the Object fields as callbacks.
 */
public final class AutoCompleteContent implements L6.e_2 {
	public final int kind;
	public final Object content;
	public final Object text;
	public final Object engine;
	public final Object items;
	public final L6.a_2 onDismiss;
	public final int changed;

	/**
	 * Meant for the popup kinds: kind comes from i2, and any value other than 0 or 1 would make g
	 * cast these editor objects to L6.a_2.
	 */
	public AutoCompleteContent(EditorView editorView, EditableSpannable editableSpannable, AutoCompletionEngine autoCompletionEngine, W6.b_2 completionList, L6.a_2 function0, int i, int i2) {
		this.kind = i2;
		this.content = editorView;
		this.text = editableSpannable;
		this.engine = autoCompletionEngine;
		this.items = completionList;
		this.onDismiss = function0;
		this.changed = i;
	}

	@Override
	public final Object g(Object obj, Object obj2) {
		int i = kind;
		L6.a_2 function0 = onDismiss;
		Object obj3 = text;
		Object obj4 = engine;
		switch (i) {
			case 0:
			case 1: {
				// The second argument is only cast and unboxed and its value is discarded, so
				// anything other than an Integer throws ClassCastException.
				V.p_2 composer = (V.p_2) obj;
				((Integer) obj2).intValue();
				int flags = V.d_2.Z(changed | 1);
				AppUtils.CompletionPopup((EditorView) content, (EditableSpannable) obj3, (AutoCompletionEngine) obj4, (W6.b_2) items, function0, composer, flags);
				return x6.n_2.a;
			}
			default: {
				V.p_2 composer = (V.p_2) obj;
				((Integer) obj2).getClass();
				int flags = V.d_2.Z(changed | 1);
				ComposeUtils.ActivityLifecycleEffect(function0, (L6.a_2) content, (L6.a_2) obj3, (L6.a_2) obj4, (L6.a_2) items, composer, flags);
				return x6.n_2.a;
			}
		}
	}

	public AutoCompleteContent(L6.a_2 function0, L6.a_2 function02, L6.a_2 function03, L6.a_2 function04, L6.a_2 function05, int i) {
		this.kind = 2;
		this.onDismiss = function0;
		this.content = function02;
		this.text = function03;
		this.engine = function04;
		this.items = function05;
		this.changed = i;
	}
}
