/*
 * Base for slot layouts; exposes its rail group states as a list built from the array, in the
 * order given.
 */
package app.ui2;

import java.util.List;

import lists.ListBuilders;

public abstract class SlotGroup {
    public final java.util.List slots;

    public SlotGroup(RailGroupState[] railGroupStateArr) {
        List listAsList = ListBuilders.asList(railGroupStateArr);
        slots = listAsList;
    }
}
