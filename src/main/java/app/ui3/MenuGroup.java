package app.ui3;

/**
 * A dropdown entry that opens a sub-level: its children are the entries whose group is path + text
 * (FilterDropdownMenuContent). Groups with the same text and path are shown once.
 */
public final class MenuGroup implements MenuEntry {
    public final String text;
    public final L6.e_2 icon;
    public final X6.b_2 path;
    public final int order;

    public MenuGroup(String text, L6.e_2 icon, X6.b_2 path, int order) {
        this.text = text;
        this.icon = icon;
        this.path = path;
        this.order = order;
    }

    @Override
    public final X6.b_2 getGroup() {
        return this.path;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    /** Lower order first, then by text. */
    @Override
    public final int compareTo(Object other) {
        MenuEntry entry = (MenuEntry) other;
        int byOrder = Integer.compare(this.order, entry.getOrder());
        return byOrder != 0 ? byOrder : this.text.compareTo(entry.getText());
    }
}
