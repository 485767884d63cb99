package app.ui3;

/**
 * A dropdown entry that runs an action: its label, leading and trailing icon slots and enabled state
 * as FilterDropdownMenuContent and WindowPanel read them, and the action a click runs.
 */
public final class MenuItem2 implements MenuEntry {
    public final String label;
    public final L6.e_2 icon;
    public final L6.e_2 trailingIcon;
    public final boolean enabled;
    public final L6.a_2 onClick;
    public final X6.b_2 group;
    public final int order;

    public MenuItem2(String label, L6.e_2 icon, L6.e_2 trailingIcon, boolean enabled, L6.a_2 onClick, X6.b_2 group, int order) {
        this.label = label;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.group = group;
        this.order = order;
    }

    @Override
    public final X6.b_2 getGroup() {
        return this.group;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final String getText() {
        return this.label;
    }

    /** Lower order first, then by label. */
    @Override
    public final int compareTo(Object other) {
        MenuEntry entry = (MenuEntry) other;
        int byOrder = Integer.compare(this.order, entry.getOrder());
        return byOrder != 0 ? byOrder : this.label.compareTo(entry.getText());
    }
}
