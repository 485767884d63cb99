/*
 * Two urgency levels for dirty marks; LowPriorityDirtyMark always reports LOW.
 */
package app.spans;

public enum DirtyPriority {
   LOW,
   HIGH
}
