package editor;

import app.richtext.AbstractSpan;

import java.util.Comparator;

/** Orders the spans that add actions to the action bar: kind 0 by their kind (priority), lowest first. */
public final class ActionComparator implements Comparator {
    public final int kind;

    public ActionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(((AbstractSpan) a).getKind(), ((AbstractSpan) b).getKind());
    }
}
