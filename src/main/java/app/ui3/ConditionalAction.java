/*
 * Click handler that either flips a checked value or falls back to a plain click action; all three
 * variants run the same logic.
 */
package app.ui3;

public final class ConditionalAction implements L6.a_2 {
    public final int variant;
    public final boolean selected;
    public final boolean checked;
    public final L6.c_2 onCheckedChange;
    public final L6.a_2 onClick;

    public ConditionalAction(boolean selected, boolean checked, L6.c_2 onCheckedChange, L6.a_2 onClick, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.onClick = onClick;
    }

    @Override
    public final Object c() {
        switch (this.variant) {
            case 0:
                // If selected or checked is true, onCheckedChange receives the negation of
                // checked. For example, selected=true and checked=false sends true. onClick runs
                // only when both flags are false.
                if (this.selected || this.checked) {
                    this.onCheckedChange.l(Boolean.valueOf(!this.checked));
                } else {
                    this.onClick.c();
                }
                return x6.n_2.a;
            case 1:
                if (this.selected || this.checked) {
                    this.onCheckedChange.l(Boolean.valueOf(!this.checked));
                } else {
                    this.onClick.c();
                }
                return x6.n_2.a;
            default:
                if (this.selected || this.checked) {
                    this.onCheckedChange.l(Boolean.valueOf(!this.checked));
                } else {
                    this.onClick.c();
                }
                return x6.n_2.a;
        }
    }
}
