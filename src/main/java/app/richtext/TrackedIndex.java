/*
 * Holds a text position registered with a PositionTracker, whose list of weak references holds its
 * tracked indexes, and unregister takes this entry out of that list. Equality compares the
 * tracker's text by identity and the positions by TextIndex.indexesEqual.
 */
package app.richtext;

import app.text2.SpannedText;
import app.text2.TextIndex;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class TrackedIndex {
    public final PositionTracker owner;
    public int focusedPosition;

    public TrackedIndex(PositionTracker positionTracker, int i) {
        this.owner = positionTracker;
        this.focusedPosition = i;
    }

    public final int getIndex() {
        return this.focusedPosition;
    }

    /**
     * Cleared references met on the way are dropped too. The walk stops at this index, so stale
     * entries after it stay.
     */
    public final void unregister() {
        Iterator it = this.owner.references.iterator();
        while (it.hasNext()) {
            TrackedIndex tracked = (TrackedIndex) ((WeakReference) it.next()).get();
            if (tracked == null) {
                it.remove();
            } else if (tracked == this) {
                it.remove();
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TrackedIndex)) {
            return false;
        }
        if (this.getSource() == ((TrackedIndex) obj).getSource() && TextIndex.indexesEqual(this.getIndex(), ((TrackedIndex) obj).getIndex())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For absolute index 4 and an affinity of ordinal 1, the hash is 1 + 4*31 = 125.
        return TextIndex.affinityOf(this.getIndex()).ordinal() + TextIndex.absoluteIndex(this.getIndex()) * 31;
    }

    @Override
    public final String toString() {
        return "TrackedIndex[" + TextIndex.absoluteIndex(this.getIndex()) + ", " + TextIndex.affinityOf(this.getIndex()) + "]";
    }

    public final SpannedText getSource() {
        return this.owner.text;
    }
}
