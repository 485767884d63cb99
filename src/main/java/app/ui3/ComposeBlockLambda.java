/*
 * Bundles four callback bodies behind one L6.c_2.l entry point, chosen by variant. Variant 0 fills
 * a lazy row with list items, and variant 1 handles a keyboard action that either shows a message
 * or submits text. Variant 2 reads the field named by a key into one of two holders, and any other
 * variant fills a lazy column with completions. The four Object fields hold different things for
 * each variant, so every case casts them back to the types it expects.
 */
package app.ui3;

import android.content.Context;

import z0.ComposeUtils;
import app.dialog.ChoiceDialog;
import app.text2.EditableSpannable;
import editor.DispatchLambda;
import markdown.AutoCompleteItems;
import markdown.AutoCompletionEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ComposeBlockLambda implements L6.c_2 {
    // Selects which of the lambda bodies below runs.
    public final int variant;
    /**
     * Its meaning depends on variant: the item list, the Context, the holder for "name", or the
     * completion list.
     */
    public final Object target;
    public final Object callback;
    public final Object input;
    public final Object extra;

    /**
     * Always builds variant 1. onSubmit is stored as callback and onDone as input, so the field
     * roles differ from the parameter order.
     */
    public ComposeBlockLambda(Context $context, L6.c_2 $onSubmit, L6.a_2 $onDone, V.Y_2 $currentRoute2) {
        this.variant = 1;
        this.target = $context;
        this.callback = $onSubmit;
        this.input = $onDone;
        this.extra = $currentRoute2;
    }

    @Override
    public final Object l(Object $this$LazyRow) {
        switch (this.variant) {
            case 0: {
                D.j_2 scope = (D.j_2) $this$LazyRow;
                M6.k_2.f("$this$LazyRow", scope);
                ArrayList items = (ArrayList) this.target;
                // The item count is the list size. The same list goes both to DispatchLambda and
                // to ListItemContent, together with the input string, callback and extra list.
                scope.p0(items.size(), new DispatchLambda(8, items), D.s_2.w, new d0.b_2(-1282247532, new ListItemContent(items, (String) this.input, (L6.c_2) this.callback, (List) this.extra), true));
                return x6.n_2.a;
            }
            case 1: {
                M6.k_2.f("$this$KeyboardActions", (J.Z_2) $this$LazyRow);
                V.Y_2 state = (V.Y_2) this.extra;
                // When U6.i.L0 holds for the current text, a message dialog is shown and neither
                // callback runs. Otherwise the text goes to the submit callback first, and the
                // done callback runs after it.
                if (U6.i.L0((String) state.getValue())) {
                    ChoiceDialog.showMessage((Context) this.target, 2131886311);
                } else {
                    String value = (String) state.getValue();
                    ((L6.c_2) this.callback).l(value);
                    ((L6.a_2) this.input).c();
                }
                return x6.n_2.a;
            }
            case 2: {
                String key = (String) $this$LazyRow;
                M6.k_2.f("key", key);
                // Matches on hashCode first and then confirms with equals, so a key with a
                // colliding hash still falls through. Only "name" and "patterns" are handled.
                switch (key.hashCode()) {
                    case 3373707:
                        if (key.equals("name")) {
                            ((M6.x_2) this.target).f = ComposeUtils.readString((H7.a_2) this.input);
                            return Boolean.valueOf(true);
                        }
                        break;
                    case 1246004963:
                        if (key.equals("patterns")) {
                            ((M6.x_2) this.callback).f = ComposeUtils.parseRuleArray((H7.a_2) this.input, (HashMap) this.extra);
                            return Boolean.valueOf(true);
                        }
                        break;
                }
                // Any other key leaves both holders untouched and yields false.
                return Boolean.valueOf(false);
            }
            default: {
                D.j_2 scope = (D.j_2) $this$LazyRow;
                M6.k_2.f("$this$LazyColumn", scope);
                // target is cast to W6.b_2 and used as a List whose size sets the item count.
                // Unlike the row variant, no key lambda is passed here.
                List completions = (W6.b_2) this.target;
                scope.p0(completions.size(), null, new Priority(4, completions), new d0.b_2(-632812321, new AutoCompleteItems(completions, (AutoCompletionEngine) this.input, (EditableSpannable) this.callback, (L6.a_2) this.extra), true));
                return x6.n_2.a;
            }
        }
    }

    /**
     * Takes any variant. The arguments come in the order target, input, callback, extra, which
     * differs from the order in which the fields are declared.
     */
    public ComposeBlockLambda(Object target, Object input, Object callback, Object extra, int variant) {
        this.variant = variant;
        this.target = target;
        this.input = input;
        this.callback = callback;
        this.extra = extra;
    }
}
