/*
 * Locates the HTML tag around a position by scanning backwards for '<', then reads the tag name up
 * to the first '>' or whitespace, skipping a leading '/'. The static block compiles a set of
 * regular expressions when the class loads.
 */
package markdown;

import strings.CharSequences;
import strings.TextRegex;
import app.ui.support.ComposeHelpers;

import java.util.regex.Pattern;

public abstract class HtmlPatterns {

    /**
     * Looks backwards from [startIndex] for the '<' of the enclosing tag.
     *
     * @return the index at which the tag open starts, or -1 if no open was found
     */
    public static final int findTagOpen(int startIndex, CharSequence text) {
        // Scanning stops at the first '<'. A '>' ends the search with -1 unless it sits at
        // startIndex or just before it. So in '<b>x', both index 2 and index 3 return 0, while
        // index 4 stops at the '>' at 2.
        for (int position = startIndex; -1 < position; position--) {
            // getOrNull lets startIndex lie past the end of the text.
            Character character = CharSequences.getOrNull(position, text);
            if (character != null && character.charValue() == '<') {
                return position;
            }
            if (character != null && character.charValue() == '>' && (startIndex - 1 > position || position > startIndex)) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * @return the tag name of the tag which contains the index position, or null if it is not inside a tag
     */
    public static final String readTagName(int startIndex, CharSequence text) {
        int tagOpen = findTagOpen(startIndex, text);
        if (tagOpen != -1) {
            int nameStart = tagOpen + 1;
            Character character = CharSequences.getOrNull(nameStart, text);
            int nameEnd = 0;
            // A closing tag skips its '/', so '</div>' yields 'div'.
            if (character != null && character.charValue() == '/') {
                nameStart = tagOpen + 2;
            }
            if (tagOpen < 0 || tagOpen >= text.length()) {
                nameEnd = tagOpen;
            } else {
                int length = text.length();
                // The scan starts at the '<' itself, but the name is cut from nameStart. For '<div
                // class>' it stops at the space and returns 'div'; with no terminator, '<br'
                // yields 'br'.
                for (int position = tagOpen; position < length; position++) {
                    char ch = text.charAt(position);
                    if (ch == '>' || kotlin.text.CharsKt.isWhitespace(ch)) {
                        return text.subSequence(nameStart, position).toString();
                    }
                }
                nameEnd = text.length();
            }
            return text.subSequence(nameStart, nameEnd).toString();
        }
        return null;
    }

    static {
        Pattern.compile("//.*?(\\n|\\z)");
        Pattern.compile("(?s)/\\*.*?(\\*/|\\z)");
        Pattern.compile("#.*?(?=//|$)", 8);
        Pattern.compile("'([^\n\r'\\\\]|\\\\.)*?'|'([^\n\r'\\\\]|\\\\.)*?(?=\n|\r|\\z)");
        Pattern.compile("\"([^\n\r\"\\\\]|\\\\.)*?\"|\"([^\n\r\"\\\\]|\\\\.)*?(?=\n|\r|\\z)");
        TextRegex singleQuoted = new TextRegex("(?s)('.*?')|('.*)");
        TextRegex doubleQuoted = new TextRegex("(?s)(\".*?\")|(\".*)");
        Pattern.compile("<(?!!--)[!\\w/]+>?|/?(?<!--)>");
        Pattern.compile("[^\\s'\">/=]+?(?==)");
        String attributeValues = "(?<==)\\s*(" + singleQuoted + "|" + doubleQuoted + ")";
        Pattern.compile(attributeValues);
        Pattern.compile("(?s)(\\<\\!--.*?(--\\>))|(\\<\\!--.*)");
    }
}
