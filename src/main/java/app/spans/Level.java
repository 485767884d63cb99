/*
 * Holds a half-open range from start up to endExclusive, plus a mutable cursor, index, that begins
 * at start. equals and hashCode include index, so a Level's hash changes whenever the cursor
 * moves.
 */
package app.spans;

public final class Level {
    public final int start;
    public final int endExclusive;
    public int index;

    public Level(int start, int endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
        this.index = start;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Level)) {
            return false;
        }
        Level level = (Level) obj;
        return this.start == level.start && this.endExclusive == level.endExclusive && this.index == level.index;
    }

    @Override
    public int hashCode() {
        // For start 2, end 5 and index 3 this gives (2*31+5)*31+3 = 2080.
        return (((this.start * 31) + this.endExclusive) * 31) + this.index;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Level(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.endExclusive);
        sb.append(", index=");
        return T1.U_2.o(sb, this.index, ')');
    }
}
