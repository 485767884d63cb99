package app.text2;

import java.text.Bidi;

/**
 * Wraps a java.text.Bidi computed over text[start, limit). Run bounds are reported as offsets into
 * the whole text, not into the slice.
 */
public final class BidiRuns
{
    public final CharSequence text;

    public final Bidi bidi;

    public int start;

    public int limit;

    @Override
    public boolean equals(final Object that)
    {
        if (this == that) return true;

        BidiRuns thatBidi;
        if(that instanceof BidiRuns) thatBidi = (BidiRuns) that;
        else thatBidi = null;

        // No other types can pass this check:
        if (thatBidi == null) return false;

        // The text is compared by reference, so equal contents held in two different objects do
        // not match.
        boolean sameText = this.text == thatBidi.text;
        boolean sameBounds = this.start == thatBidi.start && this.limit == thatBidi.limit;
        if (!sameText || !sameBounds) return false;

        // The run counts are compared before the loop, so the loop can index both sides with the
        // same i without going out of range.
        if (this.getRunCount() != thatBidi.getRunCount())
            return false;

        if (this.bidi.getBaseLevel() != thatBidi.bidi.getBaseLevel())
            return false;

        for (int i = 0, runCount = this.getRunCount(); i < runCount; i++)
        {
            if (this.getRunStart(i) != thatBidi.getRunStart(i) ||
                    this.getRunLimit(i) != thatBidi.getRunLimit(i) ||
                    this.getRunLevel(i) != thatBidi.getRunLevel(i))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // The text is hashed by identity, matching the reference comparison in equals.
        int result = System.identityHashCode(text);
        result = 31 * result + start;
        result = 31 * result + limit;
        result = 31 * result + bidi.getBaseLevel();
        return result;
    }

    /**
     * Get the start of the specified [runIndex].
     */
    public int getRunStart(int runIndex) {
        if (runIndex < 0 || runIndex >= getRunCount()) {
            throw new IllegalArgumentException(
                    "Run " + runIndex + " doesn't exist, runCount: " + getRunCount());
        }
        // Bidi offsets are relative to start, so start is added. For example, start 10 and a Bidi
        // run start of 3 give 13. Empty text reports its single run as beginning at start.
        return bidi.getLength() == 0 ? start : (bidi.getRunStart(runIndex) + start);
    }

    /**
     * Get the limit (exclusive end) of the specified [runIndex].
     */
    public int getRunLimit(int runIndex) {
        if (runIndex < 0 || runIndex >= getRunCount()) {
            throw new IllegalArgumentException(
                    "Run " + runIndex + " doesn't exist, runCount: " + getRunCount());
        }
        // Empty text reports its single run as ending at limit. Otherwise the limit is shifted by
        // start like the run start.
        return bidi.getLength() == 0 ? limit : (bidi.getRunLimit(runIndex) + start);
    }

    /**
     * Get the bidi embedding level of the specified [runIndex].
     */
    public int getRunLevel(int runIndex) {
        if (runIndex < 0 || runIndex >= getRunCount()) {
            throw new IllegalArgumentException(
                    "Run " + runIndex + " doesn't exist, runCount: " + getRunCount());
        }

        // For empty text, the single run takes the paragraph's base level.
        return bidi.getLength() == 0 ? bidi.getBaseLevel() : bidi.getRunLevel(runIndex);
    }

    /**
     * Get the number of runs on the [bidi], at least one.
     */
    public int getRunCount() {
        int count = bidi.getRunCount();
        // An empty paragraph still counts as one run.
        return count < 1 ? 1 : count;
    }

    /**
     * Returns the caret at the start of an LTR run (downstream) or at the limit of an RTL run
     * (upstream) for the run specified by [index].
     *
     * @see getRunEndCaret
     */
    public int getRunStartCaret(int index)
    {
        if (index < 0 || index >= getRunCount()) {
            throw new IllegalArgumentException(
                    "Run " + index + " doesn't exist, runCount: " + getRunCount()
            );
        }
        // An LTR run begins visually at its logical start and an RTL run at its logical limit. The
        // affinity tags which side of that offset the caret belongs to.
        return isRunLtr(index)
                ? TextIndex.applyAffinity(getRunStart(index), Affinity.DOWNSTREAM)
                : TextIndex.applyAffinity(getRunLimit(index), Affinity.UPSTREAM);
    }

    /**
     * Returns the caret at the start of an RTL run (downstream) or at the limit of an LTR run
     * (upstream) for the run specified by [index].
     *
     * @see getRunStartCaret
     */
    public int getRunEndCaret(int index) {
        if (index < 0 || index >= getRunCount()) {
            throw new IllegalArgumentException(
                    "Run " + index + " doesn't exist, runCount: " + getRunCount());
        }
        return isRunRtl(index)
                ? TextIndex.applyAffinity(getRunStart(index), Affinity.DOWNSTREAM)
                : TextIndex.applyAffinity(getRunLimit(index), Affinity.UPSTREAM);
    }

    /**
     * Passes a null direction, so the direction comes from the text's direction spans. The
     * argument order differs from the main constructor.
     */
    public BidiRuns(int start, int limit, CharSequence text) {
        this(text, start, limit, null);
    }

    /**
     * Runs the bidi algorithm over [text] from [start] to [limit]. A `null` [baseLevel] takes
     * the direction from the text's direction spans.
     */
    public BidiRuns(CharSequence text, int start, int limit, TextDirection baseLevel) {
        this.text = text;
        this.start = start;
        this.limit = limit;
        // The runs are computed once here. Every later run query adds the current start to the
        // Bidi's offsets.
        bidi = new Bidi(new AttributedTextIterator(text, start, limit, baseLevel));
    }

    public int getStart() {
        return start;
    }

    public int getLimit() {
        return limit;
    }

    public int lastRunIndex(){
        return getRunCount() - 1;
    }

    /**
     * `True` if the [bidi] has a base embedding level of 0; otherwise, `false`.
     */
    public boolean isLtr()
    {
        return bidi.getBaseLevel() == 0;
    }

    /**
     * `True` if the [bidi] has a base embedding level of 1; otherwise, `false`.
     */
    public boolean isRtl()
    {
        return bidi.getBaseLevel() == 1;
    }

    /**
     * Returns `true` if [index1] and [index2] are the same position, or if they lie on the
     * touching edges of two adjacent runs.
     *
     * Throws IllegalArgumentException if either index is outside this bidi.
     */
    public boolean isAdjacentLevelBoundary(int index1, int index2)
    {
        {
            // Both indexes are checked here, so a bad index throws IllegalArgumentException rather
            // than the IndexOutOfBoundsException from runIndexOf.
            int a = TextIndex.absoluteIndex(index1);
            if (a > limit || start > a) {
                throw new IllegalArgumentException("Index " + a + " isn't inside the bidi");
            }
        }
        {
            int a = TextIndex.absoluteIndex(index2);
            if (a > limit || start > a) {
                throw new IllegalArgumentException("Index " + a + " isn't inside the bidi");
            }
        }

        int runIndex1 = this.runIndexOf(index1);
        int runIndex2 = this.runIndexOf(index2);

        // The same offset resolved to two different runs falls through to the edge checks. This
        // happens with an upstream caret at one run's limit and a downstream caret at the next
        // run's start.
        if (TextIndex.absoluteIndex(index1) == TextIndex.absoluteIndex(index2) && runIndex1 == runIndex2) {
            // Two of the same indexes are always adjacent to each other
            return true;
        }

        // For example, runs 2 and 4 are never adjacent, whatever the offsets.
        if (runIndex1 != (runIndex2 + 1) && runIndex1 != (runIndex2 - 1))
        {
            // index1 and index2 can't be adjacent if they aren't at least in adjacent runs
            return false;
        }

        int run1Start = this.getRunStart(runIndex1);
        int run1End = this.getRunLimit(runIndex1);
        if (TextIndex.absoluteIndex(index1) != run1Start && TextIndex.absoluteIndex(index1) != run1End) {
            // index1 isn't on the edge of its run if it's not at the start or end of this run
            return false;
        }

        int run2Start = this.getRunStart(runIndex2);
        int run2End = this.getRunLimit(runIndex2);
        if (TextIndex.absoluteIndex(index2) != run2Start && TextIndex.absoluteIndex(index2) != run2End) {
            // index2 isn't on the edge of its run if it's not at the start or end of this run
            return false;
        }

        boolean run1Rtl = this.isRunRtl(runIndex1);
        // Logical neighbours meet visually at the edges their levels place side by side. Whether
        // the start or the end edges must match depends on run1's direction relative to the base.
        if (run1Rtl == this.isRtl()) {
            // the first run goes in the base direction
            return (TextIndex.absoluteIndex(index1) == run1Start && runIndex1 == (runIndex2 + 1) && TextIndex.absoluteIndex(index2) == run2Start) ||
                    (TextIndex.absoluteIndex(index1) == run1End && runIndex1 == (runIndex2 - 1) && TextIndex.absoluteIndex(index2) == run2End);
        } else {
            // the first run goes against the base direction
            return (TextIndex.absoluteIndex(index1) == run1Start && runIndex1 == (runIndex2 - 1) && TextIndex.absoluteIndex(index2) == run2Start) ||
                    (TextIndex.absoluteIndex(index1) == run1End && runIndex1 == (runIndex2 + 1) && TextIndex.absoluteIndex(index2) == run2End);
        }
    }

    /**
     * Returns whether [index1] is displayed to the left of [index2]. Positions that meet on the
     * touching edges of adjacent runs give `false`.
     */
    public boolean isLeadingBoundary(int index1, int index2)
    {
        {
            int a = TextIndex.absoluteIndex(index1);
            if (a > limit || start > a) {
                throw new IllegalArgumentException("Index " + a + " isn't inside the bidi");
            }
        }
        {
            int a = TextIndex.absoluteIndex(index2);
            if (a > limit || start > a) {
                throw new IllegalArgumentException("Index " + a + " isn't inside the bidi");
            }
        }

        int runIndex1 = this.runIndexOf(index1);
        int runIndex2 = this.runIndexOf(index2);

        // Within one run, visual order follows logical order for an LTR run and reverses it for an
        // RTL run.
        if (runIndex1 == runIndex2)
        {
            boolean run1Ltr = this.isRunLtr(runIndex1);
            if ((run1Ltr && TextIndex.absoluteIndex(index1) < TextIndex.absoluteIndex(index2))
                    || (!run1Ltr && TextIndex.absoluteIndex(index1) > TextIndex.absoluteIndex(index2))) {
                return true;
            }
        }
        else if (!this.isAdjacentLevelBoundary(index1, index2))
        {
            if (runIndex1 < 0 || runIndex1 >= this.getRunCount()) {
                throw new IllegalArgumentException(
                        "Run " + runIndex1 + " doesn't exist, runCount: " + this.getRunCount());
            }
            if (runIndex2 < 0 || runIndex2 >= this.getRunCount()) {
                throw new IllegalArgumentException(
                        "Run " + runIndex2 + " doesn't exist, runCount: " + this.getRunCount());
            }
            // Runs that do not touch are ordered by index. With an LTR base a lower index is
            // further left; with an RTL base it is further right.
            if ((this.isLtr() && runIndex1 < runIndex2) ||
                    (this.isRtl() && runIndex1 > runIndex2)) {
                return true;
            }
        }
        // The same position, touching run edges, and the reverse order all give false.
        return false;
    }

    /**
     * Returns whether [index1] is displayed to the right of [index2]. Positions that meet on the
     * touching edges of adjacent runs give `false`.
     */
    public boolean isTrailingBoundary(int index1, int index2)
    {
        {
            int a = TextIndex.absoluteIndex(index1);
            if (a > limit || start > a) {
                throw new IllegalArgumentException("Index " + a + " isn't inside the bidi");
            }
        }
        {
            int a = TextIndex.absoluteIndex(index2);
            if (a > limit || start > a) {
                throw new IllegalArgumentException("Index " + a + " isn't inside the bidi");
            }
        }

        int runIndex1 = this.runIndexOf(index1);
        int runIndex2 = this.runIndexOf(index2);

        if (runIndex1 == runIndex2)
        {
            // Within one run, an RTL run places the lower offset further right, and an LTR run
            // places the higher offset further right.
            boolean run = this.isRunRtl(runIndex1);
            if ((run && TextIndex.absoluteIndex(index1) < TextIndex.absoluteIndex(index2))
                    || (!run && TextIndex.absoluteIndex(index1) > TextIndex.absoluteIndex(index2))) {
                return true;
            }
        }
        else if (!this.isAdjacentLevelBoundary(index1, index2))
        {
            if (runIndex1 < 0 || runIndex1 >= this.getRunCount()) {
                throw new IllegalArgumentException(
                        "Run " + runIndex1 + " doesn't exist, runCount: " + this.getRunCount());
            }
            if (runIndex2 < 0 || runIndex2 >= this.getRunCount()) {
                throw new IllegalArgumentException(
                        "Run " + runIndex2 + " doesn't exist, runCount: " + this.getRunCount());
            }
            // With an RTL base a lower run index is further right; with an LTR base a higher index
            // is.
            if ((this.isRtl() && runIndex1 < runIndex2) ||
                    (this.isLtr() && runIndex1 > runIndex2)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the specified [run] has its start at its rendered right.
     * Throws IllegalArgumentException unless 0 <= [run] < [getRunCount()].
     */
    public boolean isRunRtl(int run) {
        if (run < 0 || run >= getRunCount()) {
            throw new IllegalArgumentException(
                    "Run " + run + " doesn't exist, runCount: " + getRunCount());
        }
        // Odd embedding levels are RTL and even levels are LTR. For example, level 2 is LTR and
        // level 3 is RTL.
        return (getRunLevel(run) & 1) != 0;
    }

    /**
     * Returns whether the specified [run] has its start at its rendered left.
     * Throws IllegalArgumentException unless 0 <= [run] < [getRunCount()].
     */
    public boolean isRunLtr(int run) {
        if (run < 0 || run >= getRunCount()) {
            throw new IllegalArgumentException(
                    "Run " + run + " doesn't exist, runCount: " + getRunCount());
        }
        return (getRunLevel(run) & 1) == 0;
    }

    // The index of the run in this Bidi that contains [offset].
    // Will throw IndexOutOfBoundsException unless Bidi#start <= [offset] <= Bidi#limit.
    public int runIndexOf(int offset) {
        int start = this.start;
        int limit = this.limit;
        int index = TextIndex.absoluteIndex(offset);

        // The limit is inclusive, so a caret after the last character is accepted.
        if (!(start <= index && index <= limit)) {
            throw new IndexOutOfBoundsException(
                    "This bidi doesn't contain the specified index " +
                            TextIndex.formatIndex(offset) + " " + "!in " + this.start + ".." + this.limit
            );
        }

        // Runs are scanned in order, so at a shared boundary the upstream test returns the earlier
        // run first. With runs [0,5) and [5,9), offset 5 upstream gives run 0 and offset 5
        // downstream gives run 1. A downstream offset at limit matches no run and falls through.
        for (int i = 0, runCount = this.getRunCount(); i < runCount; i++)
        {
            int runStart = this.getRunStart(i);
            int runLimit = this.getRunLimit(i);

            // An upstream index at a run's limit belongs to that run.
            if (TextIndex.absoluteIndex(offset) == runLimit && TextIndex.affinityOf(offset) == Affinity.UPSTREAM)
                return i;

            int index1 = TextIndex.absoluteIndex(offset);

            if (runStart <= index1 && index1 < runLimit)
                return i;
        }

        // Otherwise fall back to the last run.
        return this.lastRunIndex();
    }

    /**
     * Turns [offset] into a caret inside the run [index]: downstream inside the run, upstream
     * at its limit.
     *
     * Throws IllegalStateException if the run doesn't contain [offset].
     */
    public int caretOffset(int offset, int index) {
        int runStart = getRunStart(index);
        int runEnd = getRunLimit(index);

        // The run's limit is accepted here; it is turned into an upstream caret below.
        if (!(runStart <= offset && offset <= runEnd)) {
            throw new IllegalStateException(
                    "Run " + index + " doesn't contain index " + offset
            );
        }

        return (runStart <= offset && offset < runEnd)
                // Caret inside the run
                ? TextIndex.applyAffinity(offset, Affinity.DOWNSTREAM)
                // Exclusive end can't be downstream, so it must be upstream.
                : TextIndex.applyAffinity(offset, Affinity.UPSTREAM);
    }

    /**
     * Moves the caret at [index] one step to the visual left. On an offset listed in [breaks]
     * only the affinity is flipped. Returns `null` when there is no run further on.
     */
    public TextIndex getPreviousBreak(int index, int[] breaks)
    {
        int start = this.start;
        int limit = this.limit;
        int offset = TextIndex.absoluteIndex(index);
        if (start > offset || offset > limit) {
            throw new IndexOutOfBoundsException(
                    "Index " + TextIndex.formatIndex(index) + " is out of bounds " + this.start + ".." + this.limit);
        }

        int run = this.runIndexOf(index);
        int runStart = this.getRunStart(run);
        int runEnd = this.getRunLimit(run);
        boolean isLtr = this.isRunLtr(run);

        // An LTR run's left edge is its start, and an RTL run's left edge is its limit.
        if((isLtr && TextIndex.absoluteIndex(index) == runStart) || (!isLtr && TextIndex.absoluteIndex(index) == runEnd))
        {
            // The index is on the run's edge, so continue in the neighbouring run.
            int nextRunIndex = this.getNextRunIndex(run);
            // The caret lands on the right edge of the run to the left. The result is null when
            // the current run is already the leftmost.
            return (nextRunIndex != -1) ? (new TextIndex(this.getRunEndCaret(nextRunIndex))) : null;
        }

        // On a break inside the bidi, flip the affinity first.
        if (TextIndex.absoluteIndex(index) != this.start && TextIndex.absoluteIndex(index) != this.limit
                && y6.l_2.p(TextIndex.absoluteIndex(index), breaks))
        {
            // The first step over a break keeps the offset and only switches the side. For
            // example, 7 downstream in an LTR run becomes 7 upstream.
            if (isLtr && TextIndex.affinityOf(index) == Affinity.DOWNSTREAM) {
                return new TextIndex(TextIndex.withAffinity(index, 0, Affinity.UPSTREAM, 1));
            }
            if (!isLtr && TextIndex.affinityOf(index) == Affinity.UPSTREAM) {
                return new TextIndex(TextIndex.withAffinity(index, 0, Affinity.DOWNSTREAM, 1));
            }
        }

        // Step one character within the run.
        int indexPlusDirection = isLtr ? caretOffset(TextIndex.absoluteIndex(index) - 1, run) :
                caretOffset(TextIndex.absoluteIndex(index) + 1, run);

        // On a break, point the caret's affinity back towards the original index.
        return y6.l_2.p(TextIndex.absoluteIndex(indexPlusDirection), breaks) ?
                new TextIndex(TextIndex.applyAffinity(TextIndex.absoluteIndex(indexPlusDirection),
                        TextIndex.absoluteIndex(index) >= TextIndex.absoluteIndex(indexPlusDirection) ? Affinity.DOWNSTREAM : Affinity.UPSTREAM)) :
                new TextIndex(indexPlusDirection);
    }

    /**
     * Moves the caret at [index] one step to the visual right. On an offset listed in [breaks]
     * only the affinity is flipped. Returns `null` when there is no run further on.
     */
    public TextIndex getNextBreak(int index, int[] breaks)
    {
        int start = this.start;
        int limit = this.limit;
        int offset = TextIndex.absoluteIndex(index);
        if (start > offset || offset > limit) {
            throw new IndexOutOfBoundsException(
                    "The index " + TextIndex.formatIndex(index) + " is out of bounds " + this.start + ".." + this.limit);
        }

        int run = this.runIndexOf(index);
        int runStart = this.getRunStart(run);
        int runEnd = this.getRunLimit(run);
        boolean isRtl = this.isRunRtl(run);

        // An RTL run's right edge is its start, and an LTR run's right edge is its limit.
        if((isRtl && TextIndex.absoluteIndex(index) == runStart) || (!isRtl && TextIndex.absoluteIndex(index) == runEnd))
        {
            // The index is on the run's edge, so continue in the neighbouring run.
            int nextRunIndex = this.getPreviousRunIndex(run);
            // The caret lands on the left edge of the run to the right. The result is null when
            // the current run is already the rightmost.
            return (nextRunIndex != -1) ? (new TextIndex(this.getRunStartCaret(nextRunIndex))) : null;
        }

        // On a break inside the bidi, flip the affinity first.
        if (TextIndex.absoluteIndex(index) != this.start && TextIndex.absoluteIndex(index) != this.limit
                && y6.l_2.p(TextIndex.absoluteIndex(index), breaks))
        {
            // The first step over a break keeps the offset and only switches the side. For
            // example, 7 downstream in an RTL run becomes 7 upstream.
            if (isRtl && TextIndex.affinityOf(index) == Affinity.DOWNSTREAM) {
                return new TextIndex(TextIndex.withAffinity(index, 0, Affinity.UPSTREAM, 1));
            }
            if (!isRtl && TextIndex.affinityOf(index) == Affinity.UPSTREAM) {
                return new TextIndex(TextIndex.withAffinity(index, 0, Affinity.DOWNSTREAM, 1));
            }
        }

        // Step one character within the run.
        int indexPlusDirection = isRtl ? caretOffset(TextIndex.absoluteIndex(index) - 1, run) :
                caretOffset(TextIndex.absoluteIndex(index) + 1, run);

        // On a break, point the caret's affinity back towards the original index.
        return y6.l_2.p(TextIndex.absoluteIndex(indexPlusDirection), breaks) ?
                new TextIndex(TextIndex.applyAffinity(TextIndex.absoluteIndex(indexPlusDirection),
                        TextIndex.absoluteIndex(index) >= TextIndex.absoluteIndex(indexPlusDirection) ? Affinity.DOWNSTREAM : Affinity.UPSTREAM)) :
                new TextIndex(indexPlusDirection);
    }

    /**
     * Returns the neighbouring run index, one lower for an LTR base level and one higher
     * otherwise, or -1 if there is no such run.
     *
     * @see getPreviousRunIndex
     */
    public int getNextRunIndex(int runIndex) {
        if (runIndex < 0 || runIndex >= getRunCount()) {
            throw new IllegalArgumentException(
                    "Run " + runIndex + " doesn't exist, runCount: " + getRunCount());
        }
        // This is used when moving left. With an LTR base, the run to the left has the lower
        // index.
        int direction = this.isLtr() ? -1 : 1;
        int nextRunIndex = runIndex + direction;
        return nextRunIndex < 0 || nextRunIndex >= getRunCount() ? -1 : nextRunIndex;
    }

    /**
     * Returns the neighbouring run index, one lower for an RTL base level and one higher
     * otherwise, or -1 if there is no such run.
     *
     * @see getNextRunIndex
     */
    public int getPreviousRunIndex(int runIndex) {
        if (runIndex < 0 || runIndex >= getRunCount()) {
            throw new IllegalArgumentException(
                    "Run " + runIndex + " doesn't exist, runCount: " + getRunCount()
            );
        }
        // This is used when moving right. With an RTL base, the run to the right has the lower
        // index.
        int direction = isRtl() ? -1 : 1;
        int previousRunIndex = runIndex + direction;
        return previousRunIndex < 0 || previousRunIndex >= getRunCount() ? (-1) : previousRunIndex;
    }

    /**
     * Returns the corresponding string representation of this object.
     */
    @Override
    public String toString()
    {
        final StringBuilder result = new StringBuilder();
        result.append("Bidi[" + start + ", " + limit + ", " + isRtl() + ", ");
        // At least one run is always appended, for example "Bidi[0, 9, false, 0, 5, false, 5, 9,
        // true]" after the last separator is removed.
        for(int i = 0, runCount = getRunCount(); i < runCount; i++)
        {
            result.append(getRunStart(i));
            result.append(", ");
            result.append(getRunLimit(i));
            result.append(", ");
            result.append(isRunRtl(i));
            result.append(", ");
        }

        // Remove the trailing separator.
        result.delete(result.length() - 2, result.length());
        return result.append("]").toString();
    }
}
