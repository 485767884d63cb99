/*
 * Holds three TextStyle values for search-result highlighting, compared field by field, hashed
 * with the multiplier 31 and printed by name.
 */
package app.highlight.theme;

import app.util2.Equality;

public final class SearchResults {
    
    public final TextStyle searchResult;
    public final TextStyle searchResultWriteAccess;
    public final TextStyle textSearchResult;
    
    /**
     * The three parameters share a type, so their order is checked only by position.
     */
    public SearchResults(
            TextStyle searchResult,
            TextStyle searchResultWriteAccess,
            TextStyle textSearchResult) {
        this.searchResult = searchResult;
        this.searchResultWriteAccess = searchResultWriteAccess;
        this.textSearchResult = textSearchResult;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchResults)) return false;
        
        SearchResults that = (SearchResults) other;
        if (!Equality.areEqual(this.searchResult, that.searchResult)) return false;
        if (!Equality.areEqual(this.searchResultWriteAccess, that.searchResultWriteAccess)) return false;
        if (!Equality.areEqual(this.textSearchResult, that.textSearchResult)) return false;
        
        return true;
    }
    
    @Override
    public int hashCode() {
        // All three fields must be non-null here. Hashes of 1, 2 and 3 give (31 × 1 + 2) × 31 + 3
        // = 1026.
        int result = searchResult.hashCode();
        result = 31 * result + searchResultWriteAccess.hashCode();
        result = 31 * result + textSearchResult.hashCode();
        return result;
    }
    
    @Override
    public String toString() {
        return "SearchResults(" +
                "searchResult=" + searchResult +
                ", searchResultWriteAccess=" + searchResultWriteAccess +
                ", textSearchResult=" + textSearchResult +
                ')';
    }
}
