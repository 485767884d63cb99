/*
 * Reads one top-level grammar field from a lexer, chosen by the key passed to l, and stores the
 * result in the f slot of the holder objects given at construction. Scalar fields go through
 * parsePlistString, patterns through parsePlistArray, and repository through an ordered dictionary
 * parse merged into the shared map; fileTypes is read inline as a list of strings. l returns true
 * when the key was recognised and its value consumed, and false for any other key, without reading
 * from the lexer.
 */
package app.textmate;

import java.util.HashMap;

import app.ui.util2.ComposeUtils;

public final class GrammarFieldReader implements L6.c_2 {
    public final M6.x_2 firstLineMatch;
    public final M6.x_2 fileTypes;
    public final M6.x_2 foldingStartMarker;
    public final M6.x_2 foldingStopMarker;
    public final H7.a_2 lexer;
    /**
     * Shared with the caller and with both the patterns and repository parses; it is filled in
     * place, never replaced.
     */
    public final HashMap repository;
    public final M6.x_2 scopeName;
    public final M6.x_2 patterns;

    public GrammarFieldReader(M6.x_2 scopeName, H7.a_2 lexer, M6.x_2 fileTypes, M6.x_2 foldingStartMarker, M6.x_2 foldingStopMarker, M6.x_2 patterns, HashMap repository, M6.x_2 firstLineMatch) {
        this.scopeName = scopeName;
        this.lexer = lexer;
        this.fileTypes = fileTypes;
        this.foldingStartMarker = foldingStartMarker;
        this.foldingStopMarker = foldingStopMarker;
        this.patterns = patterns;
        this.repository = repository;
        this.firstLineMatch = firstLineMatch;
    }

    @Override
    public final Object l(Object obj) {
        boolean z = true;
        String str = (String) obj;
        M6.k_2.f("key", str);
        // Switches on the key's hash first, then confirms with equals, so a different key that
        // shares one of these hashes still yields false.
        switch (str.hashCode()) {
            case -1331029957:
                if (str.equals("foldingStartMarker")) {
                    this.foldingStartMarker.f = ComposeUtils.parsePlistString(this.lexer);
                    break;
                }
                z = false;
                break;
            case -1326284707:
                if (str.equals("fileTypes")) {
                    // Before the first token 2, no entries are accepted. A token 2 with lexer.x
                    // equal to array opens the list. Each later token 2 must name string and be
                    // followed by a next() of 4, whose text is added. Example: 2 array, 2 string,
                    // 4 js, 3 string, 3 array yields [js].
                    z6.b_2 entries = p7.b_2.d();
                    boolean isArray = false;
                    while (true) {
                        int token = this.lexer.nextToken();
                        if (token == 0) {
                            continue;
                        }
                        // Token 1 skips the checks below and stores whatever was collected, even
                        // without a closing array.
                        if (token != 1) {
                            if (token == 2) {
                                if (!isArray) {
                                    if (!M6.k_2.a(this.lexer.x, "array")) {
                                        ComposeUtils.throwCorruptedDocument();
                                        throw null;
                                    }
                                    isArray = true;
                                    continue;
                                }
                                String str2 = this.lexer.x;
                                M6.k_2.c(str2);
                                if (!str2.equals("string")) {
                                    ComposeUtils.throwCorruptedDocument();
                                    throw null;
                                }
                                if (this.lexer.next() != 4) {
                                    ComposeUtils.throwCorruptedDocument();
                                    throw null;
                                }
                                String text = this.lexer.getText();
                                M6.k_2.e("getText(...)", text);
                                entries.add(text);
                                continue;
                            }
                            // Other token values, such as a 4 outside a string element, are
                            // ignored.
                            if (token != 3) {
                                continue;
                            }
                            // A token 3 before the array opened is treated as a corrupt document.
                            if (!isArray) {
                                ComposeUtils.throwCorruptedDocument();
                                throw null;
                            }
                            // Only the closing array tag ends the list.
                            if (!M6.k_2.a(this.lexer.x, "array")) {
                                continue;
                            }
                        }
                        this.fileTypes.f = p7.b_2.b(entries);
                        break;
                    }
                    break;
                }
                z = false;
                break;
            case -560372383:
                if (str.equals("firstLineMatch")) {
                    this.firstLineMatch.f = ComposeUtils.parsePlistString(this.lexer);
                    break;
                }
                z = false;
                break;
            case 978828797:
                if (str.equals("foldingStopMarker")) {
                    this.foldingStopMarker.f = ComposeUtils.parsePlistString(this.lexer);
                    break;
                }
                z = false;
                break;
            case 1246004963:
                if (str.equals("patterns")) {
                    // The repository map is passed along, so pattern parsing works on the same map
                    // instance that the repository key fills.
                    this.patterns.f = ComposeUtils.parsePlistArray(this.lexer, this.repository);
                    break;
                }
                z = false;
                break;
            case 1950800714:
                if (str.equals("repository")) {
                    // putAll merges, so a second repository key adds to and overwrites earlier
                    // entries instead of clearing them.
                    this.repository.putAll(ComposeUtils.parsePlistDictionaryOrdered(this.lexer, this.repository));
                    break;
                }
                z = false;
                break;
            case 2071519999:
                if (str.equals("scopeName")) {
                    this.scopeName.f = ComposeUtils.parsePlistString(this.lexer);
                    break;
                }
                z = false;
                break;
            default:
                z = false;
                break;
        }
        return z;
    }
}
