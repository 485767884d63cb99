/*
 * One-argument callbacks that write a new query into a SearchSuggestionState and clear its
 * suggestion. Kind 0 takes a String and returns the unit value; any other kind takes a File,
 * stores its path string and returns Boolean.TRUE.
 */
package app.ui3;

import java.io.File;

public final class QueryCallback implements L6.c_2 {
    public final int kind;
    public final SearchSuggestionState owner;
    public QueryCallback(SearchSuggestionState searchSuggestionState, int i) {
        this.kind = i;
        this.owner = searchSuggestionState;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                M6.k_2.f("it", str);
                SearchSuggestionState searchSuggestionState = this.owner;
                // The query is written before the suggestion is cleared.
                searchSuggestionState.query.setValue(str);
                searchSuggestionState.setSuggestion(null);
                return x6.n_2.a;
            default:
                File file = (File) obj;
                M6.k_2.f("it", file);
                String path = file.getPath();
                SearchSuggestionState searchSuggestionState2 = this.owner;
                searchSuggestionState2.query.setValue(path);
                searchSuggestionState2.setSuggestion(null);
                // This branch always returns TRUE, whatever the path.
                return Boolean.TRUE;
        }
    }
}
