package app.ui3;

/**
 * One check of a dialog's text field: predicate gets the entered text and holds when it is valid;
 * messageId is the error shown under the field otherwise (PriorityContext.hasErrors).
 */
public final class ValidationRule {
    public final SearchSuggestionState state;
    public final int messageId;
    public final L6.c_2 predicate;

    public ValidationRule(SearchSuggestionState state, int messageId, L6.c_2 predicate) {
        this.state = state;
        this.messageId = messageId;
        this.predicate = predicate;
    }
}
