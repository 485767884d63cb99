package shims;

/**
 * A message builder that R8 outlined from the editor's text classes (no library holds it).
 */
public final class EditorConcat {
    public static String concatTwoPairs(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }
}
