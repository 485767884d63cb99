/*
 * Walks the first endIndex characters of a char array as a CharacterIterator whose begin index is
 * always 0, returning DONE outside that range. All navigation shares the mutable index, kept
 * within 0..endIndex.
 */
package app.text2;

import java.text.CharacterIterator;

public final class CharArrayIterator implements CharacterIterator {
    public final char[] chars;
    public int index;
    public final int endIndex;

    /**
     * Passes the array length to checkRange so the requested length is validated against it;
     * characters past endIndex are never read.
     */
    public CharArrayIterator(int bidiTextLength, char[] text) {
        this.chars = text;
        this.endIndex = bidiTextLength;
        TextLinesKt.checkRange(0, bidiTextLength, chars.length);
        index = 0;
    }

    @Override
    public char first(){
        index = 0;
        return current();
    }

    @Override
    public char last() {
        // An empty range leaves the cursor at 0; endIndex 3 gives index 2.
        index = endIndex > 0 ? endIndex - 1 : endIndex;
        return current();
    }

    @Override
    public char current() {
        return index >= 0 && index < endIndex ? chars[index] : DONE;
    }

    @Override
    public char next() {
        index++;
        // Past the end the cursor clamps to endIndex, so DONE repeats.
        if (index >= endIndex) {
            index = endIndex;

            return DONE;
        }

        return current();
    }

    @Override
    public char previous() {
        if (index > 0) {
            index--;

            return current();
        }

        index = 0;

        return DONE;
    }

    @Override
    public char setIndex(int value) {
        // endIndex itself is a legal position and makes current return DONE.
        if (value > endIndex || value < 0) {
            throw new IllegalArgumentException(value + " not in the range 0.." + endIndex);
        }

        index = value;

        return current();
    }

    @Override
    public int getBeginIndex() {
        return 0;
    }

    @Override
    public int getEndIndex() {
        return endIndex;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public Object clone() {
        // The clone copies the current position.
        CharArrayIterator copy = new CharArrayIterator(endIndex, chars);
        // The copy is built on the same array, so later writes to it are seen by both iterators.
        copy.index = index;
        return copy;
    }

    @Override
    public String toString() {
        return CharArrayIterator.class.getSimpleName();
    }

    @Override
    public boolean equals(Object that) {
        // Equality is identity; hashCode is a constant consistent with it.
        return this == that;
    }

    @Override
    public int hashCode() {
        return CharArrayIterator.class.getSimpleName().hashCode();
    }
}
