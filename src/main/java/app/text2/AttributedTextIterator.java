/*
 * Presents a slice of a CharSequence as an AttributedCharacterIterator whose one attribute key is
 * RUN_DIRECTION, in the form BidiRuns hands to java.text.Bidi. The navigation methods share one
 * mutable index bounded by the begin index and the end offset. An end of -1 means the text's
 * length, read again at each call. Direction is either fixed or, when null, looked up from
 * TextDirectionSpans at the current index, so getAttribute depends on where the cursor last moved.
 */
package app.text2;

import app.measure.SpanUtilsKt;
import app.richtext.TextDirectionSpan;

import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A CharacterIterator backed by a CharSequence. Allows RUN_DIRECTION attributes.
 * `null` run direction indicates that the iterator will derive the direction from
 * [TextDirectionSpan]s.
 */
public final class AttributedTextIterator implements AttributedCharacterIterator
{
    public final CharSequence text;

    /**
     * Fixed run direction for every character; null switches getAttribute to a span lookup at the
     * cursor.
     */
    public final TextDirection direction;

    public final int beginIndex;

    /**
     * Either an end offset or -1; every method resolves it through getEndOffset, so with -1 a text
     * that grows or shrinks moves the end too.
     */
    public final int rawEndIndex;

    /**
     * Current cursor position, shared by the navigation methods and read by getAttribute to pick
     * the character whose spans are inspected.
     */
    public int index;

    public final HashSet allAttributeKeys;

    @Override
    public Set getAllAttributeKeys() {
        return allAttributeKeys;
    }

    // A raw end index of -1 stands for the end of the text.
    public int getEndOffset() {
        return rawEndIndex == -1 ? text.length() : rawEndIndex;
    }

    /**
     * Every run query reports the whole range as one run, whatever attribute is asked for, so Bidi
     * sees no attribute boundaries inside the range.
     */
    @Override
    public int getRunStart(AttributedCharacterIterator.Attribute attribute) {
        return getRunStart();
    }

    @Override
    public int getRunLimit(AttributedCharacterIterator.Attribute attribute) {
        return getRunLimit();
    }

    @Override
    public int getRunStart(Set attributes) {
        return getRunStart();
    }

    @Override
    public int getRunLimit(Set attributes) {
        return getRunLimit();
    }

    public AttributedTextIterator(
            CharSequence text, int start, int end, TextDirection direction)
    {
        this.text = text;
        this.direction = direction;

        // Validates against the resolved end, so an end of -1 checks start against the whole text.
        TextLinesKt.checkRangeOf(start, (end != -1) ? end : text.length(), text);
        this.beginIndex = start;
        this.rawEndIndex = end;

        this.index = start;

        {
            HashSet set = new HashSet<>();
            set.add(TextAttribute.RUN_DIRECTION);
            this.allAttributeKeys = set;
        }
    }

    @Override
    public int getRunStart()
    {
        return beginIndex;
    }

    @Override
    public int getRunLimit()
    {
        return getEndOffset();
    }

    @Override
    public char first() {
        index = beginIndex;

        return current();
    }

    @Override
    public char last() {
        // Places the cursor on the last character, or leaves it at the end offset when the range
        // is empty; begin 2, end 5 gives index 4.
        index = beginIndex < getEndOffset() ? getEndOffset() - 1 : getEndOffset();

        return current();
    }

    @Override
    public char current() {
        return beginIndex <= index && index < getEndOffset() ? text.charAt(index) : '\uffff';
    }

    @Override
    public char next() {
        index++;
        // Moving past the end clamps the cursor to the end offset, so repeated calls keep
        // returning DONE without the index growing.
        if (index >= getEndOffset()) {
            index = getEndOffset();

            return '\uffff';
        }

        return current();
    }

    @Override
    public char previous() {
        if (index > beginIndex) {
            index--;

            return current();
        }

        index = beginIndex;

        return '\uffff';
    }

    @Override
    public char setIndex(int value) {
        // The end offset itself is accepted, as CharacterIterator allows, and makes current return
        // DONE.
        if (value > getEndOffset() || beginIndex > value) {
            throw new IllegalArgumentException(value + " not in the range " + beginIndex + ".." + getEndOffset());
        }

        index = value;

        return current();
    }

    @Override
    public int getBeginIndex() {
        return beginIndex;
    }

    @Override
    public int getEndIndex() {
        return getEndOffset();
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public Object clone() {
        // The clone keeps the current index and direction, and fixes the end at the current text
        // length.
        AttributedTextIterator copy = new AttributedTextIterator(text, beginIndex, getEndOffset(), direction);
        copy.index = index;
        return copy;
    }

    @Override
    public Object getAttribute(AttributedCharacterIterator.Attribute attribute) {
        Boolean runDirection = null;

        if (attribute.equals(TextAttribute.RUN_DIRECTION)) {
            TextDirection defaultDirection = this.direction;

            if (defaultDirection == null) {
                // Inspects the one-character range at the cursor; at the end offset j is clamped,
                // so the range becomes empty.
                int i = index, j = i + 1;
                int endOffset = getEndOffset();
                if (j > endOffset) j = endOffset;

                SpannedText spanned = text instanceof SpannedText ? (SpannedText) text : null;
                // A plain CharSequence carries no spans, so the direction stays unknown and null
                // is returned.
                if (spanned == null) return null;

                I6.j_2 spans = (I6.j_2) SpanUtilsKt.spanFlow(spanned, i, j, TextDirectionSpan.class);

                // The last direction span over the current character wins.
                Iterator iterator = ((T6.i) spans.b).iterator();
                // An empty span sequence leaves lastSpan null, which returns null below.
                Object lastSpan;
                if (!iterator.hasNext()) {
                    lastSpan = null;
                } else {
                    L6.c_2 transform = (L6.c_2) spans.c;
                    lastSpan = transform.l(iterator.next());
                    while (iterator.hasNext()) {
                        lastSpan = transform.l(iterator.next());
                    }
                }

                TextDirectionSpan f = (TextDirectionSpan) lastSpan;
                if (f == null) return null;

                defaultDirection = f.direction;
                // A span whose own direction is null also leaves the attribute unset.
                if (defaultDirection == null) return null;
            }

            // The first TextDirection constant maps to LTR and the second to RTL; any other
            // ordinal throws.
            int ordinal = defaultDirection.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new E5.m_2();
                }
                runDirection = TextAttribute.RUN_DIRECTION_RTL;
            } else {
                runDirection = TextAttribute.RUN_DIRECTION_LTR;
            }
        }

        return runDirection;
    }

    @Override
    public Map getAttributes() {
        HashSet allAttributeKeys = this.allAttributeKeys;
        ArrayList attributeKeysAndValues = new ArrayList<>();

        // Only keys with a non-null value reach the map, so when the direction can't be resolved
        // the result is empty.
        for (AttributedCharacterIterator.Attribute key : (HashSet<AttributedCharacterIterator.Attribute>) allAttributeKeys) {

            Object value = getAttribute(key);
            x6.h_2 entry = value == null ? null : new x6.h_2(key, value);

            if (entry != null) {
                attributeKeysAndValues.add(entry);
            }
        }

        HashMap map = new HashMap<>();
        y6.A.n(attributeKeysAndValues, map);
        return map;
    }

    @Override
    public String toString() {
        return AttributedTextIterator.class.getSimpleName();
    }

    @Override
    public boolean equals(Object that) {
        // Equality is identity, so two iterators over the same text and range are still unequal.
        return this == that;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to the same class-name value, which stays consistent with identity
        // equality.
        return AttributedTextIterator.class.getSimpleName().hashCode();
    }
}
