/*
 * Orders intent receivers for dispatch by their priority values.
 */
package com.daltalin.core;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
  public static final PriorityComparator INSTANCE = new PriorityComparator();

  @Override
  public final int compare(Object obj, Object obj2) {
    IntentReceiver intentReceiver = (IntentReceiver)obj;
    IntentReceiver intentReceiver2 = (IntentReceiver)obj2;
    M6.k_2.f("o1", intentReceiver);
    M6.k_2.f("o2", intentReceiver2);
    // Equal priorities compare as 0. Every other branch makes the same call, so the result is the
    // negated M6.k_2.g of the two priorities.
    if (intentReceiver.priority() == intentReceiver2.priority()) {
      return 0;
    }
    return -(intentReceiver.priority() == 0 ? M6.k_2.g(intentReceiver.priority(), intentReceiver2.priority()) : intentReceiver2.priority() == 0 ? M6.k_2.g(intentReceiver.priority(), intentReceiver2.priority()) : M6.k_2.g(intentReceiver.priority(), intentReceiver2.priority()));
  }
}
