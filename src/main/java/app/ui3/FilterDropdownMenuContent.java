/*
 * Builds the visible entries of a filterable dropdown from a shared entry list and a filter state,
 * then emits one row per entry. When enabled, f keeps the entries that fit the current filter,
 * folds duplicate groups together and caches the result in the composer, keyed on the filter
 * value. Each group row gets a click action built from its child path and the filter state. Each
 * plain item row gets one built from onDismiss and the item.
 */
package app.ui3;

import app.ui2.WindowPanel;
import editor.DeferredAction;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class FilterDropdownMenuContent implements L6.f {

   /**
    * When false, f emits no rows but still returns normally.
    */
   public final boolean enabled;
   /**
    * The full entry list, read twice: once to pick the filtered entries and once per group to find
    * its children. Children therefore come from every entry, not only from the filtered subset.
    */
   public final g0.q_2 items;
   public final V.Y_2 filterState;
   public final L6.a_2 onDismiss;

   public FilterDropdownMenuContent(boolean docError, g0.q_2 docQuestCount, V.Y_2 filterState, L6.a_2 docId) {
      this.enabled = docError;
      this.items = docQuestCount;
      this.filterState = filterState;
      this.onDismiss = docId;
   }

   @Override
   public final Object f(Object scope, Object composer, Object snapshot) {
      C.y_2 menuScope = (C.y_2) scope;
      V.p_2 composerImpl = (V.p_2) composer;
      int changedFlags = ((Number) snapshot).intValue();

      M6.k_2.f("$this$DropdownMenu", menuScope);
      // The body is skipped only when the masked bits equal 16 and composerImpl.x() returns true.
      // For example, flags 16 give 16 & 17 = 16 and leave the decision to x(), while flags 17 or 0
      // always run the body.
      if (((changedFlags & 17) != 16 || !composerImpl.x())) {
         if (this.enabled) {
            V.Q0_2 stateHolder = (V.Q0_2) (Object) this.filterState;
            W6.b_2 currentFilter = (W6.b_2) stateHolder.getValue();
            composerImpl.R(2018408024);
            boolean filterChanged = composerImpl.f(currentFilter);
            Object cached = composerImpl.G();
            V.S_2 emptyMarker = V.l_2.a;
            // The list is rebuilt only when the check on currentFilter reports true or the slot
            // still holds emptyMarker; otherwise the list cached by an earlier pass is reused.
            if (filterChanged | (cached == emptyMarker)) {
               // Entries whose group equals the current filter (top level when no filter is set)
               ArrayList filtered = new ArrayList();
               ListIterator entryIterator = this.items.listIterator();

               while(true) {
                  H0.q_2 iterator = (H0.q_2) entryIterator;
                  if (!iterator.hasNext()) {
                     break;
                  }

                  Object next = iterator.next();
                  MenuEntry menuEntry = (MenuEntry) next;
                  boolean matches;
                  if ((W6.b_2) stateHolder.getValue() == null) {
                     matches = menuEntry.getGroup().isEmpty();
                  } else {
                     X6.b_2 group = menuEntry.getGroup();
                     W6.b_2 filter = (W6.b_2) stateHolder.getValue();
                     M6.k_2.c(filter);
                     matches = M6.k_2.a(group, filter);
                  }

                  if (matches) {
                     filtered.add(next);
                  }
               }

               ArrayList merged = y6.n_2.d0(filtered);
               // cached refers to the same list that the loop below changes, so the stored result
               // includes the merge.
               cached = merged;
               // The bound is taken once, before removals shrink the list. The loop also stops
               // when y6.n_2.K yields null for a position.
               int size = merged.size();

               // Merge groups that share the same text and path into one entry
               for (int position = 0; position < size; position++) {
                  MenuEntry current = (MenuEntry) y6.n_2.K(position, merged);
                  if (current == null) {
                     break;
                  }

                  if (current instanceof MenuGroup) {
                     // Scans later entries for groups that duplicate current. Plain items are
                     // stepped over and do not end the scan.
                     int other = position + 1;
                     while (other < merged.size()) {
                        int following = other + 1;
                        MenuEntry candidate = (MenuEntry) y6.n_2.K(other, merged);
                        if (candidate == null) {
                           break;
                        }

                        if (candidate instanceof MenuGroup) {
                           MenuGroup currentGroup = (MenuGroup) current;
                           MenuGroup candidateGroup = (MenuGroup) candidate;
                           String text = currentGroup.text;
                           if (M6.k_2.a(text, candidateGroup.text)) {
                              X6.b_2 path = currentGroup.path;
                              if (M6.k_2.a(path, candidateGroup.path)) {
                                 L6.e_2 icon = currentGroup.icon;
                                 // The surviving group keeps current's icon unless it is null and
                                 // current's order unless it is 0, otherwise it takes candidate's.
                                 // Example: (text a, path p, icon null, order 0) and a later (a,
                                 // p, icon X, order 3) become one group (a, X, p, 3) at the
                                 // earlier position.
                                 if (icon == null) {
                                    icon = candidateGroup.icon;
                                 }

                                 merged.set(position, new MenuGroup(text, icon, path, currentGroup.order == 0 ? candidateGroup.order : currentGroup.order));
                                 merged.remove(other);
                                 // other is not advanced, because the removal shifted the next
                                 // entry into that index and advancing would skip it. Several
                                 // duplicates in a row all fold into the same position.
                                 continue;
                              }
                           }
                        }

                        other = following;
                     }
                  }
               }

               y6.s_2.u(merged);
               composerImpl.b0(cached);
            }

            List entries = (List) cached;
            composerImpl.p(false);

            for (MenuEntry menuEntry : (List<MenuEntry>) entries) {
               composerImpl.P(2018423237, menuEntry);
               if (menuEntry instanceof MenuGroup) {
                  composerImpl.R(-1853325448);
                  MenuGroup group = (MenuGroup) menuEntry;
                  // Children are the entries whose group matches this path, which is derived from
                  // the group's own path and text. A group without children emits no row.
                  X6.b_2 childPath = group.path.g(group.text);
                  ArrayList children = new ArrayList();
                  ListIterator childIterator = this.items.listIterator();

                  while(true) {
                     H0.q_2 iterator = (H0.q_2) childIterator;
                     if (!iterator.hasNext()) {
                        break;
                     }

                     Object child = iterator.next();
                     if (M6.k_2.a(((MenuEntry) child).getGroup(), childPath)) {
                        children.add(child);
                     }
                  }

                  if (!children.isEmpty()) {
                     d0.b_2 textContent = d0.g_2.c(1732961103, new WindowPanel(1, group), composerImpl);
                     composerImpl.R(2018441351);
                     boolean stateChanged = composerImpl.f(stateHolder);
                     boolean pathChanged = composerImpl.f(childPath);
                     boolean changed = stateChanged | pathChanged;
                     Object remembered = composerImpl.G();
                     // The click action is rebuilt when either check on stateHolder or childPath
                     // reports true, or when nothing is stored yet. The action carries childPath,
                     // code 15 and stateHolder into DeferredAction.
                     if (changed || remembered == emptyMarker) {
                        remembered = new DeferredAction(childPath, 15, stateHolder);
                        composerImpl.b0(remembered);
                     }

                     L6.a_2 clickAction = (L6.a_2) remembered;
                     composerImpl.p(false);
                     d0.b_2 trailingIcon = InvokeHighState.trailingIcon;
                     S.o_2.b(textContent, clickAction, null, group.icon, trailingIcon, false, null, null, null, composerImpl, 24582, 484);
                  }

                  composerImpl.p(false);
               } else {
                  // Any entry that is neither a MenuGroup nor a MenuItem2 ends composition with
                  // the exception from T1.U_2.l.
                  if (!(menuEntry instanceof MenuItem2)) {
                     throw T1.U_2.l(2018424211, composerImpl, false);
                  }

                  composerImpl.R(-1852664776);
                  MenuItem2 item = (MenuItem2) menuEntry;
                  L6.e_2 itemIcon = item.icon;
                  d0.b_2 textContent = d0.g_2.c(1109740509, new WindowPanel(2, item), composerImpl);
                  composerImpl.R(2018456962);
                  L6.a_2 dismiss = this.onDismiss;
                  boolean dismissChanged = composerImpl.f(dismiss);
                  boolean changed = composerImpl.h(menuEntry) | dismissChanged;
                  Object remembered = composerImpl.G();
                  // Rebuilt when onDismiss or the entry itself fails its check, or when nothing is
                  // stored yet. The action pairs onDismiss with the item under code 16.
                  if (changed || remembered == emptyMarker) {
                     remembered = new DeferredAction(dismiss, 16, item);
                     composerImpl.b0(remembered);
                  }

                  L6.a_2 clickAction = (L6.a_2) remembered;
                  composerImpl.p(false);
                  S.o_2.b(textContent, clickAction, null, itemIcon, item.trailingIcon, item.enabled, null, null, null, composerImpl, 6, 452);
                  composerImpl.p(false);
               }

               composerImpl.p(false);
            }
         }

         return x6.n_2.a;
      } else {
         composerImpl.L();
         return x6.n_2.a;
      }
   }
}
