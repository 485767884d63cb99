package app.textmate;

import java.util.HashMap;
import java.util.List;

/**
 * A grammar as its file gives it: the root scope, the file types it is for, its top-level rules and its
 * repository of named rules (the targets of "#name" includes), plus the optional folding markers and
 * first-line pattern.
 */
public final class TextMateGrammar {
    public final String scopeName;
    public final List fileTypes;
    public final String foldingStartMarker;
    public final String foldingStopMarker;
    public final List patterns;
    public final HashMap repository;
    public final String firstLineMatch;

    public TextMateGrammar(String scopeName, List fileTypes, String foldingStartMarker, String foldingStopMarker, List patterns, HashMap repository, String firstLineMatch) {
        this.scopeName = scopeName;
        this.fileTypes = fileTypes;
        this.foldingStartMarker = foldingStartMarker;
        this.foldingStopMarker = foldingStopMarker;
        this.patterns = patterns;
        this.repository = repository;
        this.firstLineMatch = firstLineMatch;
    }

    @Override
    public final String toString() {
        return "TextMateGrammar(scopeName=" + this.scopeName + ')';
    }
}
