/*
 * Holds two observable values created through V.d_2.O with V.S_2.y: the query text, which starts
 * at the constructor's argument, and a suggestion that starts null and is replaced through
 * setSuggestion.
 */
package app.ui3;

public final class SearchSuggestionState {
    public final V.f0_2 query;
    public final V.f0_2 suggestion;

    public SearchSuggestionState(String query) {
        V.S_2 emptyComposerValue = V.S_2.y;
        this.query = V.d_2.O(query, emptyComposerValue);
        this.suggestion = V.d_2.O(null, emptyComposerValue);
    }

    public final void setSuggestion(String newSuggestion) {
        suggestion.setValue(newSuggestion);
    }
}
