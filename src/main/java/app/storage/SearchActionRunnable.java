/*
 * Handles the confirm action of two search dialogs, picked by which constructor built it. Kind 0
 * validates two text fields and hands a File for the second field's text to onResult, running
 * callback only when onResult returns true. Kind 1 turns the query into a Regex using the case and
 * regex toggles. It reports empty or malformed patterns through the dialog and a message, and
 * otherwise passes the Regex to onResult and runs callback.
 */
package app.storage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.PatternSyntaxException;

import java.io.File;

import android.content.Context;

import app.spans.FilterPredicate;

import app.ui3.ValidationRule;
import app.ui3.SearchSuggestionState;

import app.work.PriorityContext;

import core.Unit;

import functions.Function0;
import functions.Function1;

import helpers.ChoiceDialog;

import regex.Regex;
import regex.RegexOption;

import runtime.MutableState2;
import runtime.MutableState3;

public final class SearchActionRunnable implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final Context context;
    public final SearchSuggestionState dialogState;
    public final Object other;
    public final Function1 onResult;
    public final MutableState2 flag;

    public SearchActionRunnable(SearchSuggestionState dialogState, SearchSuggestionState other, Function0 callback, Function1 onResult, MutableState2 flag, Context context) {
        this.kind = 0;
        this.callback = callback;
        this.context = context;
        this.dialogState = dialogState;
        this.other = other;
        this.onResult = onResult;
        this.flag = flag;
    }

    public SearchActionRunnable(SearchSuggestionState dialogState, Context context, Function1 onResult, Function0 callback, MutableState2 flag, MutableState2 other) {
        this.kind = 1;
        this.dialogState = dialogState;
        this.context = context;
        this.onResult = onResult;
        this.callback = callback;
        this.flag = flag;
        this.other = other;
    }

    @Override
    public final Object invoke() {
        boolean accepted = false;
        Unit unit = Unit.INSTANCE;
        Function0 callback = this.callback;
        Function1 onResult = this.onResult;
        Object other = this.other;
        MutableState2 flag = this.flag;
        Context context = this.context;
        SearchSuggestionState dialogState = this.dialogState;
        switch (this.kind) {
            case 0:
                // The file step runs only when hasErrors returns false for both rules. The first
                // field is checked with FilterPredicate(11) and the second with
                // FilterPredicate(10), and both rules share one message resource.
                boolean invalid = !PriorityContext.hasErrors(context, Arrays.copyOf(new ValidationRule[]{new ValidationRule(dialogState, 2131886312, new FilterPredicate(11)), new ValidationRule((SearchSuggestionState) other, 2131886312, new FilterPredicate(10))}, 2));
                if (invalid) {
                    // Without storage access the flag state is set to true and accepted stays
                    // false, so callback does not run.
                    if (ChoiceDialog.canAccessStorage(context)) {
                        String path = (String) ((SearchSuggestionState) other).query.getValue();
                        accepted = (Boolean) onResult.invoke(new File(path));
                    } else {
                        flag.setValue(Boolean.TRUE);
                    }
                }
                if (accepted) {
                    callback.invoke();
                }
                return unit;
            default:
                MutableState3 query = (MutableState3) dialogState.query;
                // An empty query sets the dialog's suggestion and shows the same message resource,
                // then stops without calling onResult.
                if (((CharSequence) query.getValue()).length() == 0) {
                    dialogState.setSuggestion(context.getString(2131886310));
                    ChoiceDialog.showMessage(context, 2131886310);
                    return unit;
                }

                HashSet options = new HashSet<>();
                // A false flag adds IGNORE_CASE and a false other adds LITERAL. For example, flag
                // false with other true gives a case-insensitive regular expression, while both
                // true gives an empty option set.
                if (!((Boolean) flag.getValue()).booleanValue()) {
                    options.add(RegexOption.IGNORE_CASE);
                }
                if (!((Boolean) ((MutableState2) other).getValue()).booleanValue()) {
                    options.add(RegexOption.LITERAL);
                }
                Regex regex;
                try {
                    String pattern = (String) query.getValue();
                    regex = new Regex(pattern, options);
                } catch (PatternSyntaxException e) {
                    dialogState.setSuggestion(context.getString(2131886333));
                    ChoiceDialog.showMessage(context, 2131886333);
                    return unit;
                }
                onResult.invoke(regex);
                callback.invoke();
                return unit;
        }
    }
}
