/*
 * Contract for objects that may accept an intent, ordered by their priority.
 */
package com.daltalin.core;

import android.content.Intent;

public interface IntentReceiver {
  int priority();

  boolean receive(Intent intent);
}
