/*
 * Search cursor over a text that also exposes the groups of the current match.
 */
package regex;

public interface Matcher2 extends ReadOnlyMatch, AutoCloseable {
    @Override
    void close();

    boolean find();

    boolean find(int index);

    void gpos(int index);

    void region(int start, int limit);
}
