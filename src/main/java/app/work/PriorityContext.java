package app.work;

import android.content.Context;

import app.ui3.ValidationRule;

/**
 * Runs the validation rules of a dialog: a rule whose predicate fails on its field's text puts its
 * message into the field's suggestion. Returns true when any rule failed.
 */
public final class PriorityContext {
    public static final boolean hasErrors(Context context, ValidationRule... rules) {
        boolean failed = false;
        for (ValidationRule rule : rules) {
            String text = (String) rule.state.query.getValue();
            if (!((Boolean) rule.predicate.l(text)).booleanValue()) {
                rule.state.setSuggestion(context.getString(rule.messageId));
                failed = true;
            }
        }
        return failed;
    }
}
