/*
 * Read view of one match: group 0 is the whole match, and all positions index into getText.
 */
package regex;

public interface Match extends Comparable<Match> {
    int end(int groupIndex);

    InvokeLowState getPattern();

    CharSequence getText();

    CharSequence group();

    CharSequence group(int groupIndex);

    int groupCount();

    int start(int groupIndex);
}
